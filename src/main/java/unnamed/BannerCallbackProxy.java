/*
 * Client-side binder proxy for a banner callback that forwards an ad error to the remote side. The
 * constructor fixes the interface descriptor the remote end expects.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbvg;

public final class BannerCallbackProxy extends RemoteParcelable implements zzbvg {
    public BannerCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback", 3);
    }

    @Override // com.google.android.gms.internal.ads.zzbvg
    public final void t(AdErrorInfo adErrorInfo) {
        Parcel data = newParcel();
        su3.c(data, adErrorInfo);
        // The error info is written into a fresh parcel and sent as transaction code 3; no reply
        // is read back.
        sendTransaction(data, 3);
    }
}
