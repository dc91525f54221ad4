// Stand-in for androidx.work.multiprocess (work-multiprocess is not served): runs the worker named in its input data, here in this process.
package androidx.work.multiprocess;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class RemoteListenableDelegatingWorker extends ListenableWorker {
    public final WorkerParameters workerParameters;
    private ListenableWorker delegate;

    public RemoteListenableDelegatingWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.workerParameters = workerParameters;
    }

    @Override
    public ListenableFuture<Result> startWork() {
        String name = getInputData().getString("androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME");
        if (name != null) {
            delegate = workerParameters.getWorkerFactory().createWorkerWithDefaultFallback(getApplicationContext(), name, workerParameters);
        }
        // Without a worker name, or one that cannot be created, the work fails
        return delegate != null ? delegate.startWork() : Futures.immediateFuture(Result.failure());
    }

    @Override
    public void onStopped() {
        if (delegate != null) {
            delegate.stop(getStopReason());
        }
    }
}
