/*
 * Pairs a name with the elapsed-realtime clock reading, in milliseconds since boot, taken when the
 * entry is constructed.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.measurement.internal.MeasurementContext;

public final class TimedEntry {
    public final String name;
    public final long creationTimeMs;

    public TimedEntry(MeasurementContext context, String str) {
        this.name = str;
        ((ElapsedClock) context.getClock()).getClass();
        this.creationTimeMs = SystemClock.elapsedRealtime();
    }
}
