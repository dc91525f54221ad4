package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Background set-up with an application context (kind 1: the Mobile Ads SDK). */
class InitTask(val context: Context, continuation: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdsInitTask(context, 0).run()
    }
}
