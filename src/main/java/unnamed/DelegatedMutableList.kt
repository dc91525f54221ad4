/*
 * Adapts AbstractList to MutableList; size always comes from elementCount(), and subclasses must
 * implement removeAt.
 */
package unnamed

abstract class DelegatedMutableList() : java.util.AbstractList<Any?>(), MutableList<Any?> {
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int) : this()

    abstract fun elementCount(): Int

    final override val size get() = elementCount()
    
    abstract override fun removeAt(index: Int): Any?
}
