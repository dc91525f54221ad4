package unnamed;

import android.app.Activity;
import android.view.View;

/** Click on a settings screen's toolbar; kind 2 is the back arrow, which closes the screen. */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ActivityClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
