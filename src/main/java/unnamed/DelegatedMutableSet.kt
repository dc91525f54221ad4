/*
 * Adapts AbstractSet to MutableSet, with size always taken from the subclass's elementCount().
 */
package unnamed

abstract class DelegatedMutableSet() : java.util.AbstractSet<Any?>(), MutableSet<Any?> {
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int) : this()

    abstract fun elementCount(): Int

    final override val size get() = elementCount()
}
