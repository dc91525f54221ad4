/*
 * Wraps a ListenableFuture and forwards every Future and listener call to it unchanged. The
 * no-argument constructor builds its own delegate from a task host that holds a reference back to
 * this object, while wrap returns an existing wrapper as is instead of adding another layer.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ForwardingFuture implements ListenableFuture {
    public final ListenableFuture delegate;
    public ResultContinuation result;
    public ForwardingFuture() {
        // This object is handed to the task host before the constructor finishes, so the delegate
        // can call back into it; the result field is still null at that point.
        this.delegate = Checks.futureFrom(new TaskHost(10, this));
    }

    public ForwardingFuture(ListenableFuture delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    public static ForwardingFuture wrap(ListenableFuture future) {
        // Any ForwardingFuture, subclasses included, is returned unchanged, so repeated wrapping
        // never nests layers.
        return future instanceof ForwardingFuture ? (ForwardingFuture)future : new ForwardingFuture(future);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }
}
