package unnamed

import android.net.VpnService
import dev.pribevia.v2box.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Smart connect ("rabbit mode"): stores the servers the balancer may use and toggles the
 * service. [group] holds the server ids of the chosen group, or is null for every stored server;
 * the group's first server becomes the selected one.
 */
class RabbitModeTask(val group: Any?, val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        val groupIds = (group as List<*>?)?.map { it.toString() }
        if (groupIds != null && groupIds.isNotEmpty()) {
            activity.getServerListViewModel().setSelectedGuid(groupIds[0])
        }
        // Keeps ids whose stored profile exists and is eligible, in order, capped at 30: with 40
        // eligible servers only the first 30 are joined with commas.
        val selectedGuids = (groupIds ?: AppPrefs.getProfileIds().map { it.toString() })
            .filter { guid -> AppPrefs.getProfile(guid)?.let { ProfileFilter.isEligible(it) } ?: false }
            .take(30)
            .joinToString(",")
        AppPrefs.mmkv().putString("rabbit_mode_selected_guids", selectedGuids)
        // The id list above is written even when this call only stops a running service.
        if (activity.getServersViewModel().runningState().value == true) {
            CoreServiceManager.stopService(activity)
        } else {
            val mode = AppPrefs.mmkv().getString("pref_mode")
            // A missing pref_mode is handled as VPN mode.
            if (mode != null && mode != "VPN") {
                activity.startConnection()
            } else {
                // A null intent from prepare means consent is already held.
                val intent = VpnService.prepare(activity)
                if (intent == null) {
                    activity.startConnection()
                } else {
                    activity.vpnPermissionLauncher.launch(intent, null)
                }
            }
        }
    }
}
