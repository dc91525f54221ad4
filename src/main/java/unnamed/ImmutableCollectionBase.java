/*
 * Read-only collection base: add, remove, clear and the bulk mutators all throw
 * UnsupportedOperationException. toArray(T[]) is built from subclass hooks: a subclass either
 * exposes an array with start and end indexes, copied in one call, or leaves the accessors
 * returning null and fills the destination itself, with kind choosing which pair of hooks applies.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollectionBase<E> extends AbstractCollection<E> implements Serializable {
    /**
     * toArray() passes EMPTY_ARRAY_UNSIZED, so a non-empty collection gets a fresh Object[] of
     * exactly size() elements and an empty one gets this shared array back.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final Object[] EMPTY_ARRAY_UNSIZED = new Object[0];
    // selects which array accessors and fill method back toArray(T[])
    public final int kind;

    public ImmutableCollectionBase(int kind) {
        this.kind = kind;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Null sends toArray to the fill path; a subclass returning an array here or from
     * getOwnedArray must override the index getters, which otherwise throw.
     */
    public Object[] getBackingArray() {
        return null;
    }

    public int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    public int getLastIndex() {
        throw new UnsupportedOperationException();
    }

    public Object[] getOwnedArray() {
        return null;
    }

    public int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final Spliterator<E> spliterator() {
        // The int is a Spliterator characteristics bitmask; Spliterators takes the element count
        // from size() and walks this collection's iterator.
        return Spliterators.spliterator(this, 1296);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY_UNSIZED);
    }

    public abstract int fillArrayBounded(Object[] array);

    public abstract int fillArray(Object[] array);

    @Override // java.util.AbstractCollection, java.util.Collection
    public final <T> T[] toArray(T[] array) {
        // Throws NullPointerException for a null array before any other work.
        array.getClass();
        int size = size();
        int length = array.length;
        if (length < size) {
            if (kind == 0) {
                Object[] backingArray = getBackingArray();
                if (backingArray != null) {
                    return (T[]) Arrays.copyOfRange(backingArray, getStartIndex(), getEndIndex(), (Class) array.getClass());
                }
            } else {
                Object[] ownedArray = getOwnedArray();
                if (ownedArray != null) {
                    return (T[]) Arrays.copyOfRange(ownedArray, getStartIndex(), getLastIndex(), (Class) array.getClass());
                }
            }
            // Shrinking to length 0 first keeps only the caller's component type, not its
            // elements: a String[2] for 3 elements becomes a new String[3] of nulls, then filled.
            if (length != 0) {
                array = Arrays.copyOf(array, 0);
            }
            array = Arrays.copyOf(array, size);
        } else if (length > size) {
            array[size] = null;
        }
        if (kind == 0) {
            fillArray(array);
        } else {
            fillArrayBounded(array);
        }
        return array;
    }
}
