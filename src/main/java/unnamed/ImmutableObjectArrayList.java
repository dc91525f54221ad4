/*
 * Read-only list over the first length slots of a backing array, handing that array straight to
 * the base class through the internal accessors with offset 0 and no partial flag.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectArrayList extends ImmutableCollectionBase {
    public static final ImmutableObjectArrayList EMPTY = new ImmutableObjectArrayList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * The array is stored as given, not copied; length may be smaller than elements.length, and
     * only slots below it are visible.
     */
    public ImmutableObjectArrayList(Object[] elements, int length) {
        super(0);
        this.elements = elements;
        this.length = length;
    }
@Override
    public final int copyInto(Object[] dst) {
        // dst must have room for length slots from index 0; the return value is the count written.
        System.arraycopy(elements, 0, dst, 0, length);
        return length;
    }

@Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        Object element = this.elements[index];
        // A null in a visible slot makes get throw rather than return null.
        Objects.requireNonNull(element);
        return element;
    }


    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }


    @Override
    public final int size() {
        return length;
    }
}
