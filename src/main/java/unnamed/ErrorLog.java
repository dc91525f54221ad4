package unnamed;

import android.util.Log;

/** Reports a failure the caller recovers from. */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void report(String message) {
        Log.e(AppLog.TAG, message);
    }
}
