package unnamed;

public final class StartupTimer {
    /** Uptime in ms when the application was first attached; -1 until then. */
    public static long startTimeMillis = -1L;
}
