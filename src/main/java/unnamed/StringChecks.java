package unnamed;

/** Null-tolerant string tests. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isNotNullOrEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
