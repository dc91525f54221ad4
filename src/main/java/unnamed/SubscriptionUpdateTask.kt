package unnamed

import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.SubscriptionCache
import dev.pribevia.v2box.ui.configs.ConfigsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kind 0: fetches one subscription (from url, its normalized address) and stores its servers; the
 * subscription stops showing as loading, and on the main thread its group is listed again with
 * its servers' delays tested. A failed update shows a toast.
 */
class SubscriptionUpdateTask(
    private val url: String,
    private val cache: SubscriptionCache,
    private val fragment: ConfigsFragment,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ProfileImporter.updateSubscription(cache)
        val subscription = AppSettings.getSubscription(cache.guid) ?: cache.subscription
        subscription.isLoading = false
        AppSettings.saveSubscription(cache.guid, subscription)
        withContext(Dispatchers.Main) {
            val context = fragment.context ?: return@withContext
            if (result.successCount == 0) {
                CommonUtils.showErrorToast(context, R.string.toast_failure)
            }
            ServerListViewModel.`reloadConfigs$default`(fragment.getSubscriptionViewModel(), arrayListOf(cache.guid), true, null, 24)
        }
    }
}
