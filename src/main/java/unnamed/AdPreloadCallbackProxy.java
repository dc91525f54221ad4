/*
 * Client-side proxy for the IAdPreloadCallback binder interface; each call writes its config into
 * a fresh data parcel and sends it under a fixed transaction code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzcb;

public final class AdPreloadCallbackProxy extends BinderProxy implements zzcb {
    public AdPreloadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdPreloadCallback", 2);
    }

    @Override
    public final void Q1(PreloadConfig adSize) {
        Parcel parcel = obtainData();
        ParcelWriter.writeParcelable(parcel, adSize);
        // Code 1 for Q1 and code 2 for h1; the receiving stub tells the calls apart only by these
        // codes.
        send(parcel, 1);
    }

    @Override
    public final void h1(PreloadConfig adSize) {
        Parcel parcel = obtainData();
        ParcelWriter.writeParcelable(parcel, adSize);
        send(parcel, 2);
    }
}
