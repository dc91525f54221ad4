package unnamed;

public abstract class PhoneskyUtils {

    /**
     * Shared logger whose tag is "PhoneskyVerificationUtils", not this class's name.
     */
    public static final TagLogger LOG = new TagLogger("PhoneskyVerificationUtils");

}
