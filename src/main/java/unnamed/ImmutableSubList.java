/*
 * Presents a window of length elements starting at offset inside a parent ArrayBackedList, without
 * copying. Reads and array bounds are shifted by offset and passed to the parent, and
 * isPartialView reports true. A sublist of this view is requested from the parent with both bounds
 * shifted by offset.
 */
package unnamed;

public final class ImmutableSubList extends ArrayBackedList {
	public final transient int length;
	public final ArrayBackedList parent;
	public final transient int offset;

	public ImmutableSubList(ArrayBackedList parent, int offset, int length) {
		this.parent = parent;
		this.offset = offset;
		this.length = length;
	}

	@Override
	public final Object[] backingArray() {
		return this.parent.backingArray();
	}

	@Override
	public final Object get(int i) {
		// Checks i against this view's length and not the parent's, so index length throws even
		// when the parent has more elements.
		ListPreconditions.checkElementIndex(i, this.length);
		return this.parent.get(i + this.offset);
	}

	@Override
	public final int arrayStart() {
		return this.parent.arrayStart() + this.offset;
	}

	@Override
	public final int arrayEnd() {
		// For a parent start of 2, an offset of 3 and a length of 4, arrayStart gives 5 and
		// arrayEnd gives 9.
		return this.parent.arrayStart() + this.offset + this.length;
	}

	@Override
	public final boolean isPartialView() {
		return true;
	}

	@Override
	public final int size() {
		return this.length;
	}

	@Override
	public final ArrayBackedList subList(int fromIndex, int toIndex) {
		ListPreconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
		int start = this.offset;
		return this.parent.subList(fromIndex + start, toIndex + start);
	}
}
