/*
 * Holds typed references to the bypass-list screen's views so that callers read fields instead of
 * searching the view tree. inflate builds the layout and passes the new root to bind; bind can
 * also be called directly on a view that already holds this layout. bind looks up twelve children
 * by id in a fixed order and stops at the first one that is absent. It then throws, naming that
 * id's resource, so an instance exists only when every field has been found. The root must be a
 * LinearLayout, and all fields are final, set once by the private constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import dev.pribevia.v2box.R;

public final class ActivityBypassListBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed through getRoot; every public field below is
   * a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout containerBypassApps;

  @NonNull
  public final EditText edtSearchApp;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LinearLayout layoutSwitchBypassAppsTips;

  @NonNull
  public final LinearProgressIndicator pbWaiting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView setting;

  @NonNull
  public final Switch switchBypassApps;

  @NonNull
  public final Switch switchPerAppProxy;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBypassApps;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling this.
   */
  private ActivityBypassListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout containerBypassApps, @NonNull EditText edtSearchApp,
      @NonNull LinearLayout headerView, @NonNull LinearLayout layoutSwitchBypassAppsTips,
      @NonNull LinearProgressIndicator pbWaiting, @NonNull RecyclerView recyclerView,
      @NonNull TextView setting, @NonNull Switch switchBypassApps, @NonNull Switch switchPerAppProxy,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvBypassApps) {
    this.rootView = rootView;
    this.back = back;
    this.containerBypassApps = containerBypassApps;
    this.edtSearchApp = edtSearchApp;
    this.headerView = headerView;
    this.layoutSwitchBypassAppsTips = layoutSwitchBypassAppsTips;
    this.pbWaiting = pbWaiting;
    this.recyclerView = recyclerView;
    this.setting = setting;
    this.switchBypassApps = switchBypassApps;
    this.switchPerAppProxy = switchPerAppProxy;
    this.toolbar = toolbar;
    this.tvBypassApps = tvBypassApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBypassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, so the root gets no layout params from a container
    // and the caller must place it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBypassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build the root's layout
    // params. Attaching is done separately below, so bind receives the same root either way. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bypass_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBypassListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // When a lookup fails, the break leaves this block with id still holding the missing view's
    // id, which skips the constructor call. The two statements after the block run only in that
    // case.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container_bypass_apps;
      LinearLayout containerBypassApps = ViewBindings.findChildViewById(rootView, id);
      if (containerBypassApps == null) {
        break missingId;
      }

      id = R.id.edtSearchApp;
      EditText edtSearchApp = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchApp == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layout_switch_bypass_apps_tips;
      LinearLayout layoutSwitchBypassAppsTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchBypassAppsTips == null) {
        break missingId;
      }

      id = R.id.pb_waiting;
      LinearProgressIndicator pbWaiting = ViewBindings.findChildViewById(rootView, id);
      if (pbWaiting == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.switch_bypass_apps;
      Switch switchBypassApps = ViewBindings.findChildViewById(rootView, id);
      if (switchBypassApps == null) {
        break missingId;
      }

      id = R.id.switch_per_app_proxy;
      Switch switchPerAppProxy = ViewBindings.findChildViewById(rootView, id);
      if (switchPerAppProxy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bypass_apps;
      AppCompatTextView tvBypassApps = ViewBindings.findChildViewById(rootView, id);
      if (tvBypassApps == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ActivityBypassListBinding((LinearLayout) rootView, back, containerBypassApps,
          edtSearchApp, headerView, layoutSwitchBypassAppsTips, pbWaiting, recyclerView, setting,
          switchBypassApps, switchPerAppProxy, toolbar, tvBypassApps);
    }
    // getResourceName turns the int id into package:type/entry form for the message. For example,
    // a layout lacking the toolbar gives "Missing required view with ID:
    // dev.pribevia.v2box:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
