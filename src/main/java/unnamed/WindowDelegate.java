/*
 * Abstract base that only passes its Window to WindowCallbackBase.
 */
package unnamed;

import android.view.Window;

public abstract class WindowDelegate extends WindowCallbackBase {
    public WindowDelegate(Window window) {
        super(window);
    }
}
