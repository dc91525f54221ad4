/*
 * Binds the activity_server_vmess layout to one object with a typed final field for each of its 23
 * required child views. The inflate overloads create the tree and always finish in bind. bind
 * looks up each id in a fixed order and throws when one is absent, naming the first id that
 * failed. Because the constructor is private and called only from bind, a binding never exists
 * with a null view field. The views match the vless binding except for etAlterId, tvAlterId and a
 * Spinner spSecurity, where vless has spFlow and an EditText etSecurity.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

/**
 * Immutable after construction: the fields always point at views inside the one tree that was
 * passed to bind.
 */
public final class ActivityServerVmessBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts it to LinearLayout, so the layout root must
   * be one, or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is named after its view id, using the camel-case form of ids that contain
   * underscores (et_alterId becomes etAlterId). Its declared type must match the view class in the
   * layout, or the lookup in bind fails its cast.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final EditText edtInterval;

  @NonNull
  public final EditText edtLength;

  @NonNull
  public final EditText edtPackets;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAlterId;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etPath;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etRequestHost;

  @NonNull
  public final LinearLayout linHidingFragmentation;

  @NonNull
  public final TextView setting;

  @NonNull
  public final Spinner spHeaderType;

  @NonNull
  public final TextView spHeaderTypeTitle;

  @NonNull
  public final Spinner spNetwork;

  /**
   * Security here is chosen from a Spinner, not typed into an EditText as in the vless binding.
   */
  @NonNull
  public final Spinner spSecurity;

  @NonNull
  public final Switch switchFragmentVmess;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlterId;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvRequestHost;

  /**
   * A plain assignment of all 24 references. Validity of these references rests entirely on bind,
   * which is the only caller.
   */
  private ActivityServerVmessBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView buttonSave, @NonNull EditText edtInterval, @NonNull EditText edtLength,
      @NonNull EditText edtPackets, @NonNull EditText etAddress, @NonNull EditText etAlterId,
      @NonNull EditText etId, @NonNull EditText etPath, @NonNull EditText etPort,
      @NonNull EditText etRemarks, @NonNull EditText etRequestHost,
      @NonNull LinearLayout linHidingFragmentation, @NonNull TextView setting,
      @NonNull Spinner spHeaderType, @NonNull TextView spHeaderTypeTitle, @NonNull Spinner spNetwork,
      @NonNull Spinner spSecurity, @NonNull Switch switchFragmentVmess, @NonNull Toolbar toolbar,
      @NonNull TextView tvAlterId, @NonNull TextView tvPath, @NonNull TextView tvRequestHost) {
    this.rootView = rootView;
    this.back = back;
    this.buttonSave = buttonSave;
    this.edtInterval = edtInterval;
    this.edtLength = edtLength;
    this.edtPackets = edtPackets;
    this.etAddress = etAddress;
    this.etAlterId = etAlterId;
    this.etId = etId;
    this.etPath = etPath;
    this.etPort = etPort;
    this.etRemarks = etRemarks;
    this.etRequestHost = etRequestHost;
    this.linHidingFragmentation = linHidingFragmentation;
    this.setting = setting;
    this.spHeaderType = spHeaderType;
    this.spHeaderTypeTitle = spHeaderTypeTitle;
    this.spNetwork = spNetwork;
    this.spSecurity = spSecurity;
    this.switchFragmentVmess = switchFragmentVmess;
    this.toolbar = toolbar;
    this.tvAlterId = tvAlterId;
    this.tvPath = tvPath;
    this.tvRequestHost = tvRequestHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerVmessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerVmessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned View the layout's root, which is the
    // view bind expects. Passing true would return parent instead.
    View root = inflater.inflate(R.layout.activity_server_vmess, parent, false);
    // The view is added to parent only after inflation. A true flag with a null parent throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerVmessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is left either by the return at its end or by a break on the first null.
    // Because id is set just before each lookup, the code after the block always knows which view
    // was missing. For example, if etAlterId is absent, id is R.id.et_alterId when the break runs.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null for an id that is not present below rootView. The null
      // checks then turn that into the error path rather than letting a null reach the
      // constructor.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.edtInterval;
      EditText edtInterval = ViewBindings.findChildViewById(rootView, id);
      if (edtInterval == null) {
        break missingId;
      }

      id = R.id.edtLength;
      EditText edtLength = ViewBindings.findChildViewById(rootView, id);
      if (edtLength == null) {
        break missingId;
      }

      id = R.id.edtPackets;
      EditText edtPackets = ViewBindings.findChildViewById(rootView, id);
      if (edtPackets == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_alterId;
      EditText etAlterId = ViewBindings.findChildViewById(rootView, id);
      if (etAlterId == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_path;
      EditText etPath = ViewBindings.findChildViewById(rootView, id);
      if (etPath == null) {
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

      id = R.id.et_request_host;
      EditText etRequestHost = ViewBindings.findChildViewById(rootView, id);
      if (etRequestHost == null) {
        break missingId;
      }

      id = R.id.lin_hiding_fragmentation;
      LinearLayout linHidingFragmentation = ViewBindings.findChildViewById(rootView, id);
      if (linHidingFragmentation == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.sp_header_type;
      Spinner spHeaderType = ViewBindings.findChildViewById(rootView, id);
      if (spHeaderType == null) {
        break missingId;
      }

      id = R.id.sp_header_type_title;
      TextView spHeaderTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (spHeaderTypeTitle == null) {
        break missingId;
      }

      id = R.id.sp_network;
      Spinner spNetwork = ViewBindings.findChildViewById(rootView, id);
      if (spNetwork == null) {
        break missingId;
      }

      id = R.id.sp_security;
      Spinner spSecurity = ViewBindings.findChildViewById(rootView, id);
      if (spSecurity == null) {
        break missingId;
      }

      id = R.id.switchFragmentVmess;
      Switch switchFragmentVmess = ViewBindings.findChildViewById(rootView, id);
      if (switchFragmentVmess == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_alterId;
      TextView tvAlterId = ViewBindings.findChildViewById(rootView, id);
      if (tvAlterId == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_request_host;
      TextView tvRequestHost = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestHost == null) {
        break missingId;
      }

      // Only reached after all lookups succeed. The LinearLayout cast is the last thing that can
      // still throw.
      return new ActivityServerVmessBinding((LinearLayout) rootView, back, buttonSave, edtInterval,
          edtLength, edtPackets, etAddress, etAlterId, etId, etPath, etPort, etRemarks,
          etRequestHost, linHidingFragmentation, setting, spHeaderType, spHeaderTypeTitle,
          spNetwork, spSecurity, switchFragmentVmess, toolbar, tvAlterId, tvPath, tvRequestHost);
    }
    // getResourceName converts the failing numeric id into its package:id/entry name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view. The thrown type is NullPointerException and its
    // message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
