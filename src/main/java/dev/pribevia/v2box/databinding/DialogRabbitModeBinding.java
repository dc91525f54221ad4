/*
 * Binds the dialog_rabbit_mode layout to typed fields: a LinearLayout root, two buttons and a
 * Switch. Creation goes through inflate and then bind, or straight to bind for a tree that is
 * already inflated. bind checks the three children in the order written and throws on the first
 * one it cannot find.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class DialogRabbitModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelRabbitMode;

  @NonNull
  public final Button btnRunRabbitMode;

  /**
   * Typed as android.widget.Switch, so if the layout uses another switch class for this id, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchRabbitMode;

  private DialogRabbitModeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelRabbitMode, @NonNull Button btnRunRabbitMode,
      @NonNull Switch switchRabbitMode) {
    this.rootView = rootView;
    this.btnCancelRabbitMode = btnCancelRabbitMode;
    this.btnRunRabbitMode = btnRunRabbitMode;
    this.switchRabbitMode = switchRabbitMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRabbitModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRabbitModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rabbit_mode, parent, false);
    // attachToParent true requires a non-null parent; addView is called here because the inflate
    // call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRabbitModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel_rabbit_mode;
      Button btnCancelRabbitMode = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRabbitMode == null) {
        break missingId;
      }

      id = R.id.btn_run_rabbit_mode;
      Button btnRunRabbitMode = ViewBindings.findChildViewById(rootView, id);
      if (btnRunRabbitMode == null) {
        break missingId;
      }

      id = R.id.switch_rabbit_mode;
      Switch switchRabbitMode = ViewBindings.findChildViewById(rootView, id);
      if (switchRabbitMode == null) {
        break missingId;
      }

      return new DialogRabbitModeBinding((LinearLayout) rootView, btnCancelRabbitMode,
          btnRunRabbitMode, switchRabbitMode);
    }
    // getResourceName gives the package-qualified name. For example, if btn_cancel_rabbit_mode is
    // found but btn_run_rabbit_mode is not, the message ends with the name of btn_run_rabbit_mode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
