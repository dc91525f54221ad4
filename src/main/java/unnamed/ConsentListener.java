/*
 * Answer to MainActivity's consent request: on success the consent form is shown when one is
 * required, and then the application sets the ads SDK up if consent allows it; failures are logged.
 */
package unnamed;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import dev.pribevia.v2box.AngApplication;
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
        // The application sets ads up once consent allows it, and only for a user with ads.
        ((AngApplication) activity.getApplication()).initMobileAdsIfNeeded();
    }
}
