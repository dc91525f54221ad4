/*
 * Attach-state listener for one view. It re-executes the current request each time the view is
 * attached and disposes it on detach. With no current request, both events do nothing.
 */
package unnamed;

import android.view.View;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public boolean attached;
    public MigrationSet pendingAttach;
    public StateHolder pendingCallback;
    public RequestDelegate currentRequest;
    public final View view;

    public ViewAttachListener(View view) {
        this.view = view;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        RequestDelegate currentRequest = this.currentRequest;
        if (currentRequest == null) {
            return;
        }
        // attached is set only when a request exists. The request runs on its own executor, and
        // the view argument is not used.
        attached = true;
        currentRequest.executor.execute(currentRequest.request);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        RequestDelegate currentRequest = this.currentRequest;
        if (currentRequest != null) {
            // Disposing keeps the reference and leaves attached unchanged, so a later attach
            // executes the same request again.
            currentRequest.dispose();
        }
    }
}
