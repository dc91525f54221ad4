/*
 * Gives typed access to the thirteen child views of the item_server_config layout, plus its root
 * LinearLayout: four CardViews, two ShapeableImageViews, four TextViews, a ProgressBar and two
 * nested LinearLayouts. Either inflate overload produces the view tree and hands the root to bind.
 * bind looks up every child by id before calling the private constructor, so a returned binding
 * never has a null field. Unlike the other item bindings, here the root is reachable only through
 * getRoot and is not stored in a second field. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import dev.pribevia.v2box.R;

public final class ItemServerConfigBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. None of the public fields refer to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout configActions;

  @NonNull
  public final CardView configDelete;

  @NonNull
  public final ShapeableImageView configDeleteIcon;

  @NonNull
  public final TextView configDescription;

  @NonNull
  public final CardView configEdit;

  @NonNull
  public final CardView configLock;

  @NonNull
  public final TextView configPing;

  @NonNull
  public final ProgressBar configProgressbar;

  @NonNull
  public final CardView configShare;

  @NonNull
  public final ShapeableImageView configShareIcon;

  @NonNull
  public final TextView configTitle;

  /**
   * Despite its name, this field is typed LinearLayout. bind assigns whatever view carries id
   * constraintLayout here.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final TextView tvProtocol;

  private ItemServerConfigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout configActions, @NonNull CardView configDelete,
      @NonNull ShapeableImageView configDeleteIcon, @NonNull TextView configDescription,
      @NonNull CardView configEdit, @NonNull CardView configLock, @NonNull TextView configPing,
      @NonNull ProgressBar configProgressbar, @NonNull CardView configShare,
      @NonNull ShapeableImageView configShareIcon, @NonNull TextView configTitle,
      @NonNull LinearLayout constraintLayout, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.configActions = configActions;
    this.configDelete = configDelete;
    this.configDeleteIcon = configDeleteIcon;
    this.configDescription = configDescription;
    this.configEdit = configEdit;
    this.configLock = configLock;
    this.configPing = configPing;
    this.configProgressbar = configProgressbar;
    this.configShare = configShare;
    this.configShareIcon = configShareIcon;
    this.configTitle = configTitle;
    this.constraintLayout = constraintLayout;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static ItemServerConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_server_config, parent, false);
    // This path requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks thirteen lookups in a fixed order and checks each one for null before moving on. The
   * first null breaks out of the labelled block with id set to that view's id, so construction is
   * skipped. findChildViewById returns a generic type, so if a view with the right id has an
   * incompatible class, the assignment throws ClassCastException rather than reaching the
   * missing-view error.
   */
  @NonNull
  public static ItemServerConfigBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error below.
    int id;
    missingId: {
      id = R.id.config_actions;
      LinearLayout configActions = ViewBindings.findChildViewById(rootView, id);
      if (configActions == null) {
        break missingId;
      }

      id = R.id.config_delete;
      CardView configDelete = ViewBindings.findChildViewById(rootView, id);
      if (configDelete == null) {
        break missingId;
      }

      id = R.id.config_delete_icon;
      ShapeableImageView configDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (configDeleteIcon == null) {
        break missingId;
      }

      id = R.id.config_description;
      TextView configDescription = ViewBindings.findChildViewById(rootView, id);
      if (configDescription == null) {
        break missingId;
      }

      id = R.id.config_edit;
      CardView configEdit = ViewBindings.findChildViewById(rootView, id);
      if (configEdit == null) {
        break missingId;
      }

      id = R.id.config_lock;
      CardView configLock = ViewBindings.findChildViewById(rootView, id);
      if (configLock == null) {
        break missingId;
      }

      id = R.id.config_ping;
      TextView configPing = ViewBindings.findChildViewById(rootView, id);
      if (configPing == null) {
        break missingId;
      }

      id = R.id.config_progressbar;
      ProgressBar configProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (configProgressbar == null) {
        break missingId;
      }

      id = R.id.config_share;
      CardView configShare = ViewBindings.findChildViewById(rootView, id);
      if (configShare == null) {
        break missingId;
      }

      id = R.id.config_share_icon;
      ShapeableImageView configShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (configShareIcon == null) {
        break missingId;
      }

      id = R.id.config_title;
      TextView configTitle = ViewBindings.findChildViewById(rootView, id);
      if (configTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast to LinearLayout here,
      // so a root of another type fails at this point with ClassCastException.
      return new ItemServerConfigBinding((LinearLayout) rootView, configActions, configDelete,
          configDeleteIcon, configDescription, configEdit, configLock, configPing,
          configProgressbar, configShare, configShareIcon, configTitle, constraintLayout,
          tvProtocol);
    }
    // id is the id of the lookup that failed. For example, if config_actions through config_ping
    // are found but config_progressbar is not, the message ends with
    // package:id/config_progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that inflate through this class get this exception from inflate itself, since
    // inflate returns bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
