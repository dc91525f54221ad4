/*
 * Wraps the config_menu_dialog layout, whose root is a CardView, and exposes no child views.
 * inflate builds the tree and bind only checks and casts the root.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import dev.pribevia.v2box.R;

public final class ConfigMenuDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ConfigMenuDialogBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.config_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigMenuDialogBinding bind(@NonNull View rootView) {
    // With no children to look up there is no per-id check, so this explicit test is the one guard
    // against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CardView.
    return new ConfigMenuDialogBinding((CardView) rootView);
  }
}
