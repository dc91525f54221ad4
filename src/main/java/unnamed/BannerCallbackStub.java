/*
 * Receives banner ad callbacks sent over a binder under the descriptor passed to the superclass.
 * Each transaction code becomes a call on the banner listener held in the callback wrapper. Codes
 * 1 and 4 first store the loaded object (a view or a mediation ad) in the shared ad holder and
 * then report a load. Codes 2 and 3 report a failure, and code 3 goes through t.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbuc;
import com.google.android.gms.internal.ads.zzbvg;

public final class BannerCallbackStub extends BinderStub implements zzbvg {
    /**
     * Written by codes 1 and 4 before onAdLoaded runs.
     */
    public final BannerAdHolder adHolder;
    public final CallbackWrapper listenerHolder;

    public BannerCallbackStub(BannerAdHolder bannerAdHolder, CallbackWrapper callbackWrapper) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
        this.adHolder = bannerAdHolder;
        this.listenerHolder = callbackWrapper;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        BannerAdHolder bannerAdHolder = this.adHolder;
        CallbackWrapper callbackWrapper = this.listenerHolder;
        if (i == 1) {
            // Code 1 carries a wrapped object that is unwrapped and cast to View, so an object
            // that is not a View fails the cast before anything is stored.
            IObjectWrapper asInterface = ObjectWrapperUtil.asInterface(parcel.readStrongBinder());
            ParcelUtil.enforceNoData(parcel);
            bannerAdHolder.view = (View) ObjectWrapperUtil.unwrap(asInterface);
            ((BannerListener) callbackWrapper.listener).onAdLoaded();
        } else if (i == 2) {
            // Code 2 carries only a message, which the listener receives together with a fixed
            // code of 0.
            String readString = parcel.readString();
            ParcelUtil.enforceNoData(parcel);
            ((BannerListener) callbackWrapper.listener).onAdFailed(0, readString);
        } else if (i == 3) {
            AdErrorInfo adErrorInfo = (AdErrorInfo) ParcelUtil.readParcelable(parcel, AdErrorInfo.CREATOR);
            ParcelUtil.enforceNoData(parcel);
            t(adErrorInfo);
        } else if (i != 4) {
            // Unknown codes return false without writing a reply, which tells the binder caller
            // that the transaction was not handled.
            return false;
        } else {
            IBinder readStrongBinder = parcel.readStrongBinder();
            zzbuc zzbuc = null;
            // A null binder leaves mediationAd null but still reports a load. Otherwise an
            // in-process object of the right type is used directly, and any other binder is
            // wrapped in a proxy.
            if (readStrongBinder != null) {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
                zzbuc = queryLocalInterface instanceof zzbuc ? (zzbuc) queryLocalInterface : new RemoteBannerCallbackProxy(readStrongBinder);
            }
            ParcelUtil.enforceNoData(parcel);
            bannerAdHolder.mediationAd = zzbuc;
            ((BannerListener) callbackWrapper.listener).onAdLoaded();
        }
        // Reached only by codes 1 to 4.
        parcel2.writeNoException();
        return true;
    }

    /**
     * Forwards the structured error unchanged, both for code 3 and for direct callers.
     */
    @Override
    public final void t(AdErrorInfo adErrorInfo) {
        ((BannerListener) this.listenerHolder.listener).onAdFailedWithError(adErrorInfo);
    }
}
