/*
 * Timer tick of the Home tab: shows the whole seconds since the connection started, on the main
 * thread.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import dev.pribevia.v2box.ui.home.HomeFragment;

import java.util.TimerTask;

public final class ConnectionTimerTask extends TimerTask {
    public final long startTime;
    public final HomeFragment fragment;

    public ConnectionTimerTask(long startTime, HomeFragment fragment) {
        this.startTime = startTime;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        long seconds = (System.currentTimeMillis() - startTime) / 1000L;
        FragmentActivity activity = fragment.getActivity();
        // A tick after the fragment left its activity has no screen to update.
        if (activity != null) {
            activity.runOnUiThread(() -> fragment.updateTimerText(seconds));
        }
    }
}
