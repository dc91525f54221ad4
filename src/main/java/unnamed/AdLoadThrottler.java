/*
 * Caps how many loads run at once across all instances. Both callbacks call preload, which starts
 * a load only when the throttle setting is on, statsHelper.D() returns false and the shared
 * runningCount is below the configured maximum.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.internal.ads.zzdef;
import com.google.android.gms.internal.ads.zzdfq;

public final class AdLoadThrottler implements zzdfq, zzdef {
    /**
     * Static and always read or changed under LOCK, so every instance shares one count.
     */
    public static int runningCount;
    public final AdLoadManager manager;
    public final zzg statsHelper;
    public static final Object LOCK = new Object();

    public AdLoadThrottler(AdLoadManager loadManager, StatsStore statsStore) {
        this.manager = loadManager;
        this.statsHelper = statsStore;
    }

    public final void preload(boolean z) {
        SettingKey enabledKey = SettingKeys.THROTTLE_ENABLED;
        SettingsManager settings = SettingsManager.INSTANCE;
        if ((Boolean) settings.values.get(enabledKey) && !this.statsHelper.D()) {
            int count;
            int limit;
            synchronized (LOCK) {
                count = runningCount;
                SettingKey limitKey = SettingKeys.MAX_RUNNING_LOADS;
                limit = (Integer) settings.values.get(limitKey);
                if (count < limit) {
                    runningCount++;
                }
            }
            // only start another load while below the configured limit
            if (count < limit) {
                AdLoadManager loadManager = this.manager;
                Bundle bundle = new Bundle();
                PendingResult pending = loadManager.requestFactory.load(bundle);
                // The preload flag reaches LoadResultCallback, which is attached as a listener on
                // the pending result and run through the background executor.
                LoadResultCallback callback = new LoadResultCallback(5, loadManager, z);
                AdExecutor executor = AdExecutors.BACKGROUND;
                pending.addListener(new CallbackRunnable(pending, 0, callback), executor);
            }
        }
    }

    @Override
    public final void g() {
        // g passes true and s0 passes false; that flag is the only difference between the two
        // paths.
        preload(true);
    }

    @Override
    public final void s0(ErrorStatus errorStatus) {
        preload(false);
    }
}
