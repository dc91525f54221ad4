/*
 * Abstract indexed, iterable collection of nullable items, written per index through setAt with an
 * ItemSlot.
 */
package unnamed

abstract class ItemCollection : Iterable<Any?> {
    abstract val size: Int
    abstract operator fun get(index: Int): Any?
    abstract fun setAt(index: Int, currentIndex: ItemSlot)
    abstract override operator fun iterator(): Iterator<Any?>
}
