/*
 * Runnable that delivers a lost-buffer event later to the CaptureCallback held in callbackHolder.
 * It carries the session, request, surface and frame number captured at construction, so whichever
 * thread runs the task reports exactly those values.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

public final class BufferLostTask implements Runnable {
    public final CallbackHolder callbackHolder;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final Surface surface;
    public final long frameNumber;

    public BufferLostTask(CallbackHolder callbackHolder, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Surface surface, long frameNumber) {
        this.callbackHolder = callbackHolder;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.surface = surface;
        this.frameNumber = frameNumber;
    }

    /**
     * The holder's callback must be a CameraCaptureSession.CaptureCallback. The cast happens each
     * time run executes, not at construction.
     */
    @Override
    public final void run() {
        ((CameraCaptureSession.CaptureCallback) this.callbackHolder.callback).onCaptureBufferLost(this.session, this.request, this.surface, this.frameNumber);
    }
}
