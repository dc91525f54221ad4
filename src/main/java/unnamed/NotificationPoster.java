package unnamed;

import android.app.Notification;
import android.app.Service;
import android.util.Log;

/** Posts a service's notification and makes the service a foreground one. */
public final class NotificationPoster {
    private NotificationPoster() {
    }

    /** False when the system refuses (e.g. a start from the background, API 31 and later). */
    public static boolean startForeground(Service service, int id, Notification notification) {
        try {
            service.startForeground(id, notification);
            return true;
        } catch (RuntimeException e) {
            Log.e("dev.pribevia.v2box", "startForeground failed: " + e.getMessage());
            return false;
        }
    }
}
