/*
 * Binds the item_recycler_user_asset layout: two TextViews, three CardViews, a ShapeableImageView,
 * and the root LinearLayout, which is also exposed as itemBg. inflate creates the views and
 * delegates to bind. bind fetches each required child by id in turn and builds the binding only
 * after all of them are found. The first lookup that comes back null ends the search with a
 * NullPointerException carrying that view's resource name.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import dev.pribevia.v2box.R;

public final class ItemRecyclerUserAssetBinding implements ViewBinding {
  /**
   * Holds the same object as itemBg, since bind supplies the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final TextView assetProperties;

  @NonNull
  public final CardView configDelete;

  @NonNull
  public final ShapeableImageView configDeleteIcon;

  @NonNull
  public final LinearLayout itemBg;

  @NonNull
  public final CardView itemCardview;

  @NonNull
  public final CardView layoutEdit;

  private ItemRecyclerUserAssetBinding(@NonNull LinearLayout rootView, @NonNull TextView assetName,
      @NonNull TextView assetProperties, @NonNull CardView configDelete,
      @NonNull ShapeableImageView configDeleteIcon, @NonNull LinearLayout itemBg,
      @NonNull CardView itemCardview, @NonNull CardView layoutEdit) {
    this.rootView = rootView;
    this.assetName = assetName;
    this.assetProperties = assetProperties;
    this.configDelete = configDelete;
    this.configDeleteIcon = configDeleteIcon;
    this.itemBg = itemBg;
    this.itemCardview = itemCardview;
    this.layoutEdit = layoutEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ItemRecyclerUserAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerUserAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. A non-null parent only shapes the root's layout
    // params, and the root is added below when requested.
    View root = inflater.inflate(R.layout.item_recycler_user_asset, parent, false);
    // attachToParent set to true with a null parent fails, because addView is invoked on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order. Any null lookup breaks out of the labelled block before the
   * constructor, so the caller never sees a binding with a null field. With several views absent,
   * the earliest in this order is the one reported.
   */
  @NonNull
  public static ItemRecyclerUserAssetBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error below.
    int id;
    missingId: {
      id = R.id.asset_name;
      TextView assetName = ViewBindings.findChildViewById(rootView, id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.asset_properties;
      TextView assetProperties = ViewBindings.findChildViewById(rootView, id);
      if (assetProperties == null) {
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

      // Uses the root directly, so this entry cannot be missing. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout itemBg = (LinearLayout) rootView;

      id = R.id.item_cardview;
      CardView itemCardview = ViewBindings.findChildViewById(rootView, id);
      if (itemCardview == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      CardView layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      return new ItemRecyclerUserAssetBinding((LinearLayout) rootView, assetName, assetProperties,
          configDelete, configDeleteIcon, itemBg, itemCardview, layoutEdit);
    }
    // id is whatever was last assigned before the break. For instance, if asset_name and
    // asset_properties are found but config_delete is not, the message ends with
    // package:id/config_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
