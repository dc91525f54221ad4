/*
 * Wraps a session error listener so that errors stop reaching the delegate once cancel has been
 * called; the AtomicBoolean lets cancel and delivery run on different threads.
 */
package unnamed;

import androidx.camera.core.impl.SessionConfig$ErrorListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedErrorListener implements SessionConfig$ErrorListener {
    public final SessionConfig$ErrorListener delegate;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);


    public GuardedErrorListener(SessionConfig$ErrorListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(CameraSessionError error) {
        if (!cancelled.get()) {
            delegate.a(error);
        }
    }

    public final void cancel() {
        cancelled.set(true);
    }
}
