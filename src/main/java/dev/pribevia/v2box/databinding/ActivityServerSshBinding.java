/*
 * Binds the fourteen child views of activity_server_ssh and its LinearLayout root into public
 * final fields. inflate always inflates detached, optionally adds the root to a parent, then
 * passes it to bind. bind looks the views up in a fixed order and builds the object only when
 * every one exists. Besides text fields it holds a SegmentView and a RelativeLayout, so the layout
 * must contain each of those types under its id.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.trinnguyen.SegmentView;

import dev.pribevia.v2box.R;

public final class ActivityServerSshBinding implements ViewBinding {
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
  public final EditText etUdpGwPort;

  @NonNull
  public final ImageView imgKeyPass;

  /**
   * Typed as SegmentView, so the view under this id must be that class, or the assignment in bind
   * fails with a cast error.
   */
  @NonNull
  public final SegmentView passwordSegment;

  /**
   * A container bound by id like the leaf views. bind does not check that imgKeyPass or txtKeyPass
   * sit inside it, since each is searched from rootView.
   */
  @NonNull
  public final RelativeLayout relKeyPass;

  @NonNull
  public final TextView setting;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtKeyPass;

  /**
   * Arguments come in the same order as the lookups in bind, sorted by id name. Keep both in step
   * when adding a view: several parameters share a type, so a swap would still compile.
   */
  private ActivityServerSshBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView buttonSave, @NonNull EditText etAddress, @NonNull EditText etId,
      @NonNull EditText etPort, @NonNull EditText etRemarks, @NonNull EditText etSecurity,
      @NonNull EditText etUdpGwPort, @NonNull ImageView imgKeyPass,
      @NonNull SegmentView passwordSegment, @NonNull RelativeLayout relKeyPass,
      @NonNull TextView setting, @NonNull Toolbar toolbar, @NonNull TextView txtKeyPass) {
    this.rootView = rootView;
    this.back = back;
    this.buttonSave = buttonSave;
    this.etAddress = etAddress;
    this.etId = etId;
    this.etPort = etPort;
    this.etRemarks = etRemarks;
    this.etSecurity = etSecurity;
    this.etUdpGwPort = etUdpGwPort;
    this.imgKeyPass = imgKeyPass;
    this.passwordSegment = passwordSegment;
    this.relKeyPass = relKeyPass;
    this.setting = setting;
    this.toolbar = toolbar;
    this.txtKeyPass = txtKeyPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received; adding it to a container is the caller's job
    // unless inflate attached it.
    return rootView;
  }

  @NonNull
  public static ActivityServerSshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerSshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent only supplies layout params, so the inflater
    // returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_server_ssh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerSshBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If, say, passwordSegment is missing, the first nine lookups succeed, and break leaves id
    // equal to R.id.passwordSegment. relKeyPass and the later views are never searched.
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

      id = R.id.et_security;
      EditText etSecurity = ViewBindings.findChildViewById(rootView, id);
      if (etSecurity == null) {
        break missingId;
      }

      id = R.id.et_udp_gw_port;
      EditText etUdpGwPort = ViewBindings.findChildViewById(rootView, id);
      if (etUdpGwPort == null) {
        break missingId;
      }

      id = R.id.imgKeyPass;
      ImageView imgKeyPass = ViewBindings.findChildViewById(rootView, id);
      if (imgKeyPass == null) {
        break missingId;
      }

      id = R.id.passwordSegment;
      SegmentView passwordSegment = ViewBindings.findChildViewById(rootView, id);
      if (passwordSegment == null) {
        break missingId;
      }

      id = R.id.relKeyPass;
      RelativeLayout relKeyPass = ViewBindings.findChildViewById(rootView, id);
      if (relKeyPass == null) {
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

      id = R.id.txtKeyPass;
      TextView txtKeyPass = ViewBindings.findChildViewById(rootView, id);
      if (txtKeyPass == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all fourteen children were found, so a
      // wrong root type surfaces as a ClassCastException.
      return new ActivityServerSshBinding((LinearLayout) rootView, back, buttonSave, etAddress, etId,
          etPort, etRemarks, etSecurity, etUdpGwPort, imgKeyPass, passwordSegment, relKeyPass,
          setting, toolbar, txtKeyPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
