/*
 * Gives typed access to the activity_user_asset_url layout: a ConstraintLayout root holding a
 * toolbar with a back icon and two titles, a save text view, and two text input fields. inflate
 * builds the view tree from the layout resource, and bind looks up the seven children by id and
 * wraps them. Callers read the field values from the public final EditText fields. bind throws on
 * the first child it cannot find, so the binding is never returned partly filled.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class ActivityUserAssetUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final TextView routeTitle;

  @NonNull
  public final TextView setting;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUserAssetUrlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView buttonSave, @NonNull EditText etRemarks, @NonNull EditText etUrl,
      @NonNull TextView routeTitle, @NonNull TextView setting, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.buttonSave = buttonSave;
    this.etRemarks = etRemarks;
    this.etUrl = etUrl;
    this.routeTitle = routeTitle;
    this.setting = setting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAssetUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root, for example as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAssetUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the argument; attaching only happens in the step
    // below, through addView on the non-null parent.
    View root = inflater.inflate(R.layout.activity_user_asset_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAssetUrlBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups go back, buttonSave, et_remarks, et_url, routeTitle, setting, toolbar. For example,
    // if buttonSave and toolbar are both missing, buttonSave is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.routeTitle;
      TextView routeTitle = ViewBindings.findChildViewById(rootView, id);
      if (routeTitle == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all seven children found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityUserAssetUrlBinding((ConstraintLayout) rootView, back, buttonSave,
          etRemarks, etUrl, routeTitle, setting, toolbar);
    }
    // The message carries the resource name of the missing id rather than its number, so it can be
    // matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
