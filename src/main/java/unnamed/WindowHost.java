/*
 * Abstract base that only passes the given Window unchanged to WindowControllerBase.
 */
package unnamed;

import android.view.Window;

public abstract class WindowHost extends WindowControllerBase {
    public WindowHost(Window window) {
        super(window);
    }
}
