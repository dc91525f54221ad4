/*
 * Answer to a permission request (kind 2): runs the waiting action when the permission was granted,
 * otherwise tells the user which permission is missing.
 */
package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionResultCallback implements Function1 {
    public final int kind;
    public final Function0 action;
    public final PermissionRequester requester;
    public final AppPermission permission;

    public PermissionResultCallback(int kind, Function0 action, PermissionRequester requester, AppPermission permission) {
        this.kind = kind;
        this.action = action;
        this.requester = requester;
        this.permission = permission;
    }

    @Override
    public final Object invoke(Object granted) {
        if (Boolean.TRUE.equals(granted)) {
            action.invoke();
        } else {
            UriUtils.showToast(requester.activity, "Permission denied: " + permission.name());
        }
        return Unit.INSTANCE;
    }
}
