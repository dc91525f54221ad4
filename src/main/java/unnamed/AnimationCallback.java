/*
 * One animator listener serving several unrelated owners; kind decides how target is cast and what
 * each callback does to it. Starts disable a toggle pair, tint a drawable from its targets or mark
 * a sheet animator running; ends and cancels re-enable, restore full tint lists, clear stored
 * animator references or settle sheets in state 5. A kind without a case in a callback falls
 * through to the adapter's empty default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.focus.FocusRingDrawable;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class AnimationCallback extends AnimatorListenerAdapter {
    /**
     * Must agree with the runtime type of target, or the cast in the matching branch throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AnimationCallback(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only kinds 0, 5 and 9 act on cancel; the rest rely on onAnimationEnd, which the
        // framework also calls after a cancel.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                // Clears the layout's N0 reference and A0 flag, the same reset done on end.
                actionBarOverlayLayout.N0 = null;
                actionBarOverlayLayout.A0 = false;
                break;
            case 5:
                super.onAnimationCancel(animator);
                FocusRingDrawable focusRingDrawable = (FocusRingDrawable) obj;
                // Cancel sets y0 to 1.0 and invalidates so the drawable redraws with that value.
                focusRingDrawable.y0 = 1.0f;
                focusRingDrawable.invalidateSelf();
                break;
            case 9:
                // Start disabled the holder and its inner view; cancel enables both again, as end
                // does.
                ToggleableHolder toggleableHolder = (ToggleableHolder) obj;
                toggleableHolder.setEnabled(true);
                toggleableHolder.inner.setEnabled(true);
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        int i2 = 0;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.N0 = null;
                actionBarOverlayLayout.A0 = false;
                break;
            case 1:
                TintableDrawable tintableDrawable = (TintableDrawable) obj;
                // Loops over a snapshot of tintTargets, so list changes during the loop don't
                // affect it. Each non-null tint list is applied in turn, so the last one wins.
                ArrayList arrayList = new ArrayList(tintableDrawable.tintTargets);
                int size = arrayList.size();
                while (i2 < size) {
                    ColorStateList colorStateList = ((ListItem) arrayList.get(i2)).state.tintList;
                    if (colorStateList != null) {
                        tintableDrawable.setTintList(colorStateList);
                    }
                    i2++;
                }
                break;
            case 2:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                // Puts the bottom sheet in state 5, then asks its view for a new layout if the Y
                // reference still resolves to one.
                bottomSheetBehavior.L(5);
                Reference reference = bottomSheetBehavior.Y;
                if (reference != null && reference.get() != null) {
                    ((View) bottomSheetBehavior.Y.get()).requestLayout();
                    break;
                }
                break;
            // Drops the behavior's b reference once its animation ends.
            case 3:
                ((ExpandableTransformationBehavior) obj).b = null;
                break;
            case 4:
                SheetAnimator sheetAnimator = (SheetAnimator) obj;
                // Returns the sheet animator to state 0 and forgets the animator recorded at
                // start.
                sheetAnimator.state = 0;
                sheetAnimator.animator = null;
                break;
            case 6:
                TranslationHelper translationHelper = (TranslationHelper) obj;
                // Both the view's translation and the helper's offset go back to zero.
                translationHelper.view.setTranslationY(0.0f);
                translationHelper.setOffset(0.0f);
                break;
            case 7:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                // Same pattern as case 2 for a side sheet: state 5, then relayout of the p view if
                // present.
                sideSheetBehavior.w(5);
                Reference reference2 = sideSheetBehavior.p;
                if (reference2 != null && reference2.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                    break;
                }
                break;
            case 8:
                ((androidx.transition.d) obj).l();
                // Removes this listener after l() so a reused animator won't call it again.
                animator.removeListener(this);
                break;
            case 9:
                ToggleableHolder toggleableHolder = (ToggleableHolder) obj;
                toggleableHolder.setEnabled(true);
                toggleableHolder.inner.setEnabled(true);
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.kind;
        int i2 = 0;
        Object obj = this.target;
        switch (i) {
            case 1:
                // At start each target's tint list is reduced to one colour for its drawableState,
                // falling back to the list's default colour; on end the whole list is applied
                // instead.
                TintableDrawable tintableDrawable = (TintableDrawable) obj;
                ArrayList arrayList = new ArrayList(tintableDrawable.tintTargets);
                int size = arrayList.size();
                while (i2 < size) {
                    MenuItemState menuItemState = ((ListItem) arrayList.get(i2)).state;
                    ColorStateList colorStateList = menuItemState.tintList;
                    if (colorStateList != null) {
                        tintableDrawable.setTint(colorStateList.getColorForState(menuItemState.drawableState, colorStateList.getDefaultColor()));
                    }
                    i2++;
                }
                break;
            case 4:
                SheetAnimator sheetAnimator = (SheetAnimator) obj;
                // update(0, false) runs before state becomes 2 and the animator is stored; end
                // resets them to 0 and null.
                sheetAnimator.helper.update(0, false);
                sheetAnimator.state = 2;
                sheetAnimator.animator = animator;
                break;
            case 9:
                ToggleableHolder toggleableHolder = (ToggleableHolder) obj;
                // Holder and inner view stay disabled while the animation runs.
                toggleableHolder.setEnabled(false);
                toggleableHolder.inner.setEnabled(false);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
