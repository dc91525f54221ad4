/*
 * Binds the three required child views of the item_group_sort layout, whose root must be a
 * ConstraintLayout. The inflate overloads inflate the layout and pass it to bind. bind resolves
 * each child by id in field order and builds the binding only when all three are found; otherwise
 * it throws with the first missing id.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class ItemGroupSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemGroupSortLine;

  @NonNull
  public final TextView itemGroupSortName;

  @NonNull
  public final ImageView itemGroupSortTick;

  /**
   * The constructor is private, so only a fully resolved bind creates an instance. All three
   * references are therefore non-null.
   */
  private ItemGroupSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemGroupSortLine, @NonNull TextView itemGroupSortName,
      @NonNull ImageView itemGroupSortTick) {
    this.rootView = rootView;
    this.itemGroupSortLine = itemGroupSortLine;
    this.itemGroupSortName = itemGroupSortName;
    this.itemGroupSortTick = itemGroupSortTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately below, so that bind
    // receives the layout root rather than the parent. attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_group_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSortBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the id of the lookup that failed, and the code after the block
    // turns it into the exception message.
    missingId: {
      id = R.id.item_group_sort_line;
      View itemGroupSortLine = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupSortLine == null) {
        break missingId;
      }

      id = R.id.item_group_sort_name;
      TextView itemGroupSortName = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupSortName == null) {
        break missingId;
      }

      id = R.id.item_group_sort_tick;
      ImageView itemGroupSortTick = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupSortTick == null) {
        break missingId;
      }

      // rootView is cast only after all three lookups succeed. A root of another class fails here
      // with ClassCastException.
      return new ItemGroupSortBinding((ConstraintLayout) rootView, itemGroupSortLine,
          itemGroupSortName, itemGroupSortTick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
