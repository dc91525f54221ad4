/*
 * A future that either completes with a fixed value or, when built from a ScheduledTask, cancels
 * that task as part of its own cancellation. The mode field records which constructor ran.
 */
package unnamed;

public final class DelegatingFuture extends ForwardingSettableFuture {
    public final int mode;
    public final Object delegate;

    public DelegatingFuture(Object value) {
        super();
        this.mode = 1;
        this.delegate = value;
    }

    public DelegatingFuture(ScheduledTask task) {
        super();
        this.mode = 0;
        this.delegate = task;
    }

    /**
     * Completes this future with the delegate. With mode 1 that is the value passed to the
     * constructor; with mode 0 it would be the task object itself.
     */
    public final void completeWithValue() {
        set(this.delegate);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Mode 0 cancels the task first, then returns the result of cancelling inner; mode 1, and
        // any other value, uses the superclass cancel.
        switch (this.mode) {
            case 0:
                ((ScheduledTask) this.delegate).cancelTask();
                return inner.cancel(mayInterruptIfRunning);
            default:
                return super.cancel(mayInterruptIfRunning);
        }
    }
}
