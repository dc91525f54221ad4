/*
 * Binds the routing setting layout to typed fields: a back icon, several text labels, the
 * domain-strategy row, a plain View next to it, a RecyclerView and a toolbar. Both inflate
 * overloads inflate activity_routing_setting and hand the root to bind. bind resolves ten ids in a
 * fixed order. It either builds the binding or throws an exception naming the first id it could
 * not find.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class ActivityRoutingSettingBinding implements ViewBinding {

    /**
     * The root constraint layout of the activity.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Text view with the id Asls2.
     */
    @NonNull
    public final TextView Asls2;

    /**
     * Back button icon.
     */
    @NonNull
    public final ImageView back;

    /**
     * View for changing the domain strategy.
     */
    @NonNull
    public final View changeDomainStrategy;

    /**
     * Domain strategy label.
     */
    @NonNull
    public final TextView domainStrategy;

    /**
     * Row layout of the strategy.
     */
    @NonNull
    public final LinearLayout layoutStrategy;

    /**
     * Recycler view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Route title label.
     */
    @NonNull
    public final TextView routeTitle;

    /**
     * Setting label.
     */
    @NonNull
    public final TextView setting;

    /**
     * Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Strategy text view.
     */
    @NonNull
    public final TextView tvStrategy;

    /**
     * Only bind calls this, after every view has been found, so no argument here is ever null.
     */
    private ActivityRoutingSettingBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView Asls2,
        @NonNull ImageView back,
        @NonNull View changeDomainStrategy,
        @NonNull TextView domainStrategy,
        @NonNull LinearLayout layoutStrategy,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView routeTitle,
        @NonNull TextView setting,
        @NonNull Toolbar toolbar,
        @NonNull TextView tvStrategy
    ) {
        this.rootView = rootView;
        this.Asls2 = Asls2;
        this.back = back;
        this.changeDomainStrategy = changeDomainStrategy;
        this.domainStrategy = domainStrategy;
        this.layoutStrategy = layoutStrategy;
        this.recyclerView = recyclerView;
        this.routeTitle = routeTitle;
        this.setting = setting;
        this.toolbar = toolbar;
        this.tvStrategy = tvStrategy;
    }

    /**
     * Returns the ConstraintLayout passed to bind, unchanged.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching; the caller must attach getRoot() to a
     * window or container.
     */
    @NonNull
    public static ActivityRoutingSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoutingSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach, so the returned root is the layout's own root and not
        // the parent; the addView call below does the attaching when requested.
        View root = inflater.inflate(R.layout.activity_routing_setting, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoutingSettingBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the code after the block can name the view that was
        // not found.
        int id;
        // Any failed lookup breaks out to the error path; the return inside runs only when all ten
        // views exist.
        missingId: {
            // Asls2 is checked first, so when it is among several missing ids the error always
            // names Asls2.
            id = R.id.Asls2;
            TextView Asls2 = ViewBindings.findChildViewById(rootView, id);
            if (Asls2 == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.change_domain_strategy;
            // Typed as plain View, so any view class under change_domain_strategy passes this
            // lookup, but the field offers no widget-specific methods.
            View changeDomainStrategy = ViewBindings.findChildViewById(rootView, id);
            if (changeDomainStrategy == null) {
                break missingId;
            }

            id = R.id.domainStrategy;
            TextView domainStrategy = ViewBindings.findChildViewById(rootView, id);
            if (domainStrategy == null) {
                break missingId;
            }

            id = R.id.layout_strategy;
            LinearLayout layoutStrategy = ViewBindings.findChildViewById(rootView, id);
            if (layoutStrategy == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.routeTitle;
            TextView routeTitle = ViewBindings.findChildViewById(rootView, id);
            if (routeTitle == null) {
                break missingId;
            }

            id = R.id.setting;
            TextView setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_strategy;
            TextView tvStrategy = ViewBindings.findChildViewById(rootView, id);
            if (tvStrategy == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a layout whose root is another class throws
            // ClassCastException at this point.
            return new ActivityRoutingSettingBinding((ConstraintLayout) rootView, Asls2, back,
                    changeDomainStrategy, domainStrategy, layoutStrategy, recyclerView, routeTitle,
                    setting, toolbar, tvStrategy);
        }
        // Example: with tv_strategy absent, the nine earlier lookups pass, id still holds
        // R.id.tv_strategy, and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
