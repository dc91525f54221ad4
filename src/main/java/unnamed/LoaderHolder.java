package unnamed;

public abstract class LoaderHolder {
    /**
     * Because it is assigned in the static block, it is not a compile-time constant. Each read
     * therefore goes through class initialization, and the value is always 0.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
        // Touches the class loader during class initialization
        LoaderHolder.class.getClassLoader();
    }
}
