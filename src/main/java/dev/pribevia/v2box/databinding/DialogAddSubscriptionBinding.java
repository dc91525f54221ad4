/*
 * Gives typed access to the dialog_add_subscription layout: a ConstraintLayout root with a
 * description, an add button, and a label paired with an input field for each of a remark and a
 * URL. inflate builds the tree and passes it to bind. bind resolves each of the six children by id
 * in field order and wraps them with the root. Callers read the entered text from remarkValue and
 * urlValue. A missing child makes bind throw with that child's resource name.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class DialogAddSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonAdd;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView remarkLabel;

  /**
   * Holds the remark text input, next to remarkLabel, which only displays its caption.
   */
  @NonNull
  public final EditText remarkValue;

  @NonNull
  public final TextView urlLabel;

  @NonNull
  public final EditText urlValue;

  private DialogAddSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonAdd, @NonNull TextView description, @NonNull TextView remarkLabel,
      @NonNull EditText remarkValue, @NonNull TextView urlLabel, @NonNull EditText urlValue) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.description = description;
    this.remarkLabel = remarkLabel;
    this.remarkValue = remarkValue;
    this.urlLabel = urlLabel;
    this.urlValue = urlValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, which suits a dialog whose content view is set by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; adding the root happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups go buttonAdd, description, remarkLabel, remarkValue, urlLabel, urlValue. For
    // example, if both urlLabel and urlValue are absent, the message names urlLabel, the first of
    // the two checked.
    missingId: {
      id = R.id.buttonAdd;
      TextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.remarkLabel;
      TextView remarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (remarkLabel == null) {
        break missingId;
      }

      id = R.id.remarkValue;
      EditText remarkValue = ViewBindings.findChildViewById(rootView, id);
      if (remarkValue == null) {
        break missingId;
      }

      id = R.id.urlLabel;
      TextView urlLabel = ViewBindings.findChildViewById(rootView, id);
      if (urlLabel == null) {
        break missingId;
      }

      id = R.id.urlValue;
      EditText urlValue = ViewBindings.findChildViewById(rootView, id);
      if (urlValue == null) {
        break missingId;
      }

      // Runs only after all six lookups succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogAddSubscriptionBinding((ConstraintLayout) rootView, buttonAdd, description,
          remarkLabel, remarkValue, urlLabel, urlValue);
    }
    // The resource name replaces the raw id in the message, in the form "package:id/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
