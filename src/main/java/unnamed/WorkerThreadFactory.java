/*
 * Names each new thread with a prefix chosen at construction, "WM.task-" or "androidx.work-",
 * followed by a per-factory counter starting at 1. The atomic increment keeps the numbers unique
 * even when threads are requested concurrently.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter;
    public final boolean wmPrefix;

    public WorkerThreadFactory(boolean z) {
        this.wmPrefix = z;
        this.threadCounter = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String prefix = this.wmPrefix ? "WM.task-" : "androidx.work-";
        return new Thread(runnable, prefix + this.threadCounter.incrementAndGet());
    }
}
