/*
 * Wraps another uncaught-exception handler and filters out one case before passing the rest on;
 * the filter needs both the thread test and a matching stack frame.
 */
package unnamed;

import android.os.Looper;

import java.util.Objects;

public final class SafeUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public SafeUncaughtExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {
        // Swallow the platform NullPointerException raised off the main thread while logging GC memory snapshots.
        if (thread != Looper.getMainLooper().getThread() && (exception instanceof NullPointerException)) {
            NullPointerException e = (NullPointerException) exception;
            StackTraceElement[] stackTrace = e.getStackTrace();
            for (StackTraceElement element : stackTrace) {
                if (Objects.equals(element.getClassName(), "com.android.internal.os.logging.MetricsLoggerWrapper") && Objects.equals(element.getMethodName(), "logPostGcMemorySnapshot")) {
                    // Returning here keeps the wrapped handler from seeing the exception at all;
                    // the message is read and discarded.
                    e.getMessage();
                    return;
                }
            }
        }
        // A null wrapped handler means every exception reaching this point is dropped without any
        // report.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, exception);
        }
    }
}
