/*
 * Runs one remote request once a service connection is made: type 2 sends the stored request
 * object, type 3 sends the request key, and each result goes to the shared result holder. Any
 * failure, unknown type or lost connection ends in a RemoteTaskError with code 1.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbzh;

public final class RemoteUrlClientTask extends RemoteClientTaskBase {
    public String requestKey;
    public int requestType;

    @Override
    public final void onConnected() {
        synchronized(this.lock) {
            // The connected flag, checked under the lock, makes onConnected act only once per
            // task; later calls return at once.
            if(!this.connected) {
                this.connected = true;
            }
            else {
                return;
            }

            try {
                switch(this.requestType) {
                    case 2: {
                        zzbzh service = (zzbzh)this.client.obtainService();
                        RemoteRequest request = this.request;
                        // The flag picks a callback that writes straight to the result or one that
                        // routes through this task; a missing flag value would fail unboxing,
                        // caught below.
                        Boolean useDirectCallback = (Boolean)ConfigRegistry.INSTANCE.flags.get(ConfigKeys.DIRECT_REMOTE_CALLBACK);
                        service.g1(request, useDirectCallback.booleanValue() ? new DirectResultCallback(this.result, this.request) : new TaskResultCallback(this));
                        return;
                    }
                    case 3: {
                        zzbzh service = (zzbzh)this.client.obtainService();
                        Boolean useDirectCallback = (Boolean)ConfigRegistry.INSTANCE.flags.get(ConfigKeys.DIRECT_REMOTE_CALLBACK);
                        service.S4(this.requestKey, useDirectCallback.booleanValue() ? new DirectResultCallback(this.result, this.request) : new TaskResultCallback(this));
                        return;
                    }
                }

                // Reached only for request types other than 2 and 3.
                this.result.fail(new RemoteTaskError(1));
            }
            catch(RemoteException | IllegalArgumentException e) {
                this.result.fail(new RemoteTaskError(1));
            }
            catch(Throwable e) {
                // Unexpected errors are reported before failing; remote and argument errors fail
                // without a report.
                AdsRuntime.INSTANCE.errorTracker.report("RemoteUrlAndCacheKeyClientTask.onConnected", e);
                this.result.fail(new RemoteTaskError(1));
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome outcome) {
        Logger3.warn("Cannot connect to remote service, fallback to local instance.");
        RemoteTaskError taskOutcome = new RemoteTaskError(1);
        this.result.fail(taskOutcome);
    }
}
