/*
 * Walks the ListEntry values of the owner's ArrayStore in index order, reading the store again on
 * each call. Removal marks the current slot DELETED and clears the entry's parent.
 */
package unnamed

class ItemIterator(val owner: StoreHolder) : MutableIterator<Any?> {
    /**
     * Starts at -1 so the first next() reads index 0.
     */
    var index = -1
    var canRemove = false

    override fun hasNext(): Boolean = index + 1 < (owner.store as ArrayStore).size()

    override fun next(): Any? {
        return if (hasNext()) {
            canRemove = true
            val store = owner.store as ArrayStore
            store.valueAt(++index) as ListEntry
        } else {
            ThrowHelper.noSuchElement()
            null
        }
    }

    override fun remove() {
        if (!canRemove) {
            Errors.fail("You must call next() before you can remove an element")
            return
        }
        val store = owner.store as ArrayStore
        (store.valueAt(index) as ListEntry).parent = null
        val entries = store.values
        val current = entries[index]
        if (current !== NotificationPoster.DELETED) {
            entries[index] = NotificationPoster.DELETED
            store.garbage = true
        }
        // index steps back one and canRemove is cleared, so a second remove() fails until next()
        // runs again.
        index--
        canRemove = false
    }
}
