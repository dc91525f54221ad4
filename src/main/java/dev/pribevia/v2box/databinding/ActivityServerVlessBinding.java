/*
 * Binds the views of the activity_server_vless layout into one object, so callers reach each
 * widget through a typed final field instead of looking it up by id. Both inflate overloads build
 * the view tree and pass it to bind. bind checks the 22 required child ids one at a time in a
 * fixed order and throws at the first id it cannot find. bind can also be called directly on a
 * tree inflated some other way. The constructor is private and only bind calls it, so every
 * instance holds non-null references to all of its views.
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
 * Every field is final and set once, so a binding stays tied to the single view tree it was built
 * from. A different tree needs a new bind call.
 */
public final class ActivityServerVlessBinding implements ViewBinding {
  /**
   * The top of the tree, kept private and exposed through getRoot. bind casts whatever root it
   * receives to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the child whose resource id matches its name. Ids with underscores drop
   * them and capitalise the next letter, so et_request_host becomes etRequestHost, while
   * camel-case ids such as buttonSave are used unchanged. The field's type is the class bind
   * expects at that id.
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
  public final EditText etId;

  @NonNull
  public final EditText etPath;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etRequestHost;

  /**
   * In this binding etSecurity is an EditText, while the vmess binding has a Spinner named
   * spSecurity in its place. Code shared by both screens therefore cannot handle the security
   * field the same way.
   */
  @NonNull
  public final EditText etSecurity;

  @NonNull
  public final LinearLayout linHidingFragmentation;

  @NonNull
  public final TextView setting;

  @NonNull
  public final Spinner spFlow;

  @NonNull
  public final Spinner spHeaderType;

  @NonNull
  public final TextView spHeaderTypeTitle;

  @NonNull
  public final Spinner spNetwork;

  @NonNull
  public final Switch switchFragmentVmess;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvRequestHost;

  /**
   * Only stores its arguments and performs no lookups. Because it is private, bind is the only way
   * to get an instance, and bind reaches it only after all 22 lookups succeed.
   */
  private ActivityServerVlessBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView buttonSave, @NonNull EditText edtInterval, @NonNull EditText edtLength,
      @NonNull EditText edtPackets, @NonNull EditText etAddress, @NonNull EditText etId,
      @NonNull EditText etPath, @NonNull EditText etPort, @NonNull EditText etRemarks,
      @NonNull EditText etRequestHost, @NonNull EditText etSecurity,
      @NonNull LinearLayout linHidingFragmentation, @NonNull TextView setting, @NonNull Spinner spFlow,
      @NonNull Spinner spHeaderType, @NonNull TextView spHeaderTypeTitle, @NonNull Spinner spNetwork,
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
    this.etSecurity = etSecurity;
    this.linHidingFragmentation = linHidingFragmentation;
    this.setting = setting;
    this.spFlow = spFlow;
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
  public static ActivityServerVlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerVlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, so the returned View is the layout's own root and
    // never the parent. A non-null parent only supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_server_vless, parent, false);
    // Attaching by hand afterwards keeps root as the view that gets bound. If attachToParent is
    // true while parent is null, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerVlessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and break leaves the
    // labelled block, id still holds the id that failed. Only the first missing view is reported.
    // For example, if back is found but buttonSave is not, id equals R.id.buttonSave at the break
    // and the message names buttonSave.
    missingId: {
      id = R.id.back;
      // ViewBindings.findChildViewById searches below rootView and returns null rather than
      // throwing when the id is absent. That null is what routes control to the error path. The
      // result is cast to the local's type, so a view of another class at this id throws
      // ClassCastException instead.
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

      id = R.id.et_security;
      EditText etSecurity = ViewBindings.findChildViewById(rootView, id);
      if (etSecurity == null) {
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

      id = R.id.sp_flow;
      Spinner spFlow = ViewBindings.findChildViewById(rootView, id);
      if (spFlow == null) {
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

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityServerVlessBinding((LinearLayout) rootView, back, buttonSave, edtInterval,
          edtLength, edtPackets, etAddress, etId, etPath, etPort, etRemarks, etRequestHost,
          etSecurity, linHidingFragmentation, setting, spFlow, spHeaderType, spHeaderTypeTitle,
          spNetwork, switchFragmentVmess, toolbar, tvPath, tvRequestHost);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable name of the
    // form package:id/entry, for example ending in id/tv_path when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see a NullPointerException carrying the resource name when the layout lacks
    // a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
