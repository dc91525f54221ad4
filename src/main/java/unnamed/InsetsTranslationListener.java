/*
 * Keeps a view visually still while a window insets animation moves its layout. Prepare records
 * the view's screen Y before the layout change, start measures the new Y and translates the view
 * back by the difference, each progress step eases that translation to zero, and end clears it.
 * Prepare must run before start, because start reads initialScreenY.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class InsetsTranslationListener extends AbstractDigestBase {
    public final View view;
    public final int[] locationBuffer;
    public int initialScreenY;
    public int translationOffset;

    public InsetsTranslationListener(View view) {
        this.view = view;
        this.locationBuffer = new int[2];
    }

    @Override
    public final void handleAnimationEnd(InsetsAnimation animation) {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void handleAnimationPrepare(InsetsAnimation animation) {
        View view = this.view;
        int[] iArr = this.locationBuffer;
        view.getLocationOnScreen(iArr);
        this.initialScreenY = iArr[1];
    }

    @Override
    public final InsetsSnapshot handleAnimationProgress(InsetsSnapshot insets, List list) {
        for (InsetsAnimation animation : (List<InsetsAnimation>) list) {
            // Only an animation whose type mask has bit 8 set drives the translation, and the
            // first match ends the loop.
            if ((animation.impl.typeMask() & 8) != 0) {
                this.view.setTranslationY(Interpolation.lerp(animation.impl.fraction(), this.translationOffset, 0));
                break;
            }
        }
        return insets;
    }

    @Override
    public final AnimationBounds handleAnimationStart(InsetsAnimation animation, AnimationBounds bounds) {
        View view = this.view;
        int[] iArr = this.locationBuffer;
        view.getLocationOnScreen(iArr);
        int i = iArr[1];
        // Example: Y was 800 and is now 500, so the offset is 300 and the view is drawn where it
        // was.
        int i2 = this.initialScreenY - i;
        this.translationOffset = i2;
        view.setTranslationY(i2);
        return bounds;
    }
}
