/*
 * Forwards a call to a remote object over a Binder, sending one wrapped object and returning the
 * binder that the remote side writes into its reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbxv;

public final class AdOverlayCreatorProxy extends RemoteProxy implements zzbxv {
    public AdOverlayCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator", 3);
    }

    @Override
    public final IBinder q3(ObjectWrapper wrapper) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, wrapper);
        Parcel parcel1 = transact(parcel, 1);
        IBinder binder = parcel1.readStrongBinder();
        // The reply parcel is recycled only after the strong binder has been read from it.
        parcel1.recycle();
        return binder;
    }
}
