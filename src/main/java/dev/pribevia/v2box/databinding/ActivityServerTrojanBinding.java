/*
 * Exposes the twenty child views of activity_server_trojan, and its LinearLayout root, as public
 * final fields. inflate always builds the tree detached, optionally adds it to the parent, then
 * hands it to bind. bind resolves the views in a fixed order and throws NullPointerException on
 * the first missing id. Besides the address, port, path and host fields, it binds a Switch, three
 * edt-prefixed EditTexts and a nested LinearLayout, linHidingFragmentation. The binding keeps only
 * these references and never changes them after construction.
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

public final class ActivityServerTrojanBinding implements ViewBinding {
  /**
   * Same type as linHidingFragmentation but a different view: this is the view passed to bind,
   * while linHidingFragmentation is a LinearLayout found by id beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView buttonSave;

  /**
   * This field name mirrors the camelCase id R.id.edtInterval, as edtLength and edtPackets do. The
   * et-prefixed fields mirror snake_case ids such as et_address.
   */
  @NonNull
  public final EditText edtInterval;

  @NonNull
  public final EditText edtLength;

  @NonNull
  public final EditText edtPackets;

  @NonNull
  public final EditText etAddress;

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
   * Typed as android.widget.Switch. The layout must declare a class assignable to Switch under
   * this id, or the assignment in bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final Switch switchFragmentVmess;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvRequestHost;

  /**
   * Twenty-one parameters: the root, then the twenty children in the same order that bind looks
   * them up.
   */
  private ActivityServerTrojanBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView buttonSave, @NonNull EditText edtInterval, @NonNull EditText edtLength,
      @NonNull EditText edtPackets, @NonNull EditText etAddress, @NonNull EditText etId,
      @NonNull EditText etPath, @NonNull EditText etPort, @NonNull EditText etRemarks,
      @NonNull EditText etRequestHost, @NonNull LinearLayout linHidingFragmentation,
      @NonNull TextView setting, @NonNull Spinner spHeaderType,
      @NonNull TextView spHeaderTypeTitle, @NonNull Spinner spNetwork,
      @NonNull Switch switchFragmentVmess, @NonNull Toolbar toolbar, @NonNull TextView tvPath,
      @NonNull TextView tvRequestHost) {
    this.rootView = rootView;
    this.back = back;
    this.buttonSave = buttonSave;
    this.edtInterval = edtInterval;
    this.edtLength = edtLength;
    this.edtPackets = edtPackets;
    this.etAddress = etAddress;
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
    this.switchFragmentVmess = switchFragmentVmess;
    this.toolbar = toolbar;
    this.tvPath = tvPath;
    this.tvRequestHost = tvRequestHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerTrojanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_
    // sizes are dropped until the caller attaches it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerTrojanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root. Adding it to the parent
    // afterwards gives the same attachment, while bind still receives the right view.
    View root = inflater.inflate(R.layout.activity_server_trojan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerTrojanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With several ids missing, only the first in lookup order is reported. For example, if both
    // edtLength and tv_path are gone, the break at edtLength ends the block, so the message names
    // edtLength.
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
      // Looked up from rootView like every other field; bind does not check which views sit inside
      // this container.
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

      // Reached only when all twenty lookups returned views. The root cast runs last, so a root
      // that is not a LinearLayout is reported as a ClassCastException only after every child was
      // found.
      return new ActivityServerTrojanBinding((LinearLayout) rootView, back, buttonSave, edtInterval,
          edtLength, edtPackets, etAddress, etId, etPath, etPort, etRemarks, etRequestHost,
          linHidingFragmentation, setting, spHeaderType, spHeaderTypeTitle, spNetwork,
          switchFragmentVmess, toolbar, tvPath, tvRequestHost);
    }
    // getResourceName gives the full package:type/entry string for the id, for example one ending
    // in id/edtLength in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
