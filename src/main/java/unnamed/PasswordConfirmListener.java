package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import dev.pribevia.v2box.ui.UrlSchemeActivity;

/**
 * Confirm button of the import password dialog opened from another app (kind 2): an empty
 * password is refused, otherwise the dialog closes and the file is imported with it.
 */
public final class PasswordConfirmListener implements View.OnClickListener {
    private final EditText passwordInput;
    private final Dialog dialog;
    private final UrlSchemeActivity activity;
    private final Uri uri;

    public PasswordConfirmListener(EditText passwordInput, Dialog dialog, UrlSchemeActivity activity, Uri uri, int kind) {
        this.passwordInput = passwordInput;
        this.dialog = dialog;
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        String password = passwordInput != null ? passwordInput.getText().toString() : "";
        if (password.isEmpty()) {
            CoroutineHelpers.showToast(activity, "Password cannot be empty");
            return;
        }
        dialog.dismiss();
        activity.importWithPassword(uri, password);
    }
}
