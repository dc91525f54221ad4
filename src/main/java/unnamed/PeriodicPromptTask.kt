package unnamed

import android.content.Intent
import dev.pribevia.v2box.ui.MainActivity
import dev.pribevia.v2box.ui.purchase.PurchaseActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The prompt shown to free users every 10 days (kind 1): the purchase screen after a short delay. */
class PeriodicPromptTask(val activity: MainActivity, continuation: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500L)
        activity.startActivity(Intent(activity, PurchaseActivity::class.java))
    }
}
