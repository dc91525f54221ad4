/*
 * MainActivity's connection start and stop: hands both to CoreServiceManager, which starts the
 * tunnel service for the selected server and stops it through the service's command broadcast.
 */
package unnamed;

import android.content.Context;

public final class ServiceController {
    private ServiceController() {
    }

    public static void start(Context context) {
        CoreServiceManager.startService(context);
    }

    public static void stop(Context context) {
        CoreServiceManager.stopService(context);
    }
}
