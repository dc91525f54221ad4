package unnamed

/** A fetched subscription: its body and what the provider's response headers say about it. */
data class SubscriptionResponse(
    val content: String = "",
    val title: String? = null,
    val announcement: String? = null,
    val userInfo: String? = null,
    val updateIntervalHours: Int? = null,
    val supportUrl: String? = null,
    val webPageUrl: String? = null,
    val locked: Boolean? = null,
)
