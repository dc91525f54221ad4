/*
 * Base for read-only collections: every mutator throws UnsupportedOperationException. Subclasses
 * supply contains, readOnlyIterator and isPartial, and may expose a backing array. toArray copies
 * straight from that array using getOffset and getEnd; otherwise it fills the target through
 * copyIntoArray, which walks readOnlyIterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY = new Object[0];

    @Override
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract boolean contains(Object object);

    /**
     * Null means there is no backing array; a subclass that returns one must also override
     * getOffset and getEnd, which throw here.
     */
    public Object[] internalArray() {
        return null;
    }

    public int getOffset() {
        throw new UnsupportedOperationException();
    }

    public int getEnd() {
        throw new UnsupportedOperationException();
    }

    public abstract ReadOnlyIterator readOnlyIterator();

    public abstract boolean isPartial();

    public ImmutableList asImmutableList() {
        // An empty collection returns the shared empty list without copying.
        if (this.isEmpty()) {
            return ArrayImmutableList.EMPTY;
        }
        // toArray(EMPTY) allocates a new array of exactly size() elements here, since the
        // collection is not empty.
        Object[] elements = this.toArray(EMPTY);
        return ImmutableList.create(elements, elements.length);
    }

    /**
     * The caller must leave room for every element. The return value is the index after the last
     * one written: offset 2 with three elements writes slots 2 to 4 and returns 5.
     */
    public int copyIntoArray(Object[] objectArray, int offset) {
        ReadOnlyIterator iterator = this.readOnlyIterator();
        while (iterator.hasNext()) {
            objectArray[offset] = iterator.next();
            ++offset;
        }
        return offset;
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public final Object[] toArray(Object[] objectArray) {
        // A null array throws NullPointerException.
        objectArray.getClass();
        int size = this.size();
        int length = objectArray.length;
        if (length < size) {
            Object[] internal = this.internalArray();
            if (internal != null) {
                // The copy keeps the runtime type of the given array. With offset 1 and end 4 it
                // returns three elements.
                return Arrays.copyOfRange(internal, this.getOffset(), this.getEnd(), objectArray.getClass());
            }
            if (length != 0) {
                objectArray = Arrays.copyOf(objectArray, 0);
            }
            // The result is a new array of the argument's component type with length size, filled
            // by copyIntoArray below.
            objectArray = Arrays.copyOf(objectArray, size);
        } else if (length > size) {
            // When the array is larger, a null follows the last element: size 2 in a length-5
            // array nulls index 2.
            objectArray[size] = null;
        }
        this.copyIntoArray(objectArray, 0);
        return objectArray;
    }

    @Override
    public final Object[] toArray() {
        // For an empty collection this returns the shared EMPTY array itself; otherwise it returns
        // a new Object array.
        Object[] objectArray = EMPTY;
        return this.toArray(objectArray);
    }
}
