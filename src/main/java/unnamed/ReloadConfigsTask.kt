package unnamed

import dev.pribevia.v2box.dto.entities.SubscriptionCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Rebuilds the Configs list from storage: the local servers, then one group per subscription,
 * each with its stored delays, sorted by delay. With [withPing] the new groups only pick what is
 * tested (the groups of [subscriptionIds], or every server when it is empty) and the test writes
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
        val groups = ArrayList<CacheGroup>()
        groups.add(CacheGroup("", "Local Configs", entriesOf("")))
        @Suppress("UNCHECKED_CAST")
        for (sub in ServerStorage.getSubscriptionCaches() as List<SubscriptionCache>) {
            groups.add(CacheGroup(sub.guid, sub.subscription.remarks, entriesOf(sub.guid)))
        }
        @Suppress("UNCHECKED_CAST")
        val sorted = viewModel.sortByPing(groups) as List<CacheGroup>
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

    /** The stored servers of one subscription ("" for local ones) that still have a profile. */
    private fun entriesOf(subscriptionId: String): List<CacheEntry> =
        ServerStorage.getSubscriptionServerIds(subscriptionId).mapNotNull { id ->
            val guid = id.toString()
            ServerStorage.getProfile(guid)?.let { CacheEntry(guid, it, ServerStorage.getTrafficBytes(guid)) }
        }
}
