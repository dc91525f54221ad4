// Stand-in for Google's UMP consent service, which is not served: a loaded consent form (the stand-in never requires one).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
