// Stand-in for Google's UMP consent service, which is not served: why a consent form could not be loaded or shown.
package com.google.android.ump;

public final class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String message() {
        return message;
    }
}
