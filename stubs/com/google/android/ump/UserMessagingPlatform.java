// Stand-in for Google's UMP consent service, which is not served: the consent information of the app and the form flow.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * There is no consent service to ask here: a consent-information request records that it was made
 * and stores the status "not required" (1), so no form is ever required or shown; ads may be
 * requested once a request has been made in this process. Answers come on the main thread.
 */
public final class UserMessagingPlatform {
    private static final Map<Context, StoredConsentInformation> byApplication = new WeakHashMap<>();

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Context application = context.getApplicationContext();
        StoredConsentInformation information = byApplication.get(application);
        if (information == null) {
            information = new StoredConsentInformation(application.getSharedPreferences("ump_consent", Context.MODE_PRIVATE));
            byApplication.put(application, information);
        }
        return information;
    }

    /** No form is required by the stand-in, so the listener is told at once that none was shown. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    public interface OnConsentFormLoadSuccessListener {
        void i(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void d(FormError error);
    }

    private static final class StoredConsentInformation implements ConsentInformation {
        private final SharedPreferences store;
        private boolean requested;

        StoredConsentInformation(SharedPreferences store) {
            this.store = store;
        }

        @Override
        public synchronized boolean canRequestAds() {
            int status = store.getInt("consent_status", 0);
            return requested && (status == 1 || status == 3);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                             OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            synchronized (this) {
                requested = true;
            }
            store.edit().putInt("consent_status", 1).apply();
            new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
        }
    }
}
