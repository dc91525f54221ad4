/*
 * Builds a new ScheduledTaskRunner on each call to b(), from the scheduled executor, clock and
 * task tracker that its three providers return.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.zzikg;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory implements zzikg {
    public final ObjectProvider scheduledServiceProvider;
    public final ObjectProvider clockProvider;
    public final ObjectProvider trackerProvider;

    public SchedulerFactory(ObjectProvider scheduledServiceProvider, ObjectProvider clockProvider, ObjectProvider trackerProvider) {
        this.scheduledServiceProvider = scheduledServiceProvider;
        this.clockProvider = clockProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final ScheduledTaskRunner b() {
        // The providers are read at call time, not in the constructor, so each runner gets
        // whatever they supply at that moment. A cast fails if a provider yields another type.
        return new ScheduledTaskRunner((ScheduledExecutorService) this.scheduledServiceProvider.get(), (Clock) this.clockProvider.get(), (AdTaskTracker) this.trackerProvider.get());
    }
}
