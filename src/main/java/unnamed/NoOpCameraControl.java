/*
 * Implements the camera control interface with no camera behind it. Every setter ignores its
 * argument, the config getter returns null, the two future-returning calls hand back an already
 * completed future with a null result, and the crop query returns an empty Rect.
 */
package unnamed;

import android.graphics.Rect;

import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.Config;

import com.google.common.util.concurrent.ListenableFuture;

public final class NoOpCameraControl implements CameraControlInternal {
    @Override // androidx.camera.core.impl.CameraControlInternal
    public final Config g() {
        return null;
    }

    @Override // androidx.camera.core.impl.CameraControlInternal
    public final void a(Config config) {
    }

    @Override // androidx.camera.core.impl.CameraControlInternal
    public final void i() {
    }

    @Override // androidx.camera.core.impl.CameraControlInternal
    public final ListenableFuture f(boolean z) {
        return CompletedFuture.NULL_RESULT;
    }

    @Override // androidx.camera.core.impl.CameraControlInternal
    public final void d(int i) {
    }

    @Override // androidx.camera.core.impl.CameraControlInternal
    public final ListenableFuture b(float f) {
        return CompletedFuture.NULL_RESULT;
    }

    @Override // androidx.camera.core.impl.CameraControlInternal
    public final Rect c() {
        return new Rect();
    }

    @Override // androidx.camera.core.impl.CameraControlInternal
    public final void e(CaptureOptions options) {
    }
}
