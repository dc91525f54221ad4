package unnamed;

import android.view.View;

/**
 * The views a settings screen found in its layout: the root, the back button, five rows or options
 * and two texts, in the constructor's order.
 */
public final class ScreenBinding {
    public final View root;
    public final View backView;
    public final View firstItem;
    public final View secondItem;
    public final View thirdItem;
    public final View fourthItem;
    public final View fifthItem;
    public final View primaryText;
    public final View secondaryText;

    public ScreenBinding(View root, View backView, View firstItem, View secondItem, View thirdItem,
            View fourthItem, View fifthItem, View primaryText, View secondaryText) {
        this.root = root;
        this.backView = backView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
