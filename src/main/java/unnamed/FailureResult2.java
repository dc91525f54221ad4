/*
 * Holds the Throwable behind a failed result and rejects null; FAILURE is one shared instance for
 * futures that could not be finished.
 */
package unnamed;

public final class FailureResult2 {
    public static final FailureResult2 FAILURE = new FailureResult2(new FutureFailureThrowable("Failure occurred while trying to finish a future."));
    public final Throwable cause;

    public FailureResult2(Throwable throwable) {
        throwable.getClass();
        this.cause = throwable;
    }
}
