/*
 * Activity-result callbacks; kind 1 hands a permission answer to the requester's waiting action,
 * which runs once.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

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
        PermissionRequester requester = (PermissionRequester) target;
        Function1 action = requester.pendingAction;
        requester.pendingAction = null;
        if (action != null) {
            action.invoke(result);
        }
    }
}
