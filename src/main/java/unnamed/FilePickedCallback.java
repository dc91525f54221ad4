package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.ServerActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The SSH key file picked in the server form (kind 3): its text becomes the key the profile
 * stores as its password, its name is shown in the key-file row and the icon turns to delete.
 */
public final class FilePickedCallback implements ActivityResultCallback<Uri> {
    public final int kind;
    public final ServerActivity activity;

    public FilePickedCallback(int kind, ServerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // A cancelled picker gives null and changes nothing
        if (uri == null) {
            return;
        }
        String text;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            UriUtils.toastError(activity, R.string.toast_failure);
            return;
        }
        String name = uri.getLastPathSegment();
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
            int column = cursor != null ? cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) : -1;
            if (column >= 0 && cursor.moveToFirst()) {
                name = cursor.getString(column);
            }
        } catch (RuntimeException ignored) {
            // the path segment stands in for the name
        }
        activity.sshKeyPassword = text;
        ((TextView) activity.findViewById(R.id.txtKeyPass)).setText(name);
        ((ImageView) activity.findViewById(R.id.imgKeyPass)).setImageResource(R.drawable.baseline_delete_outline_24);
    }
}
