/*
 * Function0 bodies for MainActivity: kind 0 inflates activity_main and binds its views; kind 1 runs
 * when the purchase check finds no active subscription and records the user as free.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;
import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.MainActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityLambda implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public ActivityLambda(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            View root = activity.getLayoutInflater().inflate(R.layout.activity_main, null, false);
            // id holds the view being looked up, so a missing one is named in the error.
            int id = R.id.buttonConnect;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
            if (titleText != null) {
                id = R.id.cardView;
                CardView cardView = (CardView) ViewBindings.findChildViewById(root, id);
                if (cardView != null) {
                    id = R.id.cardCurvy;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                    if (contentLayout != null) {
                        id = R.id.cardLegacy;
                        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                        if (headerLayout != null) {
                            id = R.id.frameLayout;
                            FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(root, id);
                            if (container != null) {
                                id = R.id.ivConnect;
                                ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, id);
                                if (iconView != null) {
                                    id = R.id.tv_status;
                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (subtitleText != null) {
                                        id = R.id.tv_ping;
                                        TextView footerText = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (footerText != null) {
                                            return new ItemLayoutBinding((ConstraintLayout) root, titleText, cardView, contentLayout,
                                                    headerLayout, container, iconView, subtitleText, footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // No active subscription: the verification saves the user as not subscribed.
        return new MainActivityStateHandler(activity, 0).invoke(null);
    }
}
