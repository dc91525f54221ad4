/*
 * Runs one remote API call against a connected client and settles a TaskCompletion with the
 * outcome. The remoteCall holder carries the call to invoke, its required features and an
 * auto-resolve flag. Failures reach the callback either directly or, for status results, after
 * statusMapper turns the Status into an exception. recordResult also registers the callback in a
 * shared result map together with its success flag.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

import java.util.Map;

public final class RemoteCallTask extends ApiCallTask {
    public final ValueHolder remoteCall;
    public final TaskCompletion callback;
    public final StatusExceptionMapper statusMapper;

    public RemoteCallTask(int methodKey, ValueHolder remoteCall, TaskCompletion callback, StatusMapperImpl statusMapper) {
        super(methodKey);
        this.callback = callback;
        this.remoteCall = remoteCall;
        this.statusMapper = statusMapper;
        // Method key 2 with the auto-resolve flag set is refused at construction with an
        // illegal-state error.
        if (methodKey == 2 && remoteCall.flag) {
            Errors.throwIllegalState("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final void onStatus(Status status) {
        this.callback.fail(this.statusMapper.e(status));
    }

    @Override
    public final void onFailure(Exception e) {
        this.callback.fail(e);
    }

    /**
     * DeadObjectException must be caught before RemoteException, its superclass, so a dead binder
     * is rethrown to the caller while other remote errors become a Status and then a failed
     * callback; runtime errors fail the callback directly.
     */
    @Override
    public final void execute(ClientConnection client) {
        TaskCompletion callback = this.callback;
        try {
            ValueHolder call = this.remoteCall;
            ((RemoteCall) ((ValueHolder) call.inner).payload).accept(client.apiClient, callback);
        } catch (DeadObjectException error) {
            throw error;
        } catch (RemoteException error) {
            onStatus(StatusUtils.fromRemoteException(error));
        } catch (RuntimeException error) {
            callback.fail(error);
        }
    }

    @Override
    public final void recordResult(PendingResultTracker holder, boolean success) {
        Boolean successFlag = Boolean.valueOf(success);
        Map map = (Map) holder.results;
        TaskCompletion key = this.callback;
        // Keyed by the callback, so a second recordResult for the same task replaces the earlier
        // flag.
        map.put(key, successFlag);
        key.task.addCompleteListener(new CoroutineContinuation(25, holder, key, false));
    }

    @Override
    public final boolean isAutoResolve(ClientConnection client) {
        // The auto-resolve flag and, below, the required features both come from the remoteCall
        // holder, not from the client.
        return this.remoteCall.flag;
    }

    @Override
    public final FeatureDescriptor[] getRequiredFeatures(ClientConnection client) {
        return (FeatureDescriptor[]) this.remoteCall.payload;
    }
}
