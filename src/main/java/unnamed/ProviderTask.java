/*
 * Runnable with two behaviours picked by kind. Kind 0, from the no-argument constructor, enqueues
 * a TaskRunnable on a ServiceClient. Kind 1 computes a value into the shared AtomicReference while
 * holding that reference's monitor, then notifies a waiting thread.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ProviderTask implements Runnable {
    public final int kind;
    public AtomicReference result;
    public OwnerTask owner;

    public ProviderTask(OwnerTask ownerTask, AtomicReference atomicReference) {
        this.kind = 1;
        this.result = atomicReference;
        this.owner = ownerTask;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The no-argument constructor leaves owner and result null, so both must be assigned
            // before this branch runs.
            case 0: {
                com.google.android.gms.measurement.internal.p task = this.owner;
                AtomicReference atomicReference = this.result;
                ServiceClient client = task.a.s();
                ServiceFlags flags = ServiceFlags.of(4);
                // Both checks run before the context is built; only then is a TaskRunnable of kind
                // 13 queued with the client, reference, context and flags.
                client.checkOnWorker();
                client.checkInitialized();
                RequestContext requestContext = client.buildContext(false);
                TaskRunnable runnable = new TaskRunnable(13);
                runnable.client = client;
                runnable.reference = atomicReference;
                runnable.context = requestContext;
                runnable.flags = flags;
                client.enqueue(runnable);
                return;
            }
            default:
                synchronized (this.result) {
                    try {
                        AtomicReference atomicReference = this.result;
                        com.google.android.gms.measurement.internal.n service = this.owner.a;
                        atomicReference.set(service.g.g(service.o().p(), com.google.android.gms.measurement.internal.e.Y));
                    } finally {
                        // Notifying in finally wakes the waiter even if computing the value
                        // throws; a waiter must synchronize on this same AtomicReference.
                        this.result.notify();
                    }
                }
                return;
        }
    }

    public ProviderTask() {
        this.kind = 0;
    }
}
