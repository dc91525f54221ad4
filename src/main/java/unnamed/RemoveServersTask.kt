package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Removes the given servers from every server list and profile store, clears the selection when
 * it was one of them, reloads the Configs list and reports how many ids were given.
 */
class RemoveServersTask(val guids: List<*>, val viewModel: ServerListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty list skips storage and reload but still sends an event with count 0.
        if (guids.isNotEmpty()) {
            val removed = HashSet<String>()
            for (guid in guids) {
                // Blank guids are dropped, yet the event counts them: for ["a", " ", "b"]
                // two servers are removed and the event carries 3.
                if (!guid.toString().isBlank()) {
                    removed.add(guid.toString())
                }
            }
            if (removed.isNotEmpty()) {
                // "" is the list of servers without a subscription
                for (subscriptionId in listOf("") + ServerStorage.getSubscriptionIds().map { it.toString() }) {
                    val servers = ServerStorage.getSubscriptionServerIds(subscriptionId)
                    // Only lists that actually lost a guid are saved back.
                    if (servers.removeAll(removed)) {
                        ServerStorage.saveSubscriptionServerIds(subscriptionId, servers)
                    }
                }
                if (ServerStorage.getSelectedServerId() in removed) {
                    ServerStorage.getSettingsKv().remove("SELECTED_SERVER")
                }
                // Each removed guid is cleared from all four profile stores.
                for (guid in removed) {
                    ServerStorage.getProfileKv().remove(guid)
                    AppPrefs.getRawProfileStorage().remove(guid)
                    AppPrefs.getProfileExtraStorage().remove(guid)
                    ServerStorage.getTrafficKv().remove(guid)
                }
            }
            // The reload runs whenever guids was non-empty, even if every guid was blank.
            ServerListViewModel.`reloadConfigs$default`(viewModel, null, false, null, 31)
        }
        @Suppress("UNCHECKED_CAST")
        (viewModel.eventChannel as kotlinx.coroutines.channels.Channel<Any?>).send(ServersRemovedEvent(guids.size))
    }
}
