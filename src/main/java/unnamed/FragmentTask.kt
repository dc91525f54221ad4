package unnamed

import dev.pribevia.v2box.ui.MainActivity
import dev.pribevia.v2box.ui.configs.ConfigsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Kind 3: smart connect on a group while connected. The service stops first; once it reports
 * stopped (or after 3 s) smart connect starts on the group's servers.
 */
class FragmentTask(
    private val fragment: ConfigsFragment,
    private val group: CacheGroup?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = fragment.activity as? MainActivity ?: return
        ServiceController.stop(activity)
        var waited = 0
        while (activity.getServersViewModel().runningState().value == true && waited < 3000) {
            delay(100L)
            waited += 100
        }
        activity.startRabbitMode(group?.items?.map { it.guid })
    }
}
