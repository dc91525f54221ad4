/*
 * Gives typed access to the views of the fragment_route_setting layout, so callers can use them
 * without their own id lookups. Both inflate overloads inflate that layout and pass the new tree
 * to bind. bind can also be called directly on a tree that was inflated elsewhere. bind looks up
 * all twenty required child views by id and hands them to the private constructor. A binding
 * exists only if every lookup succeeds and the root is a ConstraintLayout; otherwise bind throws
 * before any object is built.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class FragmentRouteSettingBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addRule;

  @NonNull
  public final ImageView back;

  /**
   * This field is typed LinearLayout. The lookup in bind casts whatever view carries this id to
   * that type, so a view of an unrelated class under this id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayout2;

  @NonNull
  public final EditText edtInterval;

  @NonNull
  public final EditText edtLength;

  @NonNull
  public final EditText edtPackets;

  @NonNull
  public final Switch enableFragmentationSwitch;

  @NonNull
  public final TextView enableFragmentationTitle;

  @NonNull
  public final Switch enableRouting;

  @NonNull
  public final TextView enableRoutingTitle;

  @NonNull
  public final TextView geoAssetFiles;

  @NonNull
  public final LinearLayout linHidingFragmentation;

  /**
   * Typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View lineAddRule;

  @NonNull
  public final TextView rout;

  @NonNull
  public final TextView routeOnlyDescription;

  @NonNull
  public final ConstraintLayout routeOnlyLayout;

  @NonNull
  public final Switch routeOnlySwicth;

  @NonNull
  public final TextView routeOnlyTitle;

  @NonNull
  public final TextView setting;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the view under this id
   * must be the appcompat class or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * non-null for the life of the binding. Many parameters share a type, so the argument order in
   * bind must match this order. Swapping two TextView arguments would still compile but would bind
   * the wrong views.
   */
  private FragmentRouteSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addRule, @NonNull ImageView back,
      @NonNull LinearLayout constraintLayout2, @NonNull EditText edtInterval,
      @NonNull EditText edtLength, @NonNull EditText edtPackets,
      @NonNull Switch enableFragmentationSwitch, @NonNull TextView enableFragmentationTitle,
      @NonNull Switch enableRouting, @NonNull TextView enableRoutingTitle,
      @NonNull TextView geoAssetFiles, @NonNull LinearLayout linHidingFragmentation,
      @NonNull View lineAddRule, @NonNull TextView rout, @NonNull TextView routeOnlyDescription,
      @NonNull ConstraintLayout routeOnlyLayout, @NonNull Switch routeOnlySwicth,
      @NonNull TextView routeOnlyTitle, @NonNull TextView setting, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addRule = addRule;
    this.back = back;
    this.constraintLayout2 = constraintLayout2;
    this.edtInterval = edtInterval;
    this.edtLength = edtLength;
    this.edtPackets = edtPackets;
    this.enableFragmentationSwitch = enableFragmentationSwitch;
    this.enableFragmentationTitle = enableFragmentationTitle;
    this.enableRouting = enableRouting;
    this.enableRoutingTitle = enableRoutingTitle;
    this.geoAssetFiles = geoAssetFiles;
    this.linHidingFragmentation = linHidingFragmentation;
    this.lineAddRule = lineAddRule;
    this.rout = rout;
    this.routeOnlyDescription = routeOnlyDescription;
    this.routeOnlyLayout = routeOnlyLayout;
    this.routeOnlySwicth = routeOnlySwicth;
    this.routeOnlyTitle = routeOnlyTitle;
    this.setting = setting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRouteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent only supplies LayoutParams. With true,
    // LayoutInflater.inflate would return the parent instead of the layout's own root, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_route_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing view throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRouteSettingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the id of the failed lookup survives the
    // break.
    int id;
    // Each step sets id before its lookup, and the first null breaks out, which skips the
    // remaining lookups and the constructor. Only the first missing view in this order is
    // reported: if both back and toolbar are absent, the message names back.
    missingId: {
      id = R.id.add_rule;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The result is cast to the declared type of the local variable.
      TextView addRule = ViewBindings.findChildViewById(rootView, id);
      if (addRule == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      LinearLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.edtInterval;
      EditText edtInterval = ViewBindings.findChildViewById(rootView, id);
      if (edtInterval == null) {
        break missingId;
      }

      id = R.id.edtLength;
      EditText edtLength = ViewBindings.findChildViewById(rootView, id);
      if (edtLength == null) {
        break missingId;
      }

      id = R.id.edtPackets;
      EditText edtPackets = ViewBindings.findChildViewById(rootView, id);
      if (edtPackets == null) {
        break missingId;
      }

      id = R.id.enable_fragmentation_switch;
      Switch enableFragmentationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableFragmentationSwitch == null) {
        break missingId;
      }

      id = R.id.enable_fragmentation_title;
      TextView enableFragmentationTitle = ViewBindings.findChildViewById(rootView, id);
      if (enableFragmentationTitle == null) {
        break missingId;
      }

      id = R.id.enable_routing;
      Switch enableRouting = ViewBindings.findChildViewById(rootView, id);
      if (enableRouting == null) {
        break missingId;
      }

      id = R.id.enable_routing_title;
      TextView enableRoutingTitle = ViewBindings.findChildViewById(rootView, id);
      if (enableRoutingTitle == null) {
        break missingId;
      }

      id = R.id.geo_asset_files;
      TextView geoAssetFiles = ViewBindings.findChildViewById(rootView, id);
      if (geoAssetFiles == null) {
        break missingId;
      }

      id = R.id.lin_hiding_fragmentation;
      LinearLayout linHidingFragmentation = ViewBindings.findChildViewById(rootView, id);
      if (linHidingFragmentation == null) {
        break missingId;
      }

      id = R.id.line_add_rule;
      View lineAddRule = ViewBindings.findChildViewById(rootView, id);
      if (lineAddRule == null) {
        break missingId;
      }

      id = R.id.rout;
      TextView rout = ViewBindings.findChildViewById(rootView, id);
      if (rout == null) {
        break missingId;
      }

      id = R.id.route_only_description;
      TextView routeOnlyDescription = ViewBindings.findChildViewById(rootView, id);
      if (routeOnlyDescription == null) {
        break missingId;
      }

      id = R.id.route_only_layout;
      ConstraintLayout routeOnlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeOnlyLayout == null) {
        break missingId;
      }

      id = R.id.route_only_swicth;
      Switch routeOnlySwicth = ViewBindings.findChildViewById(rootView, id);
      if (routeOnlySwicth == null) {
        break missingId;
      }

      id = R.id.route_only_title;
      TextView routeOnlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (routeOnlyTitle == null) {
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

      // The cast of rootView runs only after all lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new FragmentRouteSettingBinding((ConstraintLayout) rootView, addRule, back,
          constraintLayout2, edtInterval, edtLength, edtPackets, enableFragmentationSwitch,
          enableFragmentationTitle, enableRouting, enableRoutingTitle, geoAssetFiles,
          linHidingFragmentation, lineAddRule, rout, routeOnlyDescription, routeOnlyLayout,
          routeOnlySwicth, routeOnlyTitle, setting, toolbar);
    }
    // This line is reached only through a break. getResourceName returns package:type/entry, so a
    // missing add_rule gives the message "Missing required view with ID:
    // dev.pribevia.v2box:id/add_rule".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
