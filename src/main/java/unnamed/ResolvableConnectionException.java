/*
 * Wraps a ConnectionResult that is an error carrying a resolution. The constructor rejects any
 * other result through Preconditions.checkArgument, which throws IllegalArgumentException, so
 * holders can rely on both conditions.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Exception for a connection status that carries a resolution.
 */
public final class ResolvableConnectionException extends Exception {
    public final ConnectionResult connectionResult;

    public ResolvableConnectionException(ConnectionResult result) {
        Preconditions.checkArgument(result.getErrorCode() != 0 && result.getResolution() != null,
                "ResolvableConnectionException can only be created with a connection result containing a resolution.");
        this.connectionResult = result;
    }
}
