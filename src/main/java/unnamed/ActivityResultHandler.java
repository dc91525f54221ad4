/*
 * Activity results of MainActivity: kind 0 is the VPN consent (granted starts the connection),
 * kind 1 any other screen it started, after which the server lists are reloaded.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import dev.pribevia.v2box.ui.MainActivity;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;
    public final int kind;

    public ActivityResultHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (kind == 0) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                activity.startConnection();
            }
            return;
        }
        activity.getServersViewModel().reloadServers();
        ServerListViewModel.reloadConfigs$default(activity.getServerListViewModel(), null, false, null, 31);
    }
}
