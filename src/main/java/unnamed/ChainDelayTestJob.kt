/*
 * Measures latency through the chain of servers shown in a ChainServerActivity and reports it back
 * on the main thread. run builds a temporary profile whose chains are the adapter's servers, turns
 * it into a core config and then a runnable config, and measures delay against the saved
 * delay-test URL or a built-in fallback. Only the two UI calls are switched to Dispatchers.Main;
 * the rest runs on the caller's dispatcher.
 */
package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.ui.chain.ChainServerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChainDelayTestJob(
    private val item: ProfileItem?,
    private val activity: ChainServerActivity
) {

    suspend fun run() {
        val testServer = ProfileItem.create(
            item?.configType ?: activity.configType.value
        )
        val servers = activity.chainAdapter?.getServers()

        // With no servers the run shows the empty-chain notice and stops, so showChainDelay is
        // never called.
        if (servers.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                activity.showNoChainServers()
            }
            return
        }

        testServer.chains = activity.chainAdapter?.getServers()
        testServer.serverPort = "443"
        testServer.server = testServer.chains
            ?.firstOrNull()
            ?.profile
            ?.server

        testServer.remarks = "no-name"
        // A null config ends the run silently, with no UI callback at all.
        val config = CoreConfigContextFactory.create(activity, "", testServer) ?: return
        val result = V2rayConfigBuilder.getSpeedtestConfig(
            config, "", testServer
        )

        // A failed build reports -1. Otherwise the timeout is 30 when the target's third part is
        // non-empty and 5 when it is empty.
        val latency =
            if (!result.status) {
                -1L
            } else {
                val pair = DelayTestSupport.buildTarget(testServer, result.socksPort)
                AppInitializer.measureDelay(
                    result.content,
                    AppPrefs.mmkv().getString("pref_delay_test_url")
                        ?: "https://www.gstatic.com/generate_204",
                    if (pair.third.isNotEmpty()) 30L else 5L,
                    pair.first,
                    pair.second,
                    pair.third,
                )
            }
        withContext(Dispatchers.Main) {
            activity.showChainDelay(latency)
        }
    }
}
