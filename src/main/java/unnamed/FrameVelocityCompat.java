/*
 * Sets a view's frame content velocity, ignoring a LinkageError when the platform method cannot be
 * linked.
 */
package unnamed;

import android.view.View;

public abstract class FrameVelocityCompat {
    public static void setVelocitySafely(View childView, float velocity) {
        try {
            childView.setFrameContentVelocity(velocity);
        } catch (LinkageError ignored) {
            // ignored
        }
    }
}
