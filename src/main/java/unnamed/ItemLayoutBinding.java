/*
 * View binding for one item layout: root, card, header and content sections, a fragment container,
 * an icon and three text views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ItemLayoutBinding implements ViewBinding {
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout headerLayout;
    public final ImageView iconView;
    /**
     * Root of the inflated layout, passed first to the constructor.
     */
    public final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView footerText;

    /**
     * Arguments follow a different order than the fields: the second is the title text, and the
     * last two are subtitle and footer.
     */
    public ItemLayoutBinding(ConstraintLayout constraintLayout, TextView textView, CardView cardView,
                             ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
                             FragmentContainerView fragmentContainerView, ImageView imageView,
                             TextView textView2, TextView footerText2) {
        this.rootView = constraintLayout;
        this.titleText = textView;
        this.cardView = cardView;
        this.contentLayout = constraintLayout2;
        this.headerLayout = constraintLayout3;
        this.fragmentContainer = fragmentContainerView;
        this.iconView = imageView;
        this.subtitleText = textView2;
        this.footerText = footerText2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
