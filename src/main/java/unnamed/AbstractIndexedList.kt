package unnamed

abstract class AbstractIndexedList() : java.util.AbstractList<Any?>(), MutableList<Any?> {
    @Suppress("UNUSED_PARAMETER")
    constructor(i: Int) : this()

    abstract val itemCount: Int

    // Removes the element at i and returns it
    abstract fun getItem(i: Int): Any?

    final override fun removeAt(index: Int): Any? = getItem(index)

    final override val size: Int
        get() = itemCount

}
