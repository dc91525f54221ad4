/*
 * Relays ad callbacks to a single MediationBannerListener. Each lifecycle override and the
 * app-event callback h make exactly one call on the listener and pass any argument through
 * unchanged. The class keeps no state besides that listener.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationBannerListener;

public final class BannerListenerForwarder extends AdListenerBase implements AppEventListener, zza {
    public final MediationBannerListener listener;

    public BannerListenerForwarder(AbstractAdViewAdapter abstractAdViewAdapter, MediationBannerListener mediationBannerListener) {
        this.listener = mediationBannerListener;
    }

    @Override
    public final void onAdOpened() {
        this.listener.s();
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        this.listener.g(loadError);
    }

    @Override
    public final void onAdClosed() {
        this.listener.n();
    }

    @Override
    public final void onAdLeftApplication() {
        this.listener.k();
    }

    @Override
    public final void g0() {
        this.listener.g0();
    }

    @Override
    public final void h(String str, String str2) {
        // The app event's two strings reach the listener's d in the order received.
        this.listener.d(str, str2);
    }
}
