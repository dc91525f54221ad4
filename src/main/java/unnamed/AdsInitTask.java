package unnamed;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/** Ads set-up run on its own thread: kind 0 initializes the Mobile Ads SDK. */
public final class AdsInitTask implements Runnable {
    public final Context context;
    public final int kind;

    public AdsInitTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            MobileAds.initialize(context);
            // Interstitials may load from now on (ServersViewModel.loadInterstitial).
            InterstitialAdState.adsEnabled = true;
        }
    }
}
