/*
 * Reports elapsed time since boot in nanoseconds, from the nanosecond clock for type 0, or
 * otherwise from the millisecond clock scaled by 1,000,000.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedRealtimeClock extends ClockSource {
    public final int clockType;
    public ElapsedRealtimeClock(int clockType) {
        this.clockType = clockType;
    }

    @Override
    public final long elapsedNanos() {
        switch(clockType) {
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            case 1:
            default:
                return SystemClock.elapsedRealtime() * 1000000L;
        }

    }
}
