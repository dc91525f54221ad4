package unnamed;

import android.content.Context;

/** Starts and stops the tunnel for the screens (the work is CoreServiceManager's). */
public final class ServiceController {
    private ServiceController() {
    }

    /** Starts the tunnel service for the selected profile; false without one. */
    public static boolean start(Context context) {
        return CoreServiceManager.startService(context);
    }

    public static void stop(Context context) {
        CoreServiceManager.stopService(context);
    }
}
