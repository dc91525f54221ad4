/*
 * Forwards calls to a remote binder: b() transacts the parcel from obtainParcel under code 1 with
 * nothing added, and X() first writes the callback into it as an interface, then transacts under
 * code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzbn;

public final class AdsClientProxy extends BinderProxyBase implements zzbn {
    public AdsClientProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override // com.google.android.gms.ads.internal.client.zzbn
    public final void b() {
        transact(obtainParcel(), 1);
    }

    @Override // com.google.android.gms.ads.internal.client.zzbn
    public final void X(AdCallbackInterface callback) {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeInterface(parcel, callback);
        transact(parcel, 2);
    }
}
