package unnamed;

import android.util.Log;

/** The app's log lines (tag "v2box"). */
public final class V2boxLog {
    private V2boxLog() {
    }

    public static void i(String message) {
        Log.i("v2box", message);
    }
}
