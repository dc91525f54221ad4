package unnamed

import dev.pribevia.v2box.R
import dev.pribevia.v2box.ui.configs.ConfigsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Imports http(s) text off the main thread: ProfileImporter takes a subscription URL as a new
 * subscription and fetches it. The list and a toast follow on the main thread.
 */
class UrlImportTask(
    private val text: String,
    private val fragment: ConfigsFragment,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ProfileImporter.importBatchConfig(text, "", true)
        withContext(Dispatchers.Main) {
            val context = fragment.context ?: return@withContext
            ServerListViewModel.`reloadConfigs$default`(fragment.getSubscriptionViewModel(), null, false, null, 31)
            if (result.first.isNotEmpty() || result.second > 0) {
                CommonUtils.showSuccessToast(context, R.string.toast_success)
            } else {
                CommonUtils.showErrorToast(context, R.string.toast_failure)
            }
        }
    }
}
