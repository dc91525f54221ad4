package dev.pribevia.v2box.dto.entities

/** One stored subscription, kept as JSON under its id. */
data class SubscriptionItem(
    var remarks: String = "",
    var url: String = "",
    var enabled: Boolean = true,
    val addedTime: Long = System.currentTimeMillis(),
    var lastUpdated: Long = 0L,
    /** Regex a profile's remarks must match to be imported; null or empty takes all. */
    var filter: String? = null,
    var userInfo: String? = null,
    var announcement: String? = null,
    var supportUrl: String? = null,
    var webPageUrl: String? = null,
    var updateIntervalHours: Int? = null,
    var fileUpdateIntervalHours: Int? = null,
    var isLocked: Boolean = false,
    var isLockedByServer: Boolean = false,
    /** While true, the next update takes the provider's title as remarks. */
    var nameFromProvider: Boolean = true,
    var isPinned: Boolean = false,
    var doHiddenByLockMessage: Boolean = false,
    var lockMessage: String? = null,
    /** Seconds since the epoch after which the subscription is expired; null never expires. */
    var expirationTimestamp: Double? = null,
    /** Whether the Configs list shows the subscription's servers under its header. */
    var isExpanded: Boolean = true,
    /** True while an update of the subscription runs. */
    var isLoading: Boolean = false,
) {
    fun isExpired(nowSeconds: Double = System.currentTimeMillis() / 1000.0): Boolean {
        val expiry = expirationTimestamp ?: return false
        return nowSeconds >= expiry
    }
}
