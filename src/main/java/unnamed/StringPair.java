/*
 * Two mutable public strings with no constructor, so both start as null.
 */
package unnamed;

/**
 * Stores a pair of strings.
 */
public final class StringPair {

    public String first;
    public String second;

}
