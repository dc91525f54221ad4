package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import dev.pribevia.v2box.ui.UrlSchemeActivity;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;

/**
 * Confirm button of the import password dialog, opened from the Configs tab (kind 0) or from
 * another app (kind 2): an empty password is refused, otherwise the dialog closes and the file is
 * imported with it.
 */
public final class PasswordConfirmListener implements View.OnClickListener {
    private final EditText passwordInput;
    private final Dialog dialog;
    private final Object target;
    private final Uri uri;
    private final int kind;

    public PasswordConfirmListener(EditText passwordInput, Dialog dialog, UrlSchemeActivity activity, Uri uri, int kind) {
        this(passwordInput, dialog, (Object) activity, uri, kind);
    }

    public PasswordConfirmListener(EditText passwordInput, Dialog dialog, ConfigsFragment fragment, Uri uri, int kind) {
        this(passwordInput, dialog, (Object) fragment, uri, kind);
    }

    private PasswordConfirmListener(EditText passwordInput, Dialog dialog, Object target, Uri uri, int kind) {
        this.passwordInput = passwordInput;
        this.dialog = dialog;
        this.target = target;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String password = passwordInput != null ? passwordInput.getText().toString() : "";
        if (password.isEmpty()) {
            CoroutineHelpers.showToast(view.getContext(), "Password cannot be empty");
            return;
        }
        dialog.dismiss();
        if (kind == 0) {
            ((ConfigsFragment) target).importWithPassword(uri, password);
        } else {
            ((UrlSchemeActivity) target).importWithPassword(uri, password);
        }
    }
}
