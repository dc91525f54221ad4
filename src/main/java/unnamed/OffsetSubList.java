/*
 * Presents length elements of a parent ArrayBackedList, starting offset positions in, and shares
 * the parent's backing array. Each index is checked against length and shifted by offset before it
 * reaches the parent.
 */
package unnamed;

public final class OffsetSubList extends ArrayBackedList {
    public final ArrayBackedList parent;
    public final transient int offset;
    public final transient int length;

    public OffsetSubList(ArrayBackedList parentList, int i, int i2) {
        super();
        this.parent = parentList;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final int arrayEnd() {
        // End bound within the shared array: a parent start of 4, offset 2 and length 3 give 9.
        return this.parent.arrayStart() + this.offset + this.length;
    }

    @Override
    public final Object get(int i) {
        ContinuationSupport.checkIndex(i, this.length);
        return this.parent.get(i + this.offset);
    }

    @Override
    public final int arrayStart() {
        return this.parent.arrayStart() + this.offset;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override
    public final ArrayBackedList subList(int i, int i2) {
        // Further slicing goes straight to the parent, so views never nest; offset 2 with
        // subList(1, 3) asks the parent for 3 to 5.
        ContinuationSupport.checkRange(i, i2, this.length);
        ArrayBackedList parentList = this.parent;
        int i3 = this.offset;
        return parentList.subList(i + i3, i2 + i3);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
