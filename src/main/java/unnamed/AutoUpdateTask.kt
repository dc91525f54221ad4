package unnamed

import dev.pribevia.v2box.ui.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The automatic subscription update at start: updates every enabled, unexpired subscription and,
 * when servers came in, reloads the server lists.
 */
class AutoUpdateTask(val activity: MainActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ProfileImporter.updateAllSubscriptions()
        if (result.configCount > 0) {
            withContext(Dispatchers.Main) {
                activity.getServersViewModel().reloadServers()
                ServerListViewModel.`reloadConfigs$default`(activity.getServerListViewModel(), null, false, null, 31)
            }
        }
    }
}
