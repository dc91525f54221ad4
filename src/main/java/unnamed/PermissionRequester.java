/*
 * Holds the permission launcher of an activity and the one action waiting for its answer.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function1;

public final class PermissionRequester {
    public Activity activity;
    /**
     * Takes the granted flag; a new request replaces an action still waiting.
     */
    public Function1 pendingAction;
    public ActivityResultLauncher<String> launcher;
}
