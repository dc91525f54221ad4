/*
 * Binds the five required child views of the item_recycler_bypass_list layout under a LinearLayout
 * root. Callers either inflate the layout through the inflate overloads or pass an existing tree
 * to bind. bind checks each id in field order and stops at the first one that is absent. The
 * private constructor is reached only when every view was found, so all public fields are
 * non-null.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class ItemRecyclerBypassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch checkBox;

  /**
   * This field and the two text fields below use the appcompat widget types. The views under those
   * ids must be those classes or subclasses of them, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView packageName;

  @NonNull
  public final TextView txtSystemApp;

  /**
   * The name and packageName parameters share a type, so their order must match the call in bind.
   */
  private ItemRecyclerBypassListBinding(@NonNull LinearLayout rootView, @NonNull Switch checkBox,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView packageName, @NonNull TextView txtSystemApp) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.icon = icon;
    this.name = name;
    this.packageName = packageName;
    this.txtSystemApp = txtSystemApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerBypassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerBypassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes the root's LayoutParams and is never attached by the
    // inflater. Attachment is left to the next step.
    View root = inflater.inflate(R.layout.item_recycler_bypass_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerBypassListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the break below carries the failing id out of the block. For
    // example, with check_box present but icon absent, id is R.id.icon when the break happens.
    missingId: {
      id = R.id.check_box;
      Switch checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.package_name;
      AppCompatTextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.txtSystemApp;
      TextView txtSystemApp = ViewBindings.findChildViewById(rootView, id);
      if (txtSystemApp == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new ItemRecyclerBypassListBinding((LinearLayout) rootView, checkBox, icon, name,
          packageName, txtSystemApp);
    }
    // Only a break reaches this line, so the exception always names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
