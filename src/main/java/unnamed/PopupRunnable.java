/*
 * Runnable with two jobs chosen by kind. Kind 0 flushes pending feature invalidations recorded as
 * bits on the PopupHolder. Any other kind shows the holder's popup window and fades its context
 * view in.
 */
package unnamed;

import android.view.View;

public final class PopupRunnable implements Runnable {
    public final int kind;
    public final PopupHolder holder;

    public PopupRunnable(PopupHolder popupHolder, int i) {
        this.kind = i;
        this.holder = popupHolder;
    }

    @Override
    public final void run() {
        int i = this.kind;
        PopupHolder popupHolder = this.holder;
        switch (i) {
            case 0:
                // Bit 1 maps to feature 0 and bit 4096 to feature 108; any other set bits are
                // dropped when the mask is cleared below.
                if ((popupHolder.pendingFeatures & 1) != 0) {
                    popupHolder.invalidateFeature(0);
                }
                if ((popupHolder.pendingFeatures & 4096) != 0) {
                    popupHolder.invalidateFeature(108);
                }
                // Both fields are reset after the flush, so the holder shows nothing pending.
                popupHolder.featureInvalidationPending = false;
                popupHolder.pendingFeatures = 0;
                return;
            default:
                popupHolder.popupWindow.showAtLocation(popupHolder.contextView, 55, 0, 0);
                // Any running fade is cancelled before a new one starts or the view is forced
                // opaque.
                AnimatorCompat animatorCompat = popupHolder.fadeAnimator;
                if (animatorCompat != null) {
                    animatorCompat.cancel();
                }
                if (popupHolder.shouldAnimate) {
                    View view = popupHolder.decorView;
                    // Fading needs a decor view that has already been laid out; otherwise the view
                    // is shown at once with full alpha and visibility 0.
                    if (view != null && view.isLaidOut()) {
                        popupHolder.contextView.setAlpha(0.0f);
                        AnimatorCompat alpha = ViewCompat.animate(popupHolder.contextView);
                        alpha.alpha(1.0f);
                        popupHolder.fadeAnimator = alpha;
                        alpha.setListener(new PopupAnimationListener(0, this));
                        return;
                    }
                }
                popupHolder.contextView.setAlpha(1.0f);
                popupHolder.contextView.setVisibility(0);
                return;
        }
    }
}
