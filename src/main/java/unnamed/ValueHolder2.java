/*
 * Mutable holder for a single ValueData that starts out null.
 */
package unnamed;

public final class ValueHolder2 {
    public ValueData value;
}
