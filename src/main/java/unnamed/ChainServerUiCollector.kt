/*
 * Turns each ConfigsUiState emission into the chain screen's server list: it flattens all entry
 * items, sorts them, keeps only accepted links with a valid host and port, wraps each as
 * ServersCache, then replaces and refreshes the activity store's list.
 */
package unnamed

import dev.pribevia.v2box.dto.entities.ServersCache
import dev.pribevia.v2box.ui.chain.ChainServerActivity
import dev.pribevia.v2box.ui.configs.ConfigsViewModel.ConfigsUiState
import kotlinx.coroutines.flow.FlowCollector

class ChainServerUiCollector(
    private val activity: ChainServerActivity,
) : FlowCollector<ConfigsUiState> {
    override suspend fun emit(value: ConfigsUiState) {
        activity.store?.servers = ArrayList(
            value.entries
                .map { it.item }
                .flatten()
                .sortedWith(ServerComparator(2))
                // Only these link schemes can be chained
                .filter {
                    it.link.equals("vless://") ||
                        it.link.equals("vmess://") ||
                        it.link.equals("trojan://") ||
                        it.link.equals("socks://") ||
                        it.link.equals("ss://")
                }
                .filter {
                    // A null, non-numeric or out-of-range port drops the item; for example "0" and
                    // "70000" fail, while "443" passes.
                    AddressValidator.isValidWebUrl(it.config.profile.server) &&
                        it.config.profile.serverPort
                            ?.toIntOrNull()
                            ?.let { port -> port in 1..65535 } ?: false
                }.map {
                    ServersCache(
                        it.id,
                        it.config.profile,
                    )
                }
        )

        // Runs after the list is replaced so the store sees the new servers; a null store skips
        // both steps.
        activity.store?.refresh()
    }
}
