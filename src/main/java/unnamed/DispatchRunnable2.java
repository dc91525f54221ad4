/*
 * Runs one of several deferred actions chosen by kind, with first and second as its operands, so
 * one Runnable type can be posted for all of them. Kind 0 sends a camera event to the consumer
 * held in an atomic reference, kinds 1 and 2 pass a synchronized capture session on, kind 3 clears
 * a finished preview request, kind 4 dispatches a pending event, and any other kind runs a
 * runnable and then signals completion.
 */
package unnamed;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;
import androidx.core.util.Consumer;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable2 implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int kind;
    /**
     * The operand types depend on kind; run() casts them without checks, so a mismatch throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;

    public DispatchRunnable2(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                StateSource source = (StateSource) this.first;
                ((Consumer) ((AtomicReference) this.second).get()).accept(new CameraEvent(source));
                return;
            case 1:
                androidx.camera.camera2.internal.p sessionBase = (androidx.camera.camera2.internal.p) this.first;
                SynchronizedCaptureSession synchronizedCaptureSession = (SynchronizedCaptureSession) this.second;
                // requireNonNull throws before the call when f is unset.
                Objects.requireNonNull(sessionBase.f);
                sessionBase.f.p(synchronizedCaptureSession);
                return;
            case 2:
                androidx.camera.camera2.internal.p closingSession = (ClosableCaptureSession) this.first;
                SynchronizedCaptureSession synchronizedCaptureSession2 = (SynchronizedCaptureSession) this.second;
                SessionRegistry registry = closingSession.b;
                // Both sets are updated under the registry lock, so other holders of that lock
                // never see the session in one set but not the other.
                synchronized (registry.lock) {
                    ((LinkedHashSet) registry.sessions).remove(closingSession);
                    ((LinkedHashSet) registry.pendingSessions).remove(closingSession);
                }
                closingSession.p(synchronizedCaptureSession2);
                // The closed callback is forwarded only when g is set; otherwise a warning is
                // logged instead.
                if (closingSession.g != null) {
                    Objects.requireNonNull(closingSession.f);
                    closingSession.f.l(synchronizedCaptureSession2);
                    return;
                }
                StringBuilder sb = new StringBuilder();
                sb.append("[");
                sb.append(closingSession);
                sb.append("] Cannot call onClosed() when the CameraCaptureSession is not correctly configured.");
                CameraLog.warn("SyncCaptureSessionBase", sb.toString());
                return;
            case 3:
                androidx.camera.view.g viewImpl = (androidx.camera.view.g) this.first;
                PreviewSurfaceRequest request = (PreviewSurfaceRequest) this.second;
                PreviewSurfaceRequest currentRequest = viewImpl.h;
                // The comparison is by identity: the fields are cleared only if the finished
                // request is still the current one, so a newer request set in the meantime stays.
                if (currentRequest != null && currentRequest == request) {
                    viewImpl.h = null;
                    viewImpl.g = null;
                }
                androidx.camera.view.a pendingView = viewImpl.l;
                // The object in l is run once and then dropped, so a later call cannot run it
                // again.
                if (pendingView != null) {
                    pendingView.a();
                    viewImpl.l = null;
                    return;
                }
                return;
            case 4:
                ViewModelProviderHolder holder = (ViewModelProviderHolder) this.first;
                PendingEvent event = (PendingEvent) this.second;
                ((EventDispatcher) holder.dispatcher).dispatch(event, 3);
                return;
            default:
                Runnable runnable = (Runnable) this.first;
                CompletionSignal completion = (CompletionSignal) this.second;
                try {
                    runnable.run();
                    return;
                } finally {
                    completion.signal();
                }
        }
    }
}
