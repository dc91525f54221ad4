/*
 * The status (kind 0) and ping (kind 1) texts of MainActivity: while connected, a tap measures the
 * connection delay through the service; the answer arrives as the status text.
 */
package unnamed;

import android.view.View;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (Boolean.TRUE.equals(activity.getServersViewModel().runningState().getValue())) {
            activity.getBinding().footerText.setText(R.string.connection_test_testing);
            activity.getServersViewModel().sendServiceIntent();
        }
    }
}
