package dev.pribevia.v2box.dto

/** Counts of one subscription update run; results of several subscriptions add up. */
data class SubscriptionUpdateResult(
    val configCount: Int = 0,
    val successCount: Int = 0,
    val failureCount: Int = 0,
    val skipCount: Int = 0,
) {
    operator fun plus(other: SubscriptionUpdateResult) = SubscriptionUpdateResult(
        configCount + other.configCount,
        successCount + other.successCount,
        failureCount + other.failureCount,
        skipCount + other.skipCount,
    )
}
