/*
 * Binds the dialog_sort_and_group layout. Its LinearLayout root holds a NestedScrollView, a
 * RecyclerView, TextViews named buttonCancel, buttonConfirm and title, a LinearLayout, and two
 * groups of label TextView, Switch and ConstraintLayout, one of which also has a plain View.
 * inflate builds the tree, and bind resolves the thirteen child views by id in a fixed order
 * before calling the private constructor. The first id that resolves to null ends the lookups with
 * a NullPointerException naming that id, so no partly filled binding is returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class DialogSortAndGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoUpdate;

  @NonNull
  public final Switch autoUpdateCheck;

  /**
   * Declared as plain View, so bind accepts any view class for this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View autoUpdateCheckLine;

  @NonNull
  public final ConstraintLayout autoUpdateLayout;

  /**
   * buttonCancel and buttonConfirm are TextViews, not Buttons, and the binding sets no listeners
   * on them; the caller has to add any click handling.
   */
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonConfirm;

  /**
   * The binding attaches no adapter or layout manager, and the RecyclerView shows no items until
   * the caller supplies both.
   */
  @NonNull
  public final RecyclerView listGroups;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final NestedScrollView sortAndGroupContainer;

  @NonNull
  public final TextView sortByPing;

  @NonNull
  public final Switch sortByPingCheck;

  @NonNull
  public final ConstraintLayout sortByPingLayout;

  @NonNull
  public final TextView title;

  /**
   * Takes the thirteen child views in the order bind collects them. Several neighbours share a
   * type, so the compiler will not catch two swapped arguments.
   */
  private DialogSortAndGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autoUpdate, @NonNull Switch autoUpdateCheck,
      @NonNull View autoUpdateCheckLine, @NonNull ConstraintLayout autoUpdateLayout,
      @NonNull TextView buttonCancel, @NonNull TextView buttonConfirm,
      @NonNull RecyclerView listGroups, @NonNull LinearLayout settingsLayout,
      @NonNull NestedScrollView sortAndGroupContainer, @NonNull TextView sortByPing,
      @NonNull Switch sortByPingCheck, @NonNull ConstraintLayout sortByPingLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.autoUpdate = autoUpdate;
    this.autoUpdateCheck = autoUpdateCheck;
    this.autoUpdateCheckLine = autoUpdateCheckLine;
    this.autoUpdateLayout = autoUpdateLayout;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.listGroups = listGroups;
    this.settingsLayout = settingsLayout;
    this.sortAndGroupContainer = sortAndGroupContainer;
    this.sortByPing = sortByPing;
    this.sortByPingCheck = sortByPingCheck;
    this.sortByPingLayout = sortByPingLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortAndGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortAndGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attaching depends only on the attachToParent flag; parent, if
    // non-null, only feeds layout params.
    View root = inflater.inflate(R.layout.dialog_sort_and_group, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortAndGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With both sort_by_ping_check and title missing, ten lookups succeed and the exception
      // names sort_by_ping_check, the earliest failure in this order.
      id = R.id.auto_update;
      TextView autoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdate == null) {
        break missingId;
      }

      id = R.id.auto_update_check;
      Switch autoUpdateCheck = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateCheck == null) {
        break missingId;
      }

      id = R.id.auto_update_check_line;
      View autoUpdateCheckLine = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateCheckLine == null) {
        break missingId;
      }

      id = R.id.auto_update_layout;
      ConstraintLayout autoUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateLayout == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      TextView buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.list_groups;
      RecyclerView listGroups = ViewBindings.findChildViewById(rootView, id);
      if (listGroups == null) {
        break missingId;
      }

      id = R.id.settings_layout;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.sort_and_group_container;
      NestedScrollView sortAndGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortAndGroupContainer == null) {
        break missingId;
      }

      id = R.id.sort_by_ping;
      TextView sortByPing = ViewBindings.findChildViewById(rootView, id);
      if (sortByPing == null) {
        break missingId;
      }

      id = R.id.sort_by_ping_check;
      Switch sortByPingCheck = ViewBindings.findChildViewById(rootView, id);
      if (sortByPingCheck == null) {
        break missingId;
      }

      id = R.id.sort_by_ping_layout;
      ConstraintLayout sortByPingLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByPingLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DialogSortAndGroupBinding((LinearLayout) rootView, autoUpdate, autoUpdateCheck,
          autoUpdateCheckLine, autoUpdateLayout, buttonCancel, buttonConfirm, listGroups,
          settingsLayout, sortAndGroupContainer, sortByPing, sortByPingCheck, sortByPingLayout,
          title);
    }
    // getResourceName returns a package:type/entry string for the failing id, and the message ends
    // with that string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
