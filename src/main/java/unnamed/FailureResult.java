/*
 * Holds the output data of failed work. Equality and the hash depend only on that data, with the
 * class name's hash mixed into the hash.
 */
package unnamed;

/**
 * Represents the completion of work with a failure.
 */
public final class FailureResult extends WorkResult {

    public final WorkData outputData;

    public FailureResult() {
        // With no argument, the output is WorkData.EMPTY rather than null.
        this(WorkData.EMPTY);
    }

    public FailureResult(WorkData outputData) {
        this.outputData = outputData;
    }

    @Override
    public final WorkData getOutputData() {
        return outputData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison means another WorkResult type never equals a failure, even with
        // equal data.
        if (o == null || FailureResult.class != o.getClass()) {
            return false;
        }
        FailureResult failureResult = (FailureResult) o;
        return outputData.equals(failureResult.outputData);
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the class-name hash plus the data hash; overflow wraps silently
        // within int.
        return 31 * FailureResult.class.getName().hashCode() + outputData.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure {"
                + "mOutputData="
                + outputData
                + '}';
    }

}
