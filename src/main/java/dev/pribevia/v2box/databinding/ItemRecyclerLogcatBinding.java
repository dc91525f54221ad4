/*
 * Binds the item_recycler_logcat layout: a LinearLayout root with two required AppCompatTextView
 * children, log_content and log_tag. The inflate overloads inflate the tree and pass it to bind.
 * bind resolves both ids and throws naming the first one it cannot find.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class ItemRecyclerLogcatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView logContent;

  @NonNull
  public final AppCompatTextView logTag;

  private ItemRecyclerLogcatBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView logContent, @NonNull AppCompatTextView logTag) {
    this.rootView = rootView;
    this.logContent = logContent;
    this.logTag = logTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerLogcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerLogcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. A caller that sets attachToParent
    // must also supply a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_logcat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerLogcatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // log_content is checked before log_tag, so when both are missing the message names
      // log_content.
      id = R.id.log_content;
      AppCompatTextView logContent = ViewBindings.findChildViewById(rootView, id);
      if (logContent == null) {
        break missingId;
      }

      id = R.id.log_tag;
      AppCompatTextView logTag = ViewBindings.findChildViewById(rootView, id);
      if (logTag == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only after both lookups succeed.
      return new ItemRecyclerLogcatBinding((LinearLayout) rootView, logContent, logTag);
    }
    // For example, a missing log_tag gives "Missing required view with ID:
    // dev.pribevia.v2box:id/log_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
