package unnamed;

import android.os.SystemClock;

public abstract class ElapsedClockHolder {
    /**
     * Chosen once when the class loads; all users share the same clock.
     */
    public static final ElapsedClock clock;

    static {
        ElapsedClock systemElapsedClock;
        // Probe for elapsedRealtimeNanos; fall back to the elapsedRealtime variant if it is unavailable.
        try {
            SystemClock.elapsedRealtimeNanos();
            systemElapsedClock = new SystemElapsedClock(0);
        } catch (Throwable unused) {
            SystemClock.elapsedRealtime();
            systemElapsedClock = new SystemElapsedClock(1);
        }
        clock = systemElapsedClock;
    }
}
