package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.ServerActivity;

/**
 * Click on the SSH key-file icon (kind 4): with a key loaded it drops the key and restores the
 * pick icon, otherwise it opens the document picker for a key file.
 */
public final class KeyFileClickListener implements View.OnClickListener {
    public final TextView keyName;
    public final ImageView icon;
    public final ServerActivity activity;
    public final int kind;

    public KeyFileClickListener(TextView keyName, ImageView icon, ServerActivity activity, int kind) {
        this.keyName = keyName;
        this.icon = icon;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String key = activity.sshKeyPassword;
        if (key != null && key.length() > 0) {
            activity.sshKeyPassword = null;
            keyName.setText("");
            icon.setImageResource(R.drawable.ic_key_file);
            return;
        }
        activity.filePickerLauncher.launch(new String[]{"*/*"});
    }
}
