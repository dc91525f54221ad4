package unnamed;

/** The hash step of generated equals/hashCode: (acc + hash of value) * multiplier. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int mix(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }
}
