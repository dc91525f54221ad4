package unnamed;

/**
 * Exception for a connection status that carries a resolution.
 */
public final class ResolvableConnectionException extends Exception {
    public final ConnectionStatus connectionResult;

    /**
     * The result must carry a nonzero error code and a non-null resolution.
     */
    public ResolvableConnectionException(ConnectionStatus result) {
        Checks.checkArgument("ResolvableConnectionException can only be created with a connection result containing a resolution.",
                result.errorCode != 0 && result.resolution != null);
        this.connectionResult = result;
    }
}
