/*
 * Binds the activity_speed_test layout to an object with a typed final field for each of its seven
 * required child views. The inflate overloads create the tree and always finish in bind. bind
 * resolves each id in a fixed order and throws on the first one absent, naming it. Only bind calls
 * the private constructor, so every field of a binding is non-null.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class ActivitySpeedTestBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to LinearLayout, so the layout must use one at
   * the top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names equal their layout ids exactly here (seekBarTimeout at R.id.seekBarTimeout). Each
   * field's declared type must match the view class in the layout, or bind's cast fails.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout linWebsiteChooser;

  @NonNull
  public final SeekBar seekBarTimeout;

  @NonNull
  public final TextView setting;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtSpeedTesterTitle;

  @NonNull
  public final TextView txtValueMeter;

  /**
   * Stores the eight references. bind is the only caller, and it calls this only after every
   * lookup has succeeded.
   */
  private ActivitySpeedTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout linWebsiteChooser, @NonNull SeekBar seekBarTimeout,
      @NonNull TextView setting, @NonNull Toolbar toolbar, @NonNull TextView txtSpeedTesterTitle,
      @NonNull TextView txtValueMeter) {
    this.rootView = rootView;
    this.back = back;
    this.linWebsiteChooser = linWebsiteChooser;
    this.seekBarTimeout = seekBarTimeout;
    this.setting = setting;
    this.toolbar = toolbar;
    this.txtSpeedTesterTitle = txtSpeedTesterTitle;
    this.txtValueMeter = txtValueMeter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.activity_speed_test, parent, false);
    // The view is added by hand so the bound root stays the layout's own view. A null parent with
    // attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress. When a null triggers break, the code after
    // the block reports that id. For example, if seekBarTimeout is absent, linWebsiteChooser has
    // already been found and the message names seekBarTimeout.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null for an id that does not occur below rootView. The null
      // check is what routes control to the error path.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.linWebsiteChooser;
      LinearLayout linWebsiteChooser = ViewBindings.findChildViewById(rootView, id);
      if (linWebsiteChooser == null) {
        break missingId;
      }

      id = R.id.seekBarTimeout;
      SeekBar seekBarTimeout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTimeout == null) {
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

      id = R.id.txtSpeedTesterTitle;
      TextView txtSpeedTesterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedTesterTitle == null) {
        break missingId;
      }

      id = R.id.txtValueMeter;
      TextView txtValueMeter = ViewBindings.findChildViewById(rootView, id);
      if (txtValueMeter == null) {
        break missingId;
      }

      // Runs only when all seven views were found. The cast is the last step that can throw.
      return new ActivitySpeedTestBinding((LinearLayout) rootView, back, linWebsiteChooser,
          seekBarTimeout, setting, toolbar, txtSpeedTesterTitle, txtValueMeter);
    }
    // getResourceName turns the numeric id into a package:id/entry name, so the thrown message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
