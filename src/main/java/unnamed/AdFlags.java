/*
 * Declares two boolean ad flags by string key; the first defaults to true and the second to false.
 */
package unnamed;

public abstract class AdFlags {
    public static final BooleanFlag adKeyEnabled = BooleanFlag.of("gads:ad_key_enabled", true);
    public static final BooleanFlag adshieldInstrumentationEnabled =
            BooleanFlag.of("gads:adshield:enable_adshield_instrumentation", false);
}
