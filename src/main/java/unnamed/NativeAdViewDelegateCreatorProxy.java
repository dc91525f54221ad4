/*
 * Client-side Binder proxy for the remote INativeAdViewDelegateCreator interface: x4 writes three
 * wrapped objects and an int into a parcel, sends transaction code 1 through the base class, and
 * returns the binder read from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbkz;

public final class NativeAdViewDelegateCreatorProxy extends BaseBinderProxy implements zzbkz {
    public NativeAdViewDelegateCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator", 3);
    }

    @Override // com.google.android.gms.internal.ads.zzbkz
    public final IBinder x4(ObjectWrapper wrapper1, ObjectWrapper wrapper2, ObjectWrapper wrapper3) {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, wrapper1);
        ParcelWriter.writeStrongInterface(data, wrapper2);
        ParcelWriter.writeStrongInterface(data, wrapper3);
        data.writeInt(254715000);
        Parcel reply = transactAndReadReply(data, 1);
        IBinder readStrongBinder = reply.readStrongBinder();
        // The reply parcel is recycled only after the binder has been read out of it.
        reply.recycle();
        return readStrongBinder;
    }
}
