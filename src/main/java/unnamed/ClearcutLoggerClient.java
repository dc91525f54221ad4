/*
 * Binder-based client for a logging service, supplying its bind action, interface descriptor, a
 * version value and the conversion from a raw binder. All connection handling is left to the
 * superclass, which calls these overrides.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.clearcut.zzn;

public final class ClearcutLoggerClient extends ew0 {
    public ClearcutLoggerClient(Context context, Looper looper, int i, mh3 clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener, int flags) {
        super(context, looper, i, clientSettings, connectionCallbacks, onConnectionFailedListener, flags);
    }

    @Override
    public final String x() {
        // Intent action used to locate and bind the remote service.
        return "com.google.android.gms.clearcut.service.START";
    }

    @Override
    public final String w() {
        // Must match the descriptor passed to queryLocalInterface below, or in-process lookups
        // will not find the local object.
        return "com.google.android.gms.clearcut.internal.IClearcutLoggerService";
    }

    @Override
    public final int j() {
        return 11925000;
    }

    @Override
    public final IInterface q(IBinder iBinder) {
        // A null binder yields null rather than a proxy. If the service lives in the same process,
        // the local zzn object is returned directly; otherwise the binder is wrapped in
        // ClearcutLoggerStub.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.clearcut.internal.IClearcutLoggerService");
        return queryLocalInterface instanceof zzn ? (zzn) queryLocalInterface : new ClearcutLoggerStub(iBinder);
    }
}
