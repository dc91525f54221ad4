/*
 * Starts the core service for the selected server and stops it through the service's command
 * broadcast (key 4), the same command the notification's stop action sends.
 */
package unnamed;

import android.content.Context;

public final class ServiceController {
    public static final String SERVICE_CLASS = "dev.pribevia.v2box.service.CoreVpnService";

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
