/*
 * Binds the tabbed routing settings layout, with a back icon, a label, a TabLayout, a toolbar and
 * a ViewPager2, to typed fields under a LinearLayout root. Both inflate overloads call bind, which
 * looks up the five ids in order. bind throws on the first missing id, so a returned binding never
 * holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dev.pribevia.v2box.R;

public final class ActivityRoutingSettingsBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot; it is the view bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Back button icon.
     */
    @NonNull
    public final ImageView back;

    /**
     * Setting label.
     */
    @NonNull
    public final TextView setting;

    /**
     * Tab layout.
     */
    @NonNull
    public final TabLayout tablayout;

    /**
     * Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * View pager.
     */
    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Reached only from bind after all five lookups succeeded.
     */
    private ActivityRoutingSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull TextView setting, @NonNull TabLayout tablayout, @NonNull Toolbar toolbar,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.back = back;
        this.setting = setting;
        this.tablayout = tablayout;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoutingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root stays detached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoutingSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so bind always receives the layout root rather than
        // the parent.
        View root = inflater.inflate(R.layout.activity_routing_settings, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoutingSettingsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so it names the missing view when the block is left early.
        int id;
        // A missing id breaks to the error code after the block; the order of checks decides which
        // id is reported.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.setting;
            TextView setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.tablayout;
            TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
            if (tablayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Requires a LinearLayout root, or the cast throws ClassCastException.
            return new ActivityRoutingSettingsBinding((LinearLayout) rootView, back, setting,
                    tablayout, toolbar, viewpager);
        }
        // For example, if viewpager were missing, the four earlier checks pass and the message
        // names R.id.viewpager's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
