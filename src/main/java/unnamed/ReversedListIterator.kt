/*
 * Walks a ReversedList by driving its backing list's iterator the opposite way: next maps to
 * previous, and indices are mirrored as size - 1 - i.
 */
package unnamed

class ReversedListIterator<T>(
    private val list: ReversedList<T>,
    index: Int,
) : MutableListIterator<T> {

    private val delegate = list.backing.listIterator(reversePositionIndex(index, list))

    override fun hasNext(): Boolean {
        return delegate.hasPrevious()
    }

    override fun next(): T {
        return delegate.previous()
    }

    override fun hasPrevious(): Boolean {
        return delegate.hasNext()
    }

    override fun previous(): T {
        return delegate.next()
    }

    override fun nextIndex(): Int {
        // Mirrors the delegate's index; with size 5 and delegate.previousIndex 4, nextIndex is 0.
        return list.size - 1 - delegate.previousIndex()
    }

    override fun previousIndex(): Int {
        return list.size - 1 - delegate.nextIndex()
    }

    override fun add(element: T) {
        delegate.add(element)
        // Stepping back leaves the cursor before the new element, so the next previous() call
        // returns it, as the ListIterator add contract requires.
        delegate.previous()
    }

    override fun set(element: T) {
        delegate.set(element);
    }

    override fun remove() {
        delegate.remove();
    }

}
