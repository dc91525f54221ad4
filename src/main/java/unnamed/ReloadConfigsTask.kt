package unnamed

import dev.pribevia.v2box.dto.entities.SubscriptionCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Rebuilds the Configs list from storage: the local servers, then one group per subscription
 * (pinned ones at the very front, ahead of the local servers), each with its stored delays,
 * sorted by delay. The stored active group
 * (SUBSCRIPTIONS/ACTIVE_ID: "" the local servers, a subscription's id, unset all) narrows the
 * groups, and the view model's keyword the servers. With [withPing] the new groups only pick what
 * is tested (the groups of [subscriptionIds], or every server when it is empty) and the test writes
 * the state; otherwise the new groups are published at once.
 */
class ReloadConfigsTask(
    val viewModel: ServerListViewModel,
    val expandedIds: List<*>,
    val withPing: Boolean,
    val subscriptionIds: List<*>?,
    val showPingLoading: Boolean,
    val keepPending: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selectedGuid = ServerStorage.getSelectedServerId()
        val activeId = viewModel.getApplication<android.app.Application>().getSharedPreferences("SUBSCRIPTIONS", 0).getString("ACTIVE_ID", null)
        val groups = ArrayList<CacheGroup>()
        // The local group appears only when no subscription is chosen; its title counts its servers.
        if (activeId.isNullOrEmpty()) {
            val local = entriesOf("", false, selectedGuid)
            val expanded = AppPrefs.prefs.getBoolean("pref_is_local_group_expanded", true)
            groups.add(CacheGroup("", "Local (${local.size})", local, "Custom configs", expanded))
        }
        @Suppress("UNCHECKED_CAST")
        for (sub in ServerStorage.getSubscriptionCaches() as List<SubscriptionCache>) {
            if (activeId != null && activeId != sub.guid) continue
            val item = sub.subscription
            val servers = entriesOf(sub.guid, item.isLocked, selectedGuid)
            val group = CacheGroup(sub.guid, "${item.remarks} (${servers.size})", servers, "No Information",
                item.isExpanded, item.isLoading, item.isLocked, item.isPinned, item.url, item.supportUrl, item.webPageUrl)
            // Pinned groups go to the front, a later pinned one ahead of an earlier one.
            if (item.isPinned) groups.add(0, group) else groups.add(group)
        }
        @Suppress("UNCHECKED_CAST")
        val sorted = viewModel.sortByPing(groups) as List<CacheGroup>
        // A server without a valid address or a port from 1 to 65535 cannot be tested: EMPTY.
        for (group in sorted) {
            for (entry in group.items) {
                if (!AddressUtils.isValidServer(entry.profile)) {
                    entry.status = CacheStatus.EMPTY
                }
            }
        }
        if (withPing) {
            val ids = subscriptionIds.orEmpty().map { it.toString() }
            if (ids.isNotEmpty()) {
                sorted.filter { ids.contains(it.subscriptionId) }.forEach { PingTask(viewModel, it).invoke(scope) }
            } else {
                notifyServiceCoroutine(viewModel, keepPending, showPingLoading)
            }
        } else {
            viewModel.stateSource.update { it.copy(groups = sorted, newPingItem = null) }
        }
    }

    /**
     * The stored servers of one subscription ("" for local ones) that still have a profile and hold
     * the view model's keyword in their remarks, address or type, if it has one.
     */
    private fun entriesOf(subscriptionId: String, subscriptionLocked: Boolean, selectedGuid: String?): List<CacheEntry> {
        val keyword = viewModel.keywordFilter
        return ServerStorage.getSubscriptionServerIds(subscriptionId).mapNotNull { id ->
            val guid = id.toString()
            ServerStorage.getProfile(guid)?.let {
                CacheEntry(guid, it, ServerStorage.getTrafficBytes(guid), CacheStatus.PING, guid == selectedGuid,
                    it.isLocked || subscriptionLocked)
            }
        }.filter { entry ->
            keyword.isEmpty() || listOf(entry.profile.remarks, entry.profile.server ?: "", entry.profile.configType.name)
                .any { it.contains(keyword, ignoreCase = true) }
        }
    }
}
