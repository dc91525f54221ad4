/*
 * Binds the dialog_select_log_level layout. Under a LinearLayout root it exposes five rows named
 * debug, error, info, none and warning, each made of a TextView, an ImageView with a _check id and
 * a LinearLayout, plus the TextView enableFakeDnsTitle. inflate turns the layout into views and
 * hands the root to bind, which resolves all sixteen child ids before the constructor runs. One
 * missing id is enough to abort with a NullPointerException, so callers either get a fully
 * populated object or none.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class DialogSelectLogLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row's three views are separate fields. The text, its check icon and its container are
   * looked up independently, so each can be read or changed alone.
   */
  @NonNull
  public final TextView debug;

  @NonNull
  public final ImageView debugCheck;

  @NonNull
  public final LinearLayout debugLayout;

  /**
   * The strategy dialog binding uses the same id name. Each binding resolves it only within its
   * own root, so the two do not interfere.
   */
  @NonNull
  public final TextView enableFakeDnsTitle;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView errorCheck;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView infoCheck;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView none;

  @NonNull
  public final ImageView noneCheck;

  @NonNull
  public final LinearLayout noneLayout;

  @NonNull
  public final TextView warning;

  @NonNull
  public final ImageView warningCheck;

  @NonNull
  public final LinearLayout warningLayout;

  /**
   * Parameter order must match the argument order in bind. Neighbouring parameters often share a
   * type, so swapping two TextViews or two LinearLayouts would still compile.
   */
  private DialogSelectLogLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView debug,
      @NonNull ImageView debugCheck, @NonNull LinearLayout debugLayout,
      @NonNull TextView enableFakeDnsTitle, @NonNull TextView error, @NonNull ImageView errorCheck,
      @NonNull LinearLayout errorLayout, @NonNull TextView info, @NonNull ImageView infoCheck,
      @NonNull LinearLayout infoLayout, @NonNull TextView none, @NonNull ImageView noneCheck,
      @NonNull LinearLayout noneLayout, @NonNull TextView warning,
      @NonNull ImageView warningCheck, @NonNull LinearLayout warningLayout) {
    this.rootView = rootView;
    this.debug = debug;
    this.debugCheck = debugCheck;
    this.debugLayout = debugLayout;
    this.enableFakeDnsTitle = enableFakeDnsTitle;
    this.error = error;
    this.errorCheck = errorCheck;
    this.errorLayout = errorLayout;
    this.info = info;
    this.infoCheck = infoCheck;
    this.infoLayout = infoLayout;
    this.none = none;
    this.noneCheck = noneCheck;
    this.noneLayout = noneLayout;
    this.warning = warning;
    this.warningCheck = warningCheck;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLogLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLogLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent, when given, only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.dialog_select_log_level, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLogLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception reports the
      // earliest. For example, with both info_check and warning absent, it names info_check.
      id = R.id.debug;
      TextView debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.debug_check;
      ImageView debugCheck = ViewBindings.findChildViewById(rootView, id);
      if (debugCheck == null) {
        break missingId;
      }

      // This container's id is debugLayout, unlike the snake_case ids of the other rows'
      // containers, and the layout id must keep that exact name for this reference to compile.
      id = R.id.debugLayout;
      LinearLayout debugLayout = ViewBindings.findChildViewById(rootView, id);
      if (debugLayout == null) {
        break missingId;
      }

      id = R.id.enable_fake_dns_title;
      TextView enableFakeDnsTitle = ViewBindings.findChildViewById(rootView, id);
      if (enableFakeDnsTitle == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_check;
      ImageView errorCheck = ViewBindings.findChildViewById(rootView, id);
      if (errorCheck == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_check;
      ImageView infoCheck = ViewBindings.findChildViewById(rootView, id);
      if (infoCheck == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.none;
      TextView none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.none_check;
      ImageView noneCheck = ViewBindings.findChildViewById(rootView, id);
      if (noneCheck == null) {
        break missingId;
      }

      id = R.id.none_layout;
      LinearLayout noneLayout = ViewBindings.findChildViewById(rootView, id);
      if (noneLayout == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warning_check;
      ImageView warningCheck = ViewBindings.findChildViewById(rootView, id);
      if (warningCheck == null) {
        break missingId;
      }

      id = R.id.warning_layout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // Only reached after all sixteen checks pass; the cast assumes the root is a LinearLayout.
      return new DialogSelectLogLevelBinding((LinearLayout) rootView, debug, debugCheck, debugLayout,
          enableFakeDnsTitle, error, errorCheck, errorLayout, info, infoCheck, infoLayout, none,
          noneCheck, noneLayout, warning, warningCheck, warningLayout);
    }
    // Resources.getResourceName throws NotFoundException for an unknown id, but here id is always
    // one of the R.id values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
