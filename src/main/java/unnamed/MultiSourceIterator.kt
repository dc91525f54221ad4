/*
 * Walks an IndexedSource or an AppUtils array by position, with kind selecting the read and
 * removal calls. The AppUtils constructor sets kind to 2, and IndexedSource callers pass 0 for
 * items or 1 for entries. size is copied at construction and shrinks on each removal, so hasNext
 * follows the remaining count.
 */
package unnamed

internal class MultiSourceIterator(private var size: Int) : MutableIterator<Any?> {
    private var kind: Int = 0
    private var source: Any? = null
    private var index: Int = 0
    // Tracks whether remove is allowed after next() was just called
    private var canRemove: Boolean = false

    constructor(source: AppUtils) : this(source.size) {
        kind = 2
        this.source = source
    }

    constructor(source: IndexedSource, kind: Int) : this(source.size) {
        this.kind = kind
        this.source = source
    }

    override fun hasNext(): Boolean = index < size

    override fun next(): Any? {
        if (!hasNext()) {
            IteratorErrors.throwNoSuchElement()
            return null
        }
        val returnValue = when (kind) {
            0 -> (source as IndexedSource).getItem(index)
            1 -> (source as IndexedSource).getEntry(index)
            else -> (source as AppUtils).array[index]
        }
        index++
        canRemove = true
        return returnValue
    }

    override fun remove() {
        if (!canRemove) {
            Errors.report("Call next() before removing an element.")
            return
        }
        // Steps back to the element just returned, so the next call reads the element that shifted
        // into its slot.
        index--
        when (kind) {
            0 -> (source as IndexedSource).removeItem(index)
            1 -> (source as IndexedSource).removeItem(index)
            else -> (source as AppUtils).removeAt(index)
        }
        size--
        canRemove = false
    }
}
