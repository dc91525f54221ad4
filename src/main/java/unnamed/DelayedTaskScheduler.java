/*
 * Runs each task once after a delay on one dedicated background thread, so tasks never run at the
 * same time.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzghg;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DelayedTaskScheduler
implements zzghg {
    public final ScheduledExecutorService scheduler;

    public DelayedTaskScheduler() {
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    public final void a(Runnable runnable, long delayMillis) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // The returned future is discarded. A task cannot be cancelled from here, and an exception
        // it throws stays inside that future.
        this.scheduler.schedule(runnable, delayMillis, timeUnit);
    }

    @Override
    public final void b() {
    }
}
