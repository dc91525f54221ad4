package unnamed;

/**
 * Holds DEFAULT_INDEX (always 0) and forces SharedDefaults to initialize first.
 */
public abstract class Defaults {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // Reading the field makes sure SharedDefaults is initialized first.
        int sharedIndex = SharedDefaults.DEFAULT_INDEX;
    }
}
