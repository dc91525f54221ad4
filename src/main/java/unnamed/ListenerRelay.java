/*
 * Fans one ad error out to a local DelegateListener and then, if a remote listener was given, to
 * that listener in two separate calls: first with the whole error, then with just its code.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbrb;
import com.google.android.gms.internal.ads.zzdbi;

public final class ListenerRelay implements zzdbi {
    public final DelegateListener delegate;
    public final zzbrb remoteListener;

    public ListenerRelay(DelegateListener handler, zzbrb listener) {
        this.delegate = handler;
        this.remoteListener = listener;
    }

    @Override
    public final void W0(AdErrorInfo error) {
        DelegateListener inner = this.delegate;
        // The delegate is called first and with no null check, so if it throws, neither remote
        // call is made.
        inner.W0(error);
        zzbrb outer = this.remoteListener;
        // Each remote call has its own try, so a RemoteException from the first still lets the
        // code-only call go out; failures are only logged.
        if (outer != null) {
            try {
                outer.t(error);
            } catch (RemoteException ex) {
                Logger3.logRemoteFailure("#007 Could not call remote method.", ex);
            }
        }
        outer = this.remoteListener;
        if (outer != null) {
            try {
                outer.u(error.code);
            } catch (RemoteException codeError) {
                Logger3.logRemoteFailure("#007 Could not call remote method.", codeError);
            }
        }
    }
}
