package unnamed

/**
 * How a policy group's balancer picks a member; key is the value a policy-group profile stores.
 * leastPing needs an observatory to measure delays, leastLoad a burst observatory.
 */
enum class PolicyGroupType(@JvmField val key: String, val strategy: String) {
    DEFAULT("default", "leastPing"),
    RANDOM("random", "random"),
    ROUND_ROBIN("roundRobin", "roundRobin"),
    LEAST_PING("leastPing", "leastPing"),
    LEAST_LOAD("leastLoad", "leastLoad");

    fun needsObservatory(): Boolean = strategy == "leastPing"

    fun needsBurstObservatory(): Boolean = strategy == "leastLoad"
}
