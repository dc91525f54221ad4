/*
 * Binds the item_recycler_footer layout, whose LinearLayout root also serves as itemBg and which
 * holds one required child, layout_edit. inflate builds the tree and calls bind. bind returns a
 * binding only if layout_edit is found beneath the root.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class ItemRecyclerFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemBg;

  @NonNull
  public final LinearLayout layoutEdit;

  private ItemRecyclerFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemBg,
      @NonNull LinearLayout layoutEdit) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.layoutEdit = layoutEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerFooterBinding bind(@NonNull View rootView) {
    // itemBg is the root view itself, not a looked-up child, because findChildViewById searches
    // only below the root. getRoot and itemBg therefore return the same object.
    LinearLayout itemBg = (LinearLayout) rootView;

    // With a single lookup there is no labeled block: a missing view throws directly with its
    // resource name.
    int id = R.id.layout_edit;
    LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
    if (layoutEdit == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast again for the root field. Both casts succeed or fail together, because the
    // first one has already checked the type.
    return new ItemRecyclerFooterBinding((LinearLayout) rootView, itemBg, layoutEdit);
  }
}
