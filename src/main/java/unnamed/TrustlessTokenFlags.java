/*
 * Defines two AdsFlag constants keyed by string names: a boolean built with true and a long
 * timeout built with 2000 milliseconds.
 */
package unnamed;

public abstract class TrustlessTokenFlags {
    public static final AdsFlag trustlessTokenEnabled = AdsFlag.ofBoolean("gads:trustless_token_for_decagon:enabled", true);
    public static final AdsFlag trustlessTokenTimeoutMillis = AdsFlag.ofLong(2000L, "gads:timeout_for_trustless_token:millis");
}
