/*
 * Animator listener of MainActivity (kind 0): moves every connect-button pulse ring to the animated
 * progress and redraws it.
 */
package unnamed;

import android.animation.ValueAnimator;

import dev.pribevia.v2box.ui.MainActivity;

public final class ActivityUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final MainActivity activity;

    public ActivityUpdateListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float progress = (Float) animator.getAnimatedValue();
        for (Object drawable : activity.pulseDrawables) {
            ((PulseRingDrawable) drawable).progress = progress;
            ((PulseRingDrawable) drawable).invalidateSelf();
        }
    }
}
