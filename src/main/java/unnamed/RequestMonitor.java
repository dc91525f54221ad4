/*
 * Keeps a shared list of completion handles for in-flight capture requests while monitoring is on.
 * wrapCallback puts a RequestListener in front of the caller's callback and records that
 * listener's handle. A DispatchTask on each handle's completion ties the listener back to this
 * monitor. awaitPending combines a snapshot of the list into one future, and cancelPending cancels
 * every entry.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/** Tracks pending capture requests so that callers can wait for them or cancel them. */
public final class RequestMonitor {
    /**
     * The one-argument constructor wraps this list as synchronized, so adds here and reads by
     * awaitPending and cancelPending can come from different threads.
     */
    public final List pending;

    public final boolean monitorEnabled;

    public RequestMonitor(boolean monitorEnabled) {
        pending = Collections.synchronizedList(new ArrayList<>());
        this.monitorEnabled = monitorEnabled;
    }

    public CameraCaptureSession.CaptureCallback wrapCallback(CameraCaptureSession.CaptureCallback originalCallback) {
        CameraCaptureSession.CaptureCallback resultCallback;

        // With monitoring off, the original callback is returned unchanged and nothing is tracked.
        if (monitorEnabled) {
            RequestListener requestListener = new RequestListener(3);
            CompletionHandle requestCompleter = (CompletionHandle) requestListener.requestCompleter;
            // Added before the completion listener is attached, so the DispatchTask always runs
            // after the handle is in the list.
            pending.add(requestCompleter);
            Log.d(
                    "RequestMonitor",
                    "RequestListener " + requestListener + " monitoring " + RequestMonitor.this);

            requestCompleter.completion.addListener(
                    new DispatchTask(6, RequestMonitor.this, requestListener, requestCompleter),
                    CameraExecutors.direct());

            resultCallback = new CaptureCallbackList(Arrays.asList(
                    new CameraCaptureSession.CaptureCallback[]{requestListener, originalCallback}));
        } else {
            resultCallback = originalCallback;
        }

        return resultCallback;
    }

    public ListenableFuture awaitPending() {
        // With nothing pending, returns a shared completed future instead of combining an empty
        // list.
        if (pending.isEmpty()) {
            return ImmediateFutures.COMPLETED;
        }

        // The snapshot keeps the combined future fixed even if pending changes afterwards.
        List copiedPending = new ArrayList<>(pending);
        CombinedFuture successful =
                new CombinedFuture(
                        new ArrayList<>(copiedPending), false, CameraExecutors.direct());
        return FutureUtils.shield(
                FutureUtils.transform(successful, new TaggedHolder(21, new ResultMapper(13)), CameraExecutors.direct()));
    }

    /**
     * Cancels all pending capture requests.
     */
    public void cancelPending() {
        LinkedList futures =
                new LinkedList<>(pending);
        while (!futures.isEmpty()) {
            // Polls a copy rather than iterating pending, so changes to pending during
            // cancel(true) cannot disturb the loop.
            Objects.requireNonNull((ListenableFuture) futures.poll()).cancel(true);
        }
    }

    /**
     * Uses the given list as it is, without adding a synchronized wrapper.
     */
    public RequestMonitor(List pending, boolean monitorEnabled) {
        this.pending = pending;
        this.monitorEnabled = monitorEnabled;
    }
}
