/*
 * Gives typed access to the log screen's toolbar actions, search field, refreshable list and
 * title. inflate creates the layout and hands its root to bind. bind finds eleven children by id
 * one after another and either returns a fully populated instance or throws for the first id it
 * cannot find. The root must be a LinearLayout, and the fields never change after construction.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class ActivityLogcatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final SearchView edtSearchLogcat;

  @NonNull
  public final LinearLayout linActions;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView routeTitle;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView setting;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only through bind, so every argument has already passed its null check, and the root
   * has been cast.
   */
  private ActivityLogcatBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView copy, @NonNull ImageView delete, @NonNull SearchView edtSearchLogcat,
      @NonNull LinearLayout linActions, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView routeTitle,
      @NonNull ImageView search, @NonNull TextView setting, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.copy = copy;
    this.delete = delete;
    this.edtSearchLogcat = edtSearchLogcat;
    this.linActions = linActions;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.routeTitle = routeTitle;
    this.search = search;
    this.setting = setting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogcatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false; the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true; parent only
    // supplies layout params here, and addView does the attaching. A true flag with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_logcat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogcatBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // Lookups run in field order. Only the first absent view is reported, because the break skips
    // every later check.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edtSearchLogcat;
      SearchView edtSearchLogcat = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchLogcat == null) {
        break missingId;
      }

      id = R.id.linActions;
      LinearLayout linActions = ViewBindings.findChildViewById(rootView, id);
      if (linActions == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.routeTitle;
      TextView routeTitle = ViewBindings.findChildViewById(rootView, id);
      if (routeTitle == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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

      // All eleven lookups found their views; casting the root throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivityLogcatBinding((LinearLayout) rootView, back, copy, delete, edtSearchLogcat,
          linActions, recyclerView, refreshLayout, routeTitle, search, setting, toolbar);
    }
    // Runs only after a break. id names the missing view, and getResourceName produces a readable
    // name such as "dev.pribevia.v2box:id/search" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
