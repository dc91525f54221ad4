/*
 * Wraps a downstream FlowCollector and changes each emitted value according to branch. Branch 0
 * forwards only ValueState values. Branch 1 maps a PreferencesSnapshot to a StringPreference built
 * from the entry under ClockSource.stringKey. Any other branch unwraps a state object: failure and
 * error states rethrow their error, success emits its inner value, and unknown or unrecognized
 * values throw.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SafeFlowCollector : FlowCollector<Any?> {

    val branch: Int
    val downstream: FlowCollector<Any?>

    constructor(downstream: FlowCollector<Any?>, branch: Int) {
        this.branch = branch
        this.downstream = downstream
    }

    /**
     * This constructor always selects branch 1, the preferences mapping.
     */
    constructor(downstream: FlowCollector<Any?>, keys: DataStoreKeys) {
        this.branch = 1
        this.downstream = downstream
    }

    override suspend fun emit(value: Any?): Unit {

        when (branch) {

            // -------------------------------------------------------------
            // ZERO — Forward only ValueState values, drop everything else
            // -------------------------------------------------------------
            0 -> {
                when (value) {
                    is ValueState -> downstream.emit(value)
                    else -> Unit
                }
            }

            // -------------------------------------------------------------
            // ONE — Map preferences to the stored string value
            // -------------------------------------------------------------
            1 -> {
                val prefs = value as PreferencesSnapshot
                // The value is cast to a non-null String, so a missing or null entry throws here
                // instead of emitting.
                val masked = StringPreference((prefs.get(ClockSource.stringKey) as String))
                downstream.emit(masked)
            }

            // -------------------------------------------------------------
            // DEFAULT — Unwrap data state: rethrow failures, emit values
            // -------------------------------------------------------------
            else -> {
                // Anything thrown here propagates out of emit into the collecting coroutine and
                // ends that collection.
                when (value) {

                    is FailureState -> throw value.error
                    is ErrorState -> throw value.error
                    is UnknownState -> Errors.illegalState(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                    is SuccessState -> downstream.emit(value.value)
                    else -> Errors.noWhenBranchMatched()
                }
            }
        }
    }
}
