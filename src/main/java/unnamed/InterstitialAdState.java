/*
 * Interstitial ad state shared by the screens: whether ads may load at all, whether a load is
 * running, and the ad loaded and not yet shown.
 */
package unnamed;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdState {
    /**
     * Stays false while the user's consent does not allow ad requests.
     */
    public static volatile boolean adsEnabled;
    public static volatile boolean adLoading;
    public static volatile InterstitialAd interstitialAd;

    private InterstitialAdState() {
    }
}
