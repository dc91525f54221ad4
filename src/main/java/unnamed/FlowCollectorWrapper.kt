/*
 * Wraps a FlowCollector so that each emitted value is handled in one of three ways, chosen by
 * mode: drop-while filtering, replacing the value with a refresh load, or passing the value to
 * NotFoundMarker.runUndispatched with a context. Each public constructor fixes the mode and fills
 * receiver, payload and action with that mode's objects, which emit then casts back.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class FlowCollectorWrapper private constructor(
    val mode: Int,
    val receiver: Any?,
    val payload: Any?,
    val action: Any?,
) : FlowCollector<Any?>
{
    /**
     * In mode 2, receiver holds the element count of context, and action holds a FlowBlockScope
     * around collector.
     */
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) : this(2, ContextElements.count(context), context, FlowBlockScope(collector, null, 23))
    
    constructor(state: BooleanFlag, collector: FlowCollector<Any?>, predicate: SuspendPredicate) : this(0, collector, state, predicate)

    constructor(collector: FlowCollector<Any?>, source: RefreshSource, block: RefreshBlock) : this(1, collector, source, block)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Values are dropped while the predicate holds; once it fails, everything passes through
                val collector: FlowCollector<Any?> = receiver as FlowCollector<Any?>
                val state: BooleanFlag = payload as BooleanFlag

                // Once state is set, the predicate is skipped for every later value.
                if(state.value) {
                    collector.emit(value)
                } else if ((action as suspend (Any?) -> Boolean)(value)) {
                    return
                }else {
                    state.value = true
                    collector.emit(value)
                }
            }
            1 -> {
                val collector: FlowCollector<Any?> = receiver as FlowCollector<Any?>
                val source: RefreshSource = payload as RefreshSource
                val block: RefreshBlock = action as RefreshBlock
                
                // The incoming value is ignored; each emission sends a fresh load.
                collector.emit(Refreshes.load(source, true, block))
            }
            else -> {
                NotFoundMarker.runUndispatched(payload as CoroutineContext, value, receiver, action as FlowBlockScope)
            }
        }
    }
}
