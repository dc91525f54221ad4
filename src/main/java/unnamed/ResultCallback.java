/*
 * Activity-result callbacks; kind 0 hands the config file the Configs tab's picker chose to its
 * import, kind 1 a permission answer to the requester's waiting action, which runs once.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import kotlin.jvm.functions.Function1;

public final class ResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (kind == 0) {
            // Nothing chosen gives null, which imports nothing.
            if (result != null) {
                ((ConfigsFragment) target).importWithPassword((Uri) result, null);
            }
            return;
        }
        PermissionRequester requester = (PermissionRequester) target;
        Function1 action = requester.pendingAction;
        requester.pendingAction = null;
        if (action != null) {
            action.invoke(result);
        }
    }
}
