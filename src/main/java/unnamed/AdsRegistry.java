package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The ads services the app reaches, one registry per application: the consent information of the
 * user-messaging platform, which decides whether ads may be requested.
 */
public final class AdsRegistry {
    private static AdsRegistry instance;

    private final Context context;
    public final MemoizingProvider<ConsentInformation> consentProvider;

    private AdsRegistry(Context context) {
        this.context = context;
        this.consentProvider = new MemoizingProvider<>(() -> UserMessagingPlatform.getConsentInformation(context));
    }

    public static synchronized AdsRegistry get(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new AdsRegistry(application);
        }
        return instance;
    }
}
