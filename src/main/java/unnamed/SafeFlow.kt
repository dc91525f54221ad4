/*
 * Turns a suspending block into a cold flow. Each collect call runs the block again with a
 * collector built from the caller's collector and coroutine context.
 */
package unnamed

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.CancellableFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SafeFlow(@JvmField val block: suspend (FlowCollector<Any?>) -> Any?) : Flow<Any?>, CancellableFlow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The block emits through a checking collector that is always released afterwards.
        val safeCollector = CheckedCollector(collector, coroutineContext)
        try {
            block(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
