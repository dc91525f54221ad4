package unnamed;

import android.app.Activity;

/** The screen a list adapter opens other screens from and reports back to. */
public final class ActivityHolder {
    public final Activity target;

    public ActivityHolder(Activity target) {
        this.target = target;
    }
}
