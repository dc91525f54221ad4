/*
 * Gives typed access to the seven child views of the activity_sub_setting layout under its
 * ConstraintLayout root: a back icon, a coordinator container, a progress bar, a list, two text
 * views and a toolbar. inflate turns the layout resource into a view tree and hands it to bind.
 * bind resolves every child id in a fixed order and fails on the first one it cannot find. The
 * binding holds references only; it sets no listeners and no view state.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import dev.pribevia.v2box.R;

public final class ActivitySubSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearProgressIndicator pbWaiting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView routeTitle;

  @NonNull
  public final TextView setting;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySubSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull CoordinatorLayout mainContent, @NonNull LinearProgressIndicator pbWaiting,
      @NonNull RecyclerView recyclerView, @NonNull TextView routeTitle, @NonNull TextView setting,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.mainContent = mainContent;
    this.pbWaiting = pbWaiting;
    this.recyclerView = recyclerView;
    this.routeTitle = routeTitle;
    this.setting = setting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so layout_ attributes on the root element have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the parent only supplies layout params;
    // attaching then happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sub_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Seven lookups run in field order and a null result breaks out at once. For example, if both
    // recycler_view and toolbar are missing, recycler_view is the one reported, because it is
    // checked fourth and toolbar seventh.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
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

      // Reached only when all seven lookups succeeded. The cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivitySubSettingBinding((ConstraintLayout) rootView, back, mainContent,
          pbWaiting, recyclerView, routeTitle, setting, toolbar);
    }
    // Turns the numeric id left by the failed lookup into its readable resource name, so the error
    // names the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
