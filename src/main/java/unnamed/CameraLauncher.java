/*
 * Scans a QR code with the camera scanner and hands the text read (or null when nothing was read)
 * to the callback given at launch.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import io.github.g00fy2.quickie.QRResult;
import io.github.g00fy2.quickie.ScanQRCode;

import kotlin.jvm.functions.Function1;

public final class CameraLauncher {
    public Function1 callback;
    public final ActivityResultLauncher<Void> launcher;

    public CameraLauncher(ComponentActivity activity) {
        launcher = activity.registerForActivityResult(new ScanQRCode(), result -> {
            Function1 pending = callback;
            callback = null;
            if (pending != null) {
                pending.invoke(result instanceof QRResult.QRSuccess ? ((QRResult.QRSuccess) result).getContent().getRawValue() : null);
            }
        });
    }

    public final void launch(Function1 callback) {
        this.callback = callback;
        launcher.launch(null);
    }
}
