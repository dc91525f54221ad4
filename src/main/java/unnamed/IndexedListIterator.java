/*
 * Gives a read-only ListIterator over positions 0 to size - 1, with subclasses supplying each
 * element through elementAt. A single cursor sits between elements. next reads at the cursor and
 * then advances, while previous steps back first and then reads.
 */
package unnamed;

import java.util.ListIterator;

public abstract class IndexedListIterator extends BaseIterator implements ListIterator {
    public final int size;

    public int cursor;

    public IndexedListIterator(int i, int i2) {
        super(4);
        // The starting cursor i2 is checked against the size i before either one is stored.
        IndexChecks.checkPositionIndex(i2, i);
        this.size = i;
        this.cursor = i2;
    }

    @Override
    public final void add(Object obj) {
        // Structural changes are not supported; set throws in the same way.
        throw new UnsupportedOperationException();
    }

    public abstract Object elementAt(int i);

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Reads and then advances. For example, with size 3 and cursor 2, next returns
            // elementAt(2), leaves the cursor at 3, and hasNext becomes false.
            return elementAt(this.cursor++);
        }
        IteratorErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Decrements before reading, so a previous right after a next returns the same element
            // again.
            return elementAt(--this.cursor);
        }
        IteratorErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Gives -1 when the cursor is at 0, as ListIterator requires at the start.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
