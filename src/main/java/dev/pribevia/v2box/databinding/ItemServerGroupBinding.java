/*
 * Binds the item_server_group layout. Under the root LinearLayout it finds fourteen children: a
 * ConstraintLayout, four ImageViews, two LinearLayouts, a CardView, a ProgressBar, a RecyclerView
 * and four TextViews. inflate builds the tree and passes its root to bind, which resolves every
 * child by id and only then calls the private constructor. The binding therefore exposes either
 * all fourteen views or none. The first child that cannot be found is reported through a
 * NullPointerException carrying its resource name. The root itself is exposed only through
 * getRoot. rvConfigs is kept as a plain reference, and no adapter or layout manager is set on it
 * here.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class ItemServerGroupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. No public field points to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constServerProgress;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView icAutoMode;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final ImageView icRefresh;

  @NonNull
  public final LinearLayout linDescription;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final CardView parentLayout;

  @NonNull
  public final ProgressBar progressBarServer;

  /**
   * Only the RecyclerView reference is stored. Its adapter and layout manager are not touched by
   * this class.
   */
  @NonNull
  public final RecyclerView rvConfigs;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtProgressDays;

  @NonNull
  public final TextView txtProgressGb;

  private ItemServerGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constServerProgress, @NonNull ImageView icArrow,
      @NonNull ImageView icAutoMode, @NonNull ImageView icInfo, @NonNull ImageView icRefresh,
      @NonNull LinearLayout linDescription, @NonNull LinearLayout linear,
      @NonNull CardView parentLayout, @NonNull ProgressBar progressBarServer,
      @NonNull RecyclerView rvConfigs, @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull TextView txtProgressDays, @NonNull TextView txtProgressGb) {
    this.rootView = rootView;
    this.constServerProgress = constServerProgress;
    this.icArrow = icArrow;
    this.icAutoMode = icAutoMode;
    this.icInfo = icInfo;
    this.icRefresh = icRefresh;
    this.linDescription = linDescription;
    this.linear = linear;
    this.parentLayout = parentLayout;
    this.progressBarServer = progressBarServer;
    this.rvConfigs = rvConfigs;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.txtProgressDays = txtProgressDays;
    this.txtProgressGb = txtProgressGb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, so the root gets no container layout
   * params.
   */
  @NonNull
  public static ItemServerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent only supplies layout params, and
    // attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.item_server_group, parent, false);
    // A true attachToParent needs a non-null parent for addView to be called on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fourteen lookups run in a fixed order, and each result is null-checked immediately. A null
   * sets no field and breaks out with id left at that lookup's id, skipping construction. The
   * order decides which view is named when several are absent. A view found under the right id but
   * of an incompatible class throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static ItemServerGroupBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error below.
    int id;
    missingId: {
      id = R.id.constServerProgress;
      ConstraintLayout constServerProgress = ViewBindings.findChildViewById(rootView, id);
      if (constServerProgress == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ic_auto_mode;
      ImageView icAutoMode = ViewBindings.findChildViewById(rootView, id);
      if (icAutoMode == null) {
        break missingId;
      }

      id = R.id.ic_info;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.ic_refresh;
      ImageView icRefresh = ViewBindings.findChildViewById(rootView, id);
      if (icRefresh == null) {
        break missingId;
      }

      id = R.id.lin_description;
      LinearLayout linDescription = ViewBindings.findChildViewById(rootView, id);
      if (linDescription == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      CardView parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_server;
      ProgressBar progressBarServer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarServer == null) {
        break missingId;
      }

      id = R.id.rv_configs;
      RecyclerView rvConfigs = ViewBindings.findChildViewById(rootView, id);
      if (rvConfigs == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_progress_days;
      TextView txtProgressDays = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressDays == null) {
        break missingId;
      }

      id = R.id.txt_progress_gb;
      TextView txtProgressGb = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressGb == null) {
        break missingId;
      }

      // Reached only after all fourteen children were found. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException here.
      return new ItemServerGroupBinding((LinearLayout) rootView, constServerProgress, icArrow,
          icAutoMode, icInfo, icRefresh, linDescription, linear, parentLayout, progressBarServer,
          rvConfigs, tvDescription, tvTitle, txtProgressDays, txtProgressGb);
    }
    // id still names the lookup that broke out. For example, if everything up to rv_configs is
    // found but tv_description is missing, the message ends with package:id/tv_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
