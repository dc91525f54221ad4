/*
 * Turns a flow of int arrays into sets of keys whose watched slot changed since the previous
 * array, keeping that previous array in the shared reference.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ChangedKeysCollector(
    val state: Ref.ObjectRef<IntArray?>,
    val delegate: FlowCollector<Set<String>>,
    val keys: Array<String>,
    val indices: IntArray
) : FlowCollector<IntArray> {
    override suspend fun emit(current: IntArray) {
        // No baseline on the first emission, so every key is reported.
        if (state.element == null) {
            delegate.emit(keys.toSet())
        } else {
            val changed = mutableListOf<String>()
            keys.forEachIndexed { i, key ->
                val prev = checkNotNull(state.element)
                if (prev[indices[i]] != current[indices[i]]) {
                    changed.add(key)
                }
            }
            // Nothing is emitted when no watched slot changed.
            if (changed.isNotEmpty()) {
                delegate.emit(changed.toSet())
            }
        }
        state.element = current
    }
}
