/*
 * Refreshes due subscriptions concurrently and passes any resulting profile items to the activity
 * on the UI thread. A subscription qualifies only when it has a guid, remarks and a URL, is
 * enabled, and SubscriptionImporter says an update is due at the captured time. One async task per
 * subscription shares a single result list, and every task is awaited before results are reported.
 */
package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.dto.entities.SubscriptionCache
import dev.pribevia.v2box.ui.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SubscriptionUpdateCoroutine(private val activity: MainActivity) {
    // Updates the enabled subscriptions that are due and reports any new items
    suspend fun run(scope: CoroutineScope) {
        val currentTime = System.currentTimeMillis()

        val dueSubscriptions = ServerStorage.subscriptionCaches.filter { cache: SubscriptionCache ->
            val sub = cache.subscription
            cache.guid.isNotEmpty() &&
            sub.remarks.isNotEmpty() &&
            sub.url.isNotEmpty() &&
            sub.enabled &&
            SubscriptionImporter.isUpdateDue(sub, currentTime)
        }

        // When nothing is due, no runnable is posted to the UI.
        if (dueSubscriptions.isEmpty()) return

        activity.runOnUiThread(UpdateRunnable(1, activity))

        val resultList = mutableListOf<ProfileItem>()
        @Suppress("UNCHECKED_CAST")
        val jobs = dueSubscriptions.map { subscriptionCache ->
            scope.async(block = TaskCoroutine(subscriptionCache, resultList, null, 6) as suspend CoroutineScope.() -> Any?)
        }
        jobs.forEach { it.await() }

        if (resultList.isNotEmpty()) {
            activity.runOnUiThread(ListUpdateRunnable(activity, 29, resultList))
        }
    }
}
