package unnamed;

import android.content.Context;

import androidx.work.WorkManager;

public final class WorkManagerSetup {
    /** Initializes WorkManager with the holder's configuration, once per process. */
    public static void initialize(Context context, ServiceConfigHolder holder) {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, holder.configuration);
        }
    }
}
