/*
 * Enum with exactly two constants, DECLARED and INHERITED, in that ordinal order.
 */
package unnamed;

public enum MemberOrigin {
    DECLARED,
    INHERITED
}
