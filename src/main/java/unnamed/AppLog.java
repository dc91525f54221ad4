package unnamed;

import android.util.Log;

/** The app's log lines. */
public final class AppLog {
    public static final String TAG = "dev.pribevia.v2box";

    private AppLog() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
