/*
 * Failure listener of a background task (kind 4: the in-app update check); the failure is only
 * logged, so a device without the store leaves the screen as it is.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class TaskFailureListener implements OnFailureListener {
    public final int kind;

    public TaskFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("dev.pribevia.v2box", "Update check failed: " + e.getMessage());
    }
}
