/*
 * Wraps an upstream flow and picks its collect behaviour from mode, with arg cast to a different
 * type per mode. Retry re-runs catchUpstream until the predicate declines. Map forwards through a
 * transforming collector. Catch hands one upstream failure to a handler. Any other mode wraps the
 * collector and delegates.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowOperator<T>(
    val upstream: Flow<T>,
    val arg: Any,
    val mode: Int
) : Flow<T> {
    
    override suspend fun collect(collector: FlowCollector<T>) {
        when (mode) {
            RETRY_MODE -> {
                @Suppress("UNCHECKED_CAST")
                val predicate = arg as (suspend FlowCollector<T>.(cause: Throwable, attempt: Long) -> Boolean)
                // Counts retries already made: the first failure sees 0, the second 1.
                var attempt = 0L
                while (true) {
                    // Only failures of the upstream come back here; downstream errors are rethrown
                    val cause = FlowErrors.catchUpstream(upstream, collector) ?: return
                    if (predicate(collector, cause, attempt)) {
                        attempt++
                    } else {
                        // When the predicate returns false, the upstream failure propagates to the
                        // caller.
                        throw cause
                    }
                }
            }
            
            MAP_MODE -> {
                @Suppress("UNCHECKED_CAST")
                upstream.collect(ChannelTransformFlow(collector, 0, arg as suspend (T) -> T))
            }
            
            CATCH_MODE -> {
                // The handler runs only on failure, never on normal completion.
                val cause = FlowErrors.catchUpstream(upstream, collector)
                if (cause != null) {
                    (arg as ErrorHandler).handle(collector, cause)
                }
            }
            
            else -> {
                (upstream as FlowOperator<T>).collect(SafeFlowCollectorImpl(collector, arg as CollectorCallback))
            }
        }
    }
    
    companion object {
        val CATCH_MODE = 0
        val RETRY_MODE = 1
        val MAP_MODE = 2
    }
}
