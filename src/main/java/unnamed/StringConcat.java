package unnamed;

/** String joins the callers spell as calls. */
public final class StringConcat {
    private StringConcat() {
    }

    /** The prefix followed by the number: join(2, "proxy") is "proxy2". */
    public static String join(int number, String prefix) {
        return prefix + number;
    }
}
