package unnamed;

/** Failures the code raises by calling out rather than throwing in place. */
public final class Errors {
    private Errors() {
    }

    /** An argument the caller must not pass. */
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A branch that cannot be reached. */
    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
