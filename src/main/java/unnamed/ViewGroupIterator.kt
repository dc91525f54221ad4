/*
 * Walks a ViewGroup's children in index order, checking the child count on every hasNext call.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

// Helper to make ViewGroup iterable in Kotlin
class ViewGroupIterator(private val group: ViewGroup) : MutableIterator<View> {
    private var index = 0
    override fun hasNext(): Boolean = index < group.childCount
    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    /**
     * Steps back first so the child just returned is removed, and the next child, now shifted into
     * its slot, comes next.
     */
    override fun remove() { group.removeViewAt(--index) }
}
