/*
 * MainActivity's connection start and stop: hands both to CoreServiceManager, which starts the
 * tunnel service for the selected server and stops it through the service's command broadcast.
 */
package unnamed;

import android.content.Context;

public final class ServiceController {
    private ServiceController() {
    }

    /**
     * Starts the tunnel service (CoreServiceManager) for the selected profile; false, with nothing
     * started, without one. The activity learns the state from the service's broadcasts.
     */
    public static boolean start(Context context) {
        return CoreServiceManager.startService(context);
    }

    public static void stop(Context context) {
        CoreServiceManager.stopService(context);
    }
}
