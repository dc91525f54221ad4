/*
 * Keeps the Thread passed at construction and returns that same instance from getThread.
 */
package unnamed;

public final class ThreadWrapper extends ThreadHolderBase {
    public final Thread thread;

    public ThreadWrapper(Thread thread2) {
        this.thread = thread2;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
