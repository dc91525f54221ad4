/*
 * Wraps the root of the activity_settings layout without looking up any child views, so the
 * binding offers only getRoot. The inflate overloads create the tree and bind checks only that the
 * root is not null.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dev.pribevia.v2box.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind accepts any root without a cast.
   */
  @NonNull
  private final View rootView;

  private ActivitySettingsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root. A true attachToParent with
    // a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull, but a null can still arrive from callers that ignore
    // annotations. This check makes such a call fail right away with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySettingsBinding(rootView);
  }
}
