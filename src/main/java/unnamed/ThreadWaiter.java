/*
 * Linked waiter node holding a thread; the no-argument constructor records the current thread,
 * while NONE records none.
 */
package unnamed;

public final class ThreadWaiter {
    public volatile ThreadWaiter next;
    public volatile Thread thread;

    public ThreadWaiter() {
        FutureCore.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    /** Builds a sentinel that records no thread. */
    public ThreadWaiter(int unused) {
    }

    public static final ThreadWaiter NONE = new ThreadWaiter(0);
}
