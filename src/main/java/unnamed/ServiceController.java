/*
 * Starts the core service for the selected server and stops it through the service's command
 * broadcast (key 4), the same command the notification's stop action sends.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import java.io.Serializable;

public final class ServiceController {
    public static final String SERVICE_CLASS = "dev.pribevia.v2box.service.CoreVpnService";

    private ServiceController() {
    }

    /**
     * Hands off to the service by class name; a missing service or a start the system refuses is
     * ignored, as the activity learns the state from the service's broadcasts.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent().setClassName(context, SERVICE_CLASS);
            ContextCompat.startForegroundService(context, intent);
        } catch (Exception ignored) {
        }
    }

    public static void stop(Context context) {
        try {
            Intent intent = new Intent("dev.pribevia.v2box.action.service");
            intent.setPackage("dev.pribevia.v2box");
            intent.putExtra("key", 4);
            intent.putExtra("content", (Serializable) "");
            context.sendBroadcast(intent);
        } catch (Exception ignored) {
        }
    }
}
