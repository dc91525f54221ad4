/*
 * Holds a shared GmsLogger instance tagged for verification logging.
 */
package unnamed;

import com.google.android.gms.common.internal.GmsLogger;

public abstract class PhoneskyUtils {

    public static final GmsLogger LOG = new GmsLogger("PhoneskyVerificationUtils");

}
