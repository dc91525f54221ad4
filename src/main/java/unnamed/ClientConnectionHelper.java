/*
 * Tracks one API client's connection on behalf of an ApiManager, keyed by clientKey, and routes
 * connection results back to that manager. A result arriving through f is not handled in place. It
 * is posted to the manager's handler as a DispatchRunnable. dispatchResult then looks up the entry
 * for clientKey in the manager's clients map and reports the failure to it.
 */
package unnamed;

import com.google.android.gms.common.api.Api$Client;
import com.google.android.gms.common.api.internal.zacs;
import com.google.android.gms.common.internal.BaseGmsClient$ConnectionProgressReportCallbacks;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Map;
import java.util.Set;

public final class ClientConnectionHelper implements BaseGmsClient$ConnectionProgressReportCallbacks, zacs {

    public final ClientKey clientKey;
    public final ApiManager apiManager;
    public IAccountAccessor accountAccessor;
    public Set pendingScopes;
    public boolean ready;
    public final Api$Client client;

    public ClientConnectionHelper(ApiManager apiManager, Api$Client client, ClientKey clientKey) {

        this.apiManager = apiManager;
        // The account accessor and the pending scopes start unset, and ready starts false.
        this.accountAccessor = null;
        this.pendingScopes = null;
        this.ready = false;
        this.client = client;
        this.clientKey = clientKey;

    }

    public final void dispatchResult(ConnectionResultInfo connectionResult) {
        Map map = apiManager.clients;
        ClientKey accountKey = clientKey;
        ScanInput scanInput = (ScanInput) map.get(accountKey);
        // When the map has no entry for this key, the result is dropped without effect.
        if (scanInput != null) scanInput.onConnectionFailed(connectionResult);
    }

    @Override
    public final void f(ConnectionResultInfo connectionResult) {
        final ApiManager manager = apiManager;
        // Posting moves the handling onto the handler's thread; the values 5 and false are passed
        // to DispatchRunnable unchanged.
        manager.handler.post(new DispatchRunnable(5, this, connectionResult, false));
    }
}
