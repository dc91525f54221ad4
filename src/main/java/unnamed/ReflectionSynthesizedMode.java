/*
 * An enum with three constants whose ordinals are 0 for ALL, 1 for ONLY_NON_SYNTHESIZED and 2 for
 * NONE.
 */
package unnamed;

public enum ReflectionSynthesizedMode {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
