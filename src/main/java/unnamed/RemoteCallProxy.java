/*
 * Client-side binder proxy. Each method gets a fresh parcel from createParcel, writes its one
 * argument and sends it with transactAndRecycle under a fixed transaction code: 1 for N2, 2 for B
 * and 3 for b0. The remote side must read the same argument type for each code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbex;
import com.google.android.gms.internal.ads.zzbfa;

public final class RemoteCallProxy extends RemoteParcelable implements zzbfa {
    public RemoteCallProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override // com.google.android.gms.internal.ads.zzbfa
    public final void B(int i) {
        Parcel parcel = createParcel();
        parcel.writeInt(i);
        transactAndRecycle(parcel, 2);
    }

    @Override // com.google.android.gms.internal.ads.zzbfa
    public final void N2(zzbex callback) {
        Parcel parcel = createParcel();
        // The callback goes over as a strong binder interface, so the remote side can call back
        // into it.
        ParcelUtil.writeStrongInterface(parcel, callback);
        transactAndRecycle(parcel, 1);
    }

    @Override // com.google.android.gms.internal.ads.zzbfa
    public final void b0(AdErrorInfo errorInfo) {
        Parcel parcel = createParcel();
        ParcelUtil.writeParcelable(parcel, errorInfo);
        transactAndRecycle(parcel, 3);
    }
}
