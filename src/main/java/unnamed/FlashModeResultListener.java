/*
 * Capture-result listener that completes a pending flash change once the camera reports a request
 * whose flash state matches the controller's torchEnabled flag. It reads the controller's shared
 * completer and clears it after completing, so the same future is completed only once.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl$CaptureResultListener;

public final class FlashModeResultListener implements Camera2CameraControlImpl$CaptureResultListener {
    public final FlashModeController controller;

    public FlashModeResultListener(FlashModeController flashModeController) {
        this.controller = flashModeController;
    }

    @Override // androidx.camera.camera2.internal.Camera2CameraControlImpl$CaptureResultListener
    public final boolean a(TotalCaptureResult totalCaptureResult) {
        FlashModeController flashModeController = this.controller;
        if (flashModeController.completer != null) {
            Integer num = totalCaptureResult.getRequest().get(CaptureRequest.FLASH_MODE);
            // Flash mode 2 is CaptureRequest.FLASH_MODE_TORCH; a missing key or any other mode
            // counts as torch off.
            boolean z = num != null && num.intValue() == 2;
            boolean z2 = flashModeController.torchEnabled;
            if (z == z2) {
                // Clearing the completer right after completing it means later matching results
                // find null and do nothing.
                flashModeController.completer.complete(null);
                flashModeController.completer = null;
            }
        }
        return false;
    }
}
