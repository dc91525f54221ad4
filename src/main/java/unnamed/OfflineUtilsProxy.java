/*
 * Binder proxy that asks a remote service for an offline-utilities object and turns the returned
 * binder into a usable interface. The request parcel is written in a fixed order that the remote
 * side reads back.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbxl;
import com.google.android.gms.internal.ads.zzbxo;

public final class OfflineUtilsProxy extends RemoteParcelable implements zzbxo {
    public OfflineUtilsProxy(IBinder iBinder, String descriptor, int variant) {
        super(iBinder, descriptor, variant);
    }

    @Override // com.google.android.gms.internal.ads.zzbxo
    public final zzbxl t0(it1 wrapper, OfflineParams offlineParams) {
        zzbxl result;
        Parcel data = newParcel();
        su3.e(data, wrapper);
        su3.e(data, offlineParams);
        // A fixed integer follows the two objects; the remote reader expects exactly this order.
        data.writeInt(254715000);
        // Transaction 1 is synchronous and returns a reply parcel.
        Parcel reply = sendTransactionForReply(data, 1);
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder in the reply yields a null result; otherwise an in-process object is
        // reused, or a remote one is wrapped in OfflineUtilsStub.
        if (readStrongBinder == null) {
            result = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            if (queryLocalInterface instanceof zzbxl) {
                result = (zzbxl) queryLocalInterface;
            } else {
                result = new OfflineUtilsStub(readStrongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return result;
    }
}
