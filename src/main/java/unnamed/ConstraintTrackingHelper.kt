/*
 * Combines the factory's flows for a work spec, wraps and filters them, and suspends until the
 * first value arrives, then returns its reason. first throws if the flow completes empty.
 */
package unnamed

import kotlinx.coroutines.flow.first

abstract class ConstraintTrackingHelper {
    companion object {
        @JvmField
        val TAG: String = WorkLogger.makeTag("ConstraintTrkngWrkr")

        @JvmStatic
        suspend fun trackConstraints(
            factory: MultiFactory,
            input: WorkSpecEntry,
        ): Int {
            val flow = factory.combineFlows(input)
            val transformed = TransformedFlow(flow, CoroutineBlock(input, null, 3), 1)
            val tracked = FilteredFlow(0, transformed)
            return (tracked.first() as ConstraintsResult).reason
        }
    }
}
