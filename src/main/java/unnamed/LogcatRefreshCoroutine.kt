package unnamed

import dev.pribevia.v2box.ui.LogcatActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The log work LogcatActivity runs off the main thread (runLogcatTask): kind 0 reloads, 1 clears, 2 exports. */
class LogcatRefreshCoroutine(
    private val activity: LogcatActivity,
    completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runLogcatTask(activity, kind)
}
