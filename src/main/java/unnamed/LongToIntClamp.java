/*
 * Caps longs above Integer.MAX_VALUE; smaller values are cast directly, so those below
 * Integer.MIN_VALUE wrap.
 */
package unnamed;

public abstract class LongToIntClamp {
    public static final int clampToInt(long value) {
        return (value > Integer.MAX_VALUE) ? Integer.MAX_VALUE : (int) value;
    }
}
