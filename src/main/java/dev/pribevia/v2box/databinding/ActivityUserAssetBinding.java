/*
 * Gives typed access to the ten child views of the activity_user_asset layout under a
 * ConstraintLayout root. These include a toolbar with a back icon and titles, a card, a linear
 * section with a summary text, a nested scroll container, a progress bar and a list. Both inflate
 * methods inflate the layout resource and route the result through bind. bind is the single place
 * where ids are resolved. It returns a complete binding only if all ten children are found, and
 * otherwise throws naming the first missing one. Callers then read the public final fields
 * directly.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import dev.pribevia.v2box.R;

public final class ActivityUserAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView itemCardview;

  @NonNull
  public final LinearLayout layoutGeoFilesSources;

  @NonNull
  public final NestedScrollView mainContent;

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

  @NonNull
  public final TextView tvGeoFilesSourcesSummary;

  private ActivityUserAssetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull CardView itemCardview, @NonNull LinearLayout layoutGeoFilesSources,
      @NonNull NestedScrollView mainContent, @NonNull LinearProgressIndicator pbWaiting,
      @NonNull RecyclerView recyclerView, @NonNull TextView routeTitle, @NonNull TextView setting,
      @NonNull Toolbar toolbar, @NonNull TextView tvGeoFilesSourcesSummary) {
    this.rootView = rootView;
    this.back = back;
    this.itemCardview = itemCardview;
    this.layoutGeoFilesSources = layoutGeoFilesSources;
    this.mainContent = mainContent;
    this.pbWaiting = pbWaiting;
    this.recyclerView = recyclerView;
    this.routeTitle = routeTitle;
    this.setting = setting;
    this.toolbar = toolbar;
    this.tvGeoFilesSourcesSummary = tvGeoFilesSourcesSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned tree belongs to no container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. When attachToParent is
    // true, addView attaches the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAssetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Ten lookups run in field order; each one first stores its id and then breaks out if the view
    // is null. For example, if layout_geo_files_sources is absent, the later lookups never run and
    // that id is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.item_cardview;
      CardView itemCardview = ViewBindings.findChildViewById(rootView, id);
      if (itemCardview == null) {
        break missingId;
      }

      id = R.id.layout_geo_files_sources;
      // Searches the subtree under rootView, so the view may sit at any depth, such as inside the
      // card or the scroll container.
      LinearLayout layoutGeoFilesSources = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeoFilesSources == null) {
        break missingId;
      }

      id = R.id.main_content;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_geo_files_sources_summary;
      TextView tvGeoFilesSourcesSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoFilesSourcesSummary == null) {
        break missingId;
      }

      // Runs only after every lookup returned non-null, so no field of the new binding is ever
      // null. The root cast throws if the root is not a ConstraintLayout.
      return new ActivityUserAssetBinding((ConstraintLayout) rootView, back, itemCardview,
          layoutGeoFilesSources, mainContent, pbWaiting, recyclerView, routeTitle, setting, toolbar,
          tvGeoFilesSourcesSummary);
    }
    // Turns the id into its resource name for the message, for example
    // "dev.pribevia.v2box:id/tv_geo_files_sources_summary".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
