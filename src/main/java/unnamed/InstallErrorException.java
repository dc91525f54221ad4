/*
 * Builds a Play Services Status from an install error code and a formatted message, then rejects
 * code 0. The second constructor wraps a given Status without changes.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.Locale;

/**
 * Exception whose {@code status} carries a specific install error code.
 */
public final class InstallErrorException extends StatusException {
    public InstallErrorException(int errorCode) {
        super(new Status(errorCode, formatMessage(errorCode), null, null));
        // Java requires the super call to come first, so a Status with code 0 is already built by
        // the time this check rejects it.
        if (errorCode == 0) {
            Checks.illegalArgument("errorCode should not be 0.");
            throw null;
        }
    }

    /**
     * Produces "Install Error(code): text" in the default locale. The text is the known message
     * plus a reference suffix only when both MESSAGES and LINKS contain the code; otherwise it is
     * empty. For example, an unlisted code -100 gives "Install Error(-100): ".
     */
    private static String formatMessage(int errorCode) {
        Locale locale = Locale.getDefault();
        String message = "";
        if (InstallErrorCodes.MESSAGES.containsKey(errorCode)) {
            if (InstallErrorCodes.LINKS.containsKey(errorCode)) {
                message =
                        ((String) InstallErrorCodes.MESSAGES.get(errorCode))
                                + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#"
                                + ((String) InstallErrorCodes.LINKS.get(errorCode))
                                + ")";
            }
        }
        return String.format(locale, "Install Error(%d): %s", errorCode, message);
    }

    public InstallErrorException(Status status) {
        super(status);
    }
}
