package unnamed;

/** The start of a generated toString: first + a + second + b + third. */
public final class ToStringParts {
    private ToStringParts() {
    }

    public static StringBuilder prefixWithInts(int a, String first, int b, String second, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }
}
