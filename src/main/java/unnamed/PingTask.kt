package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Delay test of one group of the Configs list: its servers show as loading and their ids go to
 * the test service in one batch.
 */
class PingTask(val viewModel: ServerListViewModel, val group: CacheGroup) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A group rebuilt by a reload (a subscription just updated) takes the place of the listed
        // one with its id, so its new servers are listed while they are tested.
        val groups = viewModel.stateSource.value.groups.map { if (it.subscriptionId == group.subscriptionId) group else it }
        groups.filter { it.subscriptionId == group.subscriptionId }.forEach { current ->
            current.items.forEach {
                it.trafficBytes = 0L
                it.status = CacheStatus.LOADING
            }
        }
        @Suppress("UNCHECKED_CAST")
        val sorted = viewModel.sortByPing(groups) as List<CacheGroup>
        viewModel.stateSource.update { it.copy(groups = sorted, testAll = true, newPingItem = null) }
        val ids = group.items.map { it.guid }
        if (ids.isNotEmpty()) {
            val requestId = viewModel.refreshCounter.incrementAndGet().toString()
            viewModel.pendingRequestIds.add(requestId)
            TestServiceLauncher.send(viewModel.getApplication(), requestId, ids)
        }
    }
}
