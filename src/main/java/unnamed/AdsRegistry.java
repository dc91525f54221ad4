package unnamed;

import android.content.Context;

/**
 * The ads services the app reaches, one registry per process. Ads are not rebuilt here: the
 * consent it holds is a stand-in that never allows ad requests, so no ad is set up or shown.
 */
public final class AdsRegistry {
    private static AdsRegistry instance;

    public final AdsProvider<Consent> consentProvider = new AdsProvider<>(Consent::new);

    public static synchronized AdsRegistry get(Context context) {
        if (instance == null) {
            instance = new AdsRegistry();
        }
        return instance;
    }

    /** Stand-in for the consent information of the user-messaging platform. */
    public static final class Consent {
        public boolean canRequestAds() {
            return false;
        }
    }
}
