package unnamed;

import android.content.DialogInterface;

import dev.pribevia.v2box.ui.ServerActivity;

/** Dialog button handler; kind 4 is the server editor's confirmed delete: remove and close. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 4) {
            ServerActivity activity = (ServerActivity) target;
            ServerStorage.removeProfile(activity.getProfileGuid());
            activity.finish();
        }
    }
}
