/*
 * Result of an interstitial load: a loaded ad is kept until shown; either way the load is over.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Context context;

    public InterstitialLoadCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialAdState.interstitialAd = ad;
        InterstitialAdState.adLoading = false;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        InterstitialAdState.adLoading = false;
        Log.d("dev.pribevia.v2box", "Interstitial not loaded: " + error.getMessage());
    }
}
