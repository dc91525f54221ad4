/*
 * An Animation that adds nothing to the base class's default behaviour.
 */
package unnamed;

import android.view.animation.Animation;

public final class EmptyAnimation extends Animation {

}
