package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem

/** Where a server's delay test stands: not tested, waiting for a result, or measured. */
enum class CacheStatus { EMPTY, LOADING, PING }

/**
 * One server of the Configs list: its id, profile, last measured delay in ms (0 untested, -1
 * failed) and test status, whether it is the selected server and whether it is locked (itself or
 * through its subscription). Equal entries show the same row.
 */
data class CacheEntry @JvmOverloads constructor(
    @JvmField val guid: String,
    @JvmField val profile: ProfileItem,
    @JvmField var trafficBytes: Long = 0L,
    @JvmField var status: CacheStatus = CacheStatus.EMPTY,
    @JvmField val selected: Boolean = false,
    @JvmField val locked: Boolean = false,
)

/**
 * A group of the Configs list: a subscription (id "" holds the local servers) and its servers,
 * with what its header shows: a description, whether it is expanded, being updated, locked or
 * pinned, and for its menu the subscription's URL ("" for the local servers), support URL and web
 * page URL. Equal groups show the same header.
 */
data class CacheGroup @JvmOverloads constructor(
    @JvmField val subscriptionId: String,
    @JvmField val name: String,
    @JvmField var items: List<CacheEntry>,
    @JvmField val description: String = "",
    @JvmField val expanded: Boolean = true,
    @JvmField val loading: Boolean = false,
    @JvmField val locked: Boolean = false,
    @JvmField val pinned: Boolean = false,
    @JvmField val link: String = "",
    @JvmField val supportUrl: String? = null,
    @JvmField val webPageUrl: String? = null,
) {
    /** The same group with other servers, keeping the header's flags. */
    fun withItems(servers: List<CacheEntry>): CacheGroup = copy(items = servers)
}

/**
 * The Configs list state: the groups, the delays by server id, whether a delay test is running,
 * and the id of the latest result.
 */
data class CacheState(
    val groups: List<CacheGroup>,
    val pings: Map<String, Long>,
    val testAll: Boolean,
    val newPingItem: String?,
)

/** A subscription's id and display name, for choosing a group ("" the local servers, null all). */
data class GroupItem(val guid: String?, val name: String)

/** Event of the Configs list: this many servers were removed. */
data class ServersRemovedEvent(val count: Int)
