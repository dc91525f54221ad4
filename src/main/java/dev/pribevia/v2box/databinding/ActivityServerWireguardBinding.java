/*
 * Binds the activity_server_wireguard layout to an object with a typed final field for each of its
 * nine required child views. The inflate overloads build the tree and pass it to bind. bind
 * resolves each id in order and throws, naming the id, as soon as one is missing. The constructor
 * is reached only through bind, so no field is ever null.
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

/**
 * All fields are final and assigned once, so the binding refers to one view tree for its whole
 * life.
 */
public final class ActivityServerWireguardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the layout root to be a LinearLayout because it casts to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Each field matches its layout id in camel case (et_preshared_key becomes etPresharedKey) and
   * must have the view class declared here.
   */
  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etLocalAddress;

  @NonNull
  public final EditText etLocalMtu;

  @NonNull
  public final EditText etPresharedKey;

  @NonNull
  public final EditText etPublicKey;

  @NonNull
  public final EditText etReserved1;

  @NonNull
  public final TextView setting;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the ten references only. Because the constructor is private, only bind builds
   * instances, after checking every view.
   */
  private ActivityServerWireguardBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull EditText etId, @NonNull EditText etLocalAddress, @NonNull EditText etLocalMtu,
      @NonNull EditText etPresharedKey, @NonNull EditText etPublicKey, @NonNull EditText etReserved1,
      @NonNull TextView setting, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.etId = etId;
    this.etLocalAddress = etLocalAddress;
    this.etLocalMtu = etLocalMtu;
    this.etPresharedKey = etPresharedKey;
    this.etPublicKey = etPublicKey;
    this.etReserved1 = etReserved1;
    this.setting = setting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerWireguardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerWireguardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout's root, the view that bind
    // needs.
    View root = inflater.inflate(R.layout.activity_server_wireguard, parent, false);
    // Attaching separately keeps root as the bound view. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerWireguardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it pointing at the first view that
    // could not be found. For example, if et_local_mtu is absent, the exception names it, and the
    // later lookups never run.
    missingId: {
      id = R.id.back;
      // findChildViewById yields null when the id is absent below rootView, which leads to the
      // break.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_local_address;
      EditText etLocalAddress = ViewBindings.findChildViewById(rootView, id);
      if (etLocalAddress == null) {
        break missingId;
      }

      id = R.id.et_local_mtu;
      EditText etLocalMtu = ViewBindings.findChildViewById(rootView, id);
      if (etLocalMtu == null) {
        break missingId;
      }

      id = R.id.et_preshared_key;
      EditText etPresharedKey = ViewBindings.findChildViewById(rootView, id);
      if (etPresharedKey == null) {
        break missingId;
      }

      id = R.id.et_public_key;
      EditText etPublicKey = ViewBindings.findChildViewById(rootView, id);
      if (etPublicKey == null) {
        break missingId;
      }

      id = R.id.et_reserved1;
      EditText etReserved1 = ViewBindings.findChildViewById(rootView, id);
      if (etReserved1 == null) {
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

      // Reached only with all nine views present. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityServerWireguardBinding((LinearLayout) rootView, back, etId, etLocalAddress,
          etLocalMtu, etPresharedKey, etPublicKey, etReserved1, setting, toolbar);
    }
    // Converts the failing id to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
