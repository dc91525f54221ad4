/*
 * Scans a QR code with the camera scanner (ScannerActivity) and hands the text read (or null when
 * nothing was read) to the callback given at launch.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import dev.pribevia.v2box.ui.ScannerActivity;

import kotlin.jvm.functions.Function1;

public final class CameraLauncher {
    public Function1 callback;
    public final ActivityResultLauncher<Intent> launcher;
    private final ComponentActivity activity;

    public CameraLauncher(ComponentActivity activity) {
        this.activity = activity;
        launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Function1 pending = callback;
            callback = null;
            if (pending != null) {
                Intent data = result.getData();
                pending.invoke(result.getResultCode() == Activity.RESULT_OK && data != null ? data.getStringExtra("SCAN_RESULT") : null);
            }
        });
    }

    public final void launch(Function1 callback) {
        this.callback = callback;
        launcher.launch(new Intent(activity, ScannerActivity.class));
    }
}
