package dev.pribevia.v2box.dto.entities

/** A stored profile with its id. */
data class ServersCache(val guid: String, var profile: ProfileItem)

/** A stored subscription with its id. */
data class SubscriptionCache(val guid: String, var subscription: SubscriptionItem)

/** A stored asset URL with its id. */
data class AssetUrlCache(val guid: String, var assetUrl: AssetUrlItem)
