/*
 * Answer to MainActivity's consent request: on success the consent form is shown when one is
 * required, and once consent allows ad requests the ads SDK is set up; failures are logged.
 */
package unnamed;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import dev.pribevia.v2box.ui.MainActivity;

public final class ConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener, ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, this);
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Log.w("dev.pribevia.v2box", "Consent update failed: " + error.message());
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Log.w("dev.pribevia.v2box", "Consent form failed: " + error.message());
        }
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()
                && BackgroundInitializer.started.compareAndSet(false, true)) {
            new Thread(new AdsInitTask(activity.getApplicationContext(), 0), "MobileAdsInit").start();
        }
    }
}
