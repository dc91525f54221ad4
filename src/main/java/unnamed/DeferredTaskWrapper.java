/*
 * Adapts a task runner to zzfax: a() submits a new IndexedTask built with 10 and this wrapper and
 * returns the runner's future, while b() always returns 5.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfax;
import com.google.android.gms.internal.ads.zzgzy;
import com.google.common.util.concurrent.ListenableFuture;

public final class DeferredTaskWrapper implements zzfax {
    public final zzgzy taskRunner;
    public final SignalSource callback;
    public final int maxAttempts;

    public DeferredTaskWrapper(zzgzy taskRunner, SignalSource callback, int maxAttempts) {
        this.taskRunner = taskRunner;
        this.callback = callback;
        this.maxAttempts = maxAttempts;
    }

    @Override
    public final ListenableFuture a() {

        // Passing this gives the task a reference to callback and maxAttempts.
        return this.taskRunner.j1_2(new IndexedTask(10, this));
    }

    @Override
    public final int b() {
        return 5;
    }
}
