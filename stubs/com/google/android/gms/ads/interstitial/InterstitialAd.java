// Stand-in for the Google Mobile Ads interstitial API (the served ads-lite 19 predates it): ads are not rebuilt, so every load fails and no ad is shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError(3, "No ad to show", "com.google.android.gms.ads"));
    }

    public abstract void show(Activity activity);
}
