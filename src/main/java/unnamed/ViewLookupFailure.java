package unnamed;

/** Failures of view lookups, raised by calling out rather than throwing in place. */
public final class ViewLookupFailure {
    private ViewLookupFailure() {
    }

    /** A view the layout must hold is missing. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
