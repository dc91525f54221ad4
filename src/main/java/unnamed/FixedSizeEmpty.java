/*
 * Works as a comparison chain whose outcome is already settled. Every compare variant ignores its
 * arguments and returns this same instance, and result() gives the int fixed at construction.
 */
package unnamed;

import java.util.Comparator;

public final class FixedSizeEmpty extends EmptyCollectionBase {
    /**
     * This is the value result() returns, however many comparisons are chained afterwards.
     */
    public final int size;

    public FixedSizeEmpty(int i) {
        this.size = i;
    }

    @Override
    public final EmptyCollectionBase compare(Object obj, Object obj2, Comparator comparator) {
        // The comparator is never invoked. The arguments are dropped, and the chain keeps its
        // fixed result.
        return this;
    }

    @Override
    public final EmptyCollectionBase compare(int i, int i2) {
        return this;
    }

    @Override
    public final EmptyCollectionBase compareTrueFirst(boolean z, boolean z2) {
        return this;
    }

    @Override
    public final EmptyCollectionBase compareFalseFirst(boolean z, boolean z2) {
        return this;
    }

    @Override
    public final int result() {
        return this.size;
    }
}
