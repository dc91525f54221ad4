/*
 * Animator listener that sets a drawable's level from the animated int (kind 2: the footer's
 * clip reveal).
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

public final class DrawableLevelUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Drawable drawable;

    public DrawableLevelUpdater(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        drawable.setLevel((Integer) animator.getAnimatedValue());
    }
}
