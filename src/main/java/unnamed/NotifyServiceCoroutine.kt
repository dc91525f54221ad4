package unnamed

import android.content.Intent
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Executes a ping test for the servers in the current state.
 *
 * This method resets each entry's timestamp and status, stores the re-sorted groups,
 * and dispatches the server ids to the service, either one broadcast per server
 * or as a single batch message.
 *
 * @param trackPending If true, the ids of all servers are recorded as pending.
 * @param testAll If true, every entry is marked as loading; otherwise all entries are marked empty.
 */
suspend fun notifyServiceCoroutine(
    viewModel: ServerListViewModel,
    trackPending: Boolean,
    testAll: Boolean
) {
    // 1. Get the StateFlow to perform atomic updates
    val currentStateFlow = viewModel.stateSource

    // 2. Reset timestamps and statuses of all entries
    // Read, reset and stored on the main thread, where ActivityActionReceiver writes ping results,
    // so no result lands between the read and the update.
    lateinit var groups: List<CacheGroup>
    withContext(Dispatchers.Main) {
    groups = currentStateFlow.value.groups
    // Entries are changed in place before the state update, so the new state carries these same
    // reset objects.
    groups.forEach { group ->
        group.items.forEach { entry ->
            entry.trafficBytes = 0L

            // Entries show as loading only in a full test; otherwise they are reset to empty.
            entry.status = if (testAll) {
                CacheStatus.LOADING
            } else {
                CacheStatus.EMPTY
            }
        }
    }

    // 3. Reorder groups
    // We update both the groups list and the sorting mode in one atomic go
    currentStateFlow.update { state ->
        state.copy(
            groups = @Suppress("UNCHECKED_CAST") (viewModel.sortByPing(groups) as List<CacheGroup>),
            testAll = testAll,
            newPingItem = null // Clear the previous result id
        )
    }
    }

    // 4. Handle Pending Logic
    if (trackPending) {
        // Collect all IDs to track pending status for the whole list.
        val allServerIds = groups
            .flatMap { it.items }
            .map { it.guid }
        // Every entry's id is recorded, including those that are not testable.
        viewModel.pendingGuids = allServerIds.toSet()
    }

    // 5. Build Target List and Dispatch Requests
    val stateAfterUpdate = currentStateFlow.first()
    val groupsAfterUpdate = stateAfterUpdate?.groups ?: emptyList()
    val requestIds = mutableListOf<String>()
    // Counts broadcasts so that a broadcast-only run is not mistaken for one where nothing was
    // sent.
    var sentViaSocket = 0

    // useSelectedGuid does not change inside the loop, so all entries go the same way: all
    // broadcast or all batched.
    groupsAfterUpdate.forEach { group ->
        group.items.forEach { server ->
            if (viewModel.useSelectedGuid) {
                // Send a single test request for this server as a broadcast
                val context = viewModel.getApplication<android.app.Application>()
                try {
                    val intent = Intent()
                    intent.action = "dev.pribevia.v2box.action.service"
                    intent.setPackage("dev.pribevia.v2box")
                    intent.putExtra("key", 7)
                    intent.putExtra("content", server.guid as Serializable)
                    context.sendBroadcast(intent)
                } catch (e: Exception) {
                }
                sentViaSocket++
            } else {
                // Add to batch
                requestIds.add(server.guid)
            }
        }
    }

    // 6. Send Batch Request if Applicable
    if (requestIds.isNotEmpty()) {
        // The counter goes up once per batch, not once per server, and names the batch.
        val requestId = viewModel.refreshCounter.incrementAndGet().toString()
        viewModel.pendingRequestIds.add(requestId)
        TestServiceLauncher.send(viewModel.getApplication(), requestId, requestIds)
    } else if (sentViaSocket == 0) {
        // Nothing was sent, so clear the loading state.
        currentStateFlow.update { state ->
            state.copy(testAll = false)
        }
        // Reached only when there were no entries at all, so pending tracking is dropped too.
        viewModel.pendingGuids = null
    }
}
