/*
 * Sends a listener across the binder: p5 writes it into a parcel from obtainData and passes that
 * parcel with 1 to the inherited transact.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbkj;
import com.google.android.gms.internal.ads.zzbkm;

public final class ParcelAdProxy extends AdBinderProxy implements zzbkm {
    public ParcelAdProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void p5(zzbkj listener) {
        Parcel parcel = obtainData();
        ParcelHelper.writeInterface(parcel, listener);
        transact(parcel, 1);
    }
}
