package unnamed;

import android.content.Context;

import androidx.work.WorkManager;

public final class ServiceBinder2 {
    /** Initializes WorkManager with the holder's configuration, once per process. */
    public static void bind(Context context, ServiceConfigHolder holder) {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, holder.configuration);
        }
    }
}
