package unnamed

import dev.pribevia.v2box.dto.GeoIp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up the public address of the running connection through the local proxy, with the
 * configured IP-lookup service, and shows it; a failed lookup leaves the address empty, so the
 * next traffic update tries again.
 */
class GeoIpTask(val viewModel: ServersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.runningState().value != true) return
        val url = AppPrefs.mmkv().getString("pref_ip_api_url") ?: return
        val geoIp = withContext(Dispatchers.IO) { GeoIpLookup.fetchGeoIp(url) }
        viewModel.getStatusState().value = geoIp ?: GeoIp()
    }
}
