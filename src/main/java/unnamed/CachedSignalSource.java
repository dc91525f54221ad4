/*
 * Caches the future returned by a delegate signal source, so repeated a() calls reuse it until it
 * expires. With the asyncSignalCache flag off, a missing or expired entry is simply replaced and
 * the new future returned. With the flag on, a fixed-delay refresh task may be scheduled once, and
 * the first call fills the cache under a lock. Then, while no refresh task is scheduled, an
 * expired entry is replaced, but the old future is still returned when serveStaleSignal is set.
 * cachedValue holds the current CachedSignal; refreshScheduled records whether the task was
 * started.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.zzfax;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class CachedSignalSource implements zzfax {
    public final Clock clock;
    public final zzfax delegate;
    public final long refreshInterval;
    public final Executor executor;
    public final EventLogger eventLogger;
    public final AtomicReference cachedValue = new AtomicReference();
    public final AtomicReference refreshScheduled;

    public CachedSignalSource(zzfax source, long refreshInterval, Clock clock, TaskExecutor executor, EventLogger eventLogger) {
        this.clock = clock;
        delegate = source;
        this.refreshInterval = refreshInterval;
        this.executor = executor;
        this.eventLogger = eventLogger;
        refreshScheduled = new AtomicReference(Boolean.FALSE);
    }

    @Override
    public final ListenableFuture a() {
        ConfigKey key = ConfigKeys.asyncSignalCache;
        ConfigRegistry registry = ConfigRegistry.instance;
        CachedSignal signal;
        if (!(Boolean) registry.flags.get(key)) {
            AtomicReference ref = cachedValue;
            signal = (CachedSignal) ref.get();
            if (signal != null) {
                Clock signalClock = signal.clock;
                // An entry counts as fresh while expiresAt is not before its clock's b() reading,
                // so equality still counts as fresh.
                if (signal.expiresAt >= signalClock.b()) {
                    return signal.future;
                }
            }
            zzfax delegate = this.delegate;
            long ms = refreshInterval;
            Clock clock = this.clock;
            signal = new CachedSignal(delegate.a(), ms, clock);
            ref.set(signal);
        } else {
            ConfigKey key2 = ConfigKeys.scheduledSignalRefresh;
            // getAndSet lets only the first caller that sees the flag schedule the task; later
            // calls find TRUE and skip it. The first run waits one refreshInterval.
            if ((Boolean) registry.flags.get(key2) && !(Boolean) refreshScheduled.getAndSet(Boolean.TRUE)) {
                ScheduledThreadPoolExecutor scheduler = ScheduledExecutors.scheduler;
                AsyncResultTask task = new AsyncResultTask(this, 1);
                long ms = refreshInterval;
                scheduler.scheduleWithFixedDelay(task, ms, ms, TimeUnit.MILLISECONDS);
            }
            // The lock keeps two first calls from both asking the delegate and overwriting each
            // other's entry.
            synchronized (this) {
                AtomicReference ref = cachedValue;
                signal = (CachedSignal) ref.get();
                if (signal == null) {
                    ListenableFuture future = delegate.a();
                    ref.set(new CachedSignal(future, refreshInterval, clock));
                    return future;
                }
            }
            // Once a refresh task is scheduled, this expiry check is skipped and the cached future
            // is returned unchanged.
            if (!(Boolean) refreshScheduled.get()) {
                Clock signalClock = signal.clock;
                if (signal.expiresAt < signalClock.b()) {
                    // The expired future is kept so it can still be served while the new entry,
                    // already stored, loads.
                    ListenableFuture future = signal.future;
                    zzfax delegate = this.delegate;
                    long ms = refreshInterval;
                    Clock clock = this.clock;
                    signal = new CachedSignal(delegate.a(), ms, clock);
                    cachedValue.set(signal);
                    ConfigKey key4 = ConfigKeys.serveStaleSignal;
                    if ((Boolean) registry.flags.get(key4)) {
                        ConfigKey key5 = ConfigKeys.logStaleSignal;
                        if ((Boolean) registry.flags.get(key5)) {
                            EventBuilder builder = eventLogger.createEvent();
                            builder.put("action", "scs");
                            // sid carries the delegate's b() value, so the log names which source
                            // served a stale value.
                            builder.put("sid", String.valueOf(delegate.b()));
                            builder.log();
                        }
                        return future;
                    }
                }
            }
        }
        return signal.future;
    }

    @Override
    public final int b() {
        return delegate.b();
    }
}
