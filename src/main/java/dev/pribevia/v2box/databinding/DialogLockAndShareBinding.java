/*
 * Holds typed references to the views of the dialog_lock_and_share layout: a LinearLayout root,
 * two buttons, a text field and an image view. inflate builds the view tree from that layout and
 * passes it to bind, and bind can also be called on a tree that already exists. bind looks each
 * child up by id and throws a NullPointerException naming the first one it cannot find, so a
 * constructed instance has every field set.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class DialogLockAndShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnLockAndShare;

  @NonNull
  public final EditText edtDeviceId;

  @NonNull
  public final ImageView imgQrCode;

  /**
   * Private so instances only come from bind, after each view has passed its null check.
   */
  private DialogLockAndShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnLockAndShare, @NonNull EditText edtDeviceId,
      @NonNull ImageView imgQrCode) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLockAndShare = btnLockAndShare;
    this.edtDeviceId = edtDeviceId;
    this.imgQrCode = imgQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockAndShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockAndShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params; attaching happens below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_lock_and_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockAndShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLockAndShare;
      Button btnLockAndShare = ViewBindings.findChildViewById(rootView, id);
      if (btnLockAndShare == null) {
        break missingId;
      }

      id = R.id.edtDeviceId;
      EditText edtDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (edtDeviceId == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogLockAndShareBinding((LinearLayout) rootView, btnClose, btnLockAndShare,
          edtDeviceId, imgQrCode);
    }
    // id still holds the failed lookup: with btnClose found and btnLockAndShare absent, the
    // message names btnLockAndShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
