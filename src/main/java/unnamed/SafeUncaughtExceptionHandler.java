package unnamed;

import android.os.Looper;

import dev.pribevia.v2box.AngApplication;

/**
 * Wraps the previous default handler: drops one known NullPointerException and passes everything
 * else on.
 */
public final class SafeUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public SafeUncaughtExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {
        int mode = AngApplication.mode;
        // Swallow the platform NullPointerException raised off the main thread while logging GC memory snapshots.
        if (thread != Looper.getMainLooper().getThread() && (exception instanceof NullPointerException)) {
            NullPointerException e = (NullPointerException) exception;
            StackTraceElement[] stackTrace = e.getStackTrace();
            // A match needs both class and method name on the same frame, anywhere in the trace.
            for (StackTraceElement element : stackTrace) {
                if (ObjectUtils.areEqual(element.getClassName(), "com.android.internal.os.logging.MetricsLoggerWrapper") && ObjectUtils.areEqual(element.getMethodName(), "logPostGcMemorySnapshot")) {
                    e.getMessage();
                    return;
                }
            }
        }
        // With no previous handler, exceptions that are not swallowed are dropped too.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, exception);
        }
    }
}
