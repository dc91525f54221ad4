/*
 * Passes the given insets to the view's dispatchApplyWindowInsets and returns whatever insets that
 * call gives back.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsDispatcher {
    public static WindowInsets dispatchWindowInsets(View view, WindowInsets windowInsets) {
        int flags = InsetsFlags.current;
        WindowInsets value = view.dispatchApplyWindowInsets(windowInsets);
        return value;
    }
}
