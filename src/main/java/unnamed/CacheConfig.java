/*
 * Declares one long ad flag keyed by name, with default -1.
 */
package unnamed;

public abstract class CacheConfig {
   public static final AdFlag sequentialCacheDelaySeconds = AdFlag.ofLong(-1L, "gads:sequential_cache_delay_to_load_seconds");
}
