package unnamed;

import android.util.Log;

/** The app's log lines (tag "v2box"). */
public final class Logger2 {
    private Logger2() {
    }

    public static void i(String message) {
        Log.i("v2box", message);
    }
}
