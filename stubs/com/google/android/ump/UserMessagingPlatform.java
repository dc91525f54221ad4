// Stand-in for Google's UMP consent service, which is not served: the form-load listeners the app implements.
package com.google.android.ump;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void i(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void d(FormError error);
    }
}
