/*
 * Gives typed access to the nine child views of activity_server_socks, plus its LinearLayout root.
 * Both inflate overloads funnel into bind, which resolves each view by id. bind either returns a
 * fully populated binding or throws NullPointerException naming the first view it could not find.
 * Unlike the other server screens here, this one has no spinners; its security value is a plain
 * EditText, etSecurity.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class ActivityServerSocksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etSecurity;

  @NonNull
  public final TextView setting;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, which supplies nine non-null
   * views and the root.
   */
  private ActivityServerSocksBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView buttonSave, @NonNull EditText etAddress, @NonNull EditText etId,
      @NonNull EditText etPort, @NonNull EditText etRemarks, @NonNull EditText etSecurity,
      @NonNull TextView setting, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.buttonSave = buttonSave;
    this.etAddress = etAddress;
    this.etId = etId;
    this.etPort = etPort;
    this.etRemarks = etRemarks;
    this.etSecurity = etSecurity;
    this.setting = setting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerSocksBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is a detached root that the caller must
    // add to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerSocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the layout root itself. With true,
    // LayoutInflater would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_server_socks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerSocksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup leaves this block through break. The throw below therefore runs only on that
    // path, and the constructor call runs only when all nine views are found.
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

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      // etSecurity is typed EditText here. If the layout declares a different widget class under
      // this id, the assignment fails with a ClassCastException rather than the missing-view
      // error.
      id = R.id.et_security;
      EditText etSecurity = ViewBindings.findChildViewById(rootView, id);
      if (etSecurity == null) {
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

      return new ActivityServerSocksBinding((LinearLayout) rootView, back, buttonSave, etAddress,
          etId, etPort, etRemarks, etSecurity, setting, toolbar);
    }
    // Uses the id left by the last attempted lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
