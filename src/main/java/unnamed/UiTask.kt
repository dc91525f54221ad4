package unnamed

import dev.pribevia.v2box.R
import dev.pribevia.v2box.ui.configs.ConfigsFragment
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Follow-ups of the Configs tab on the main thread. Kind 1 (result, fragment) reports a clipboard
 * import; kind 2 (fragment, guids) follows the start of subscription updates: with none started it
 * says so, otherwise the list shows the subscriptions loading.
 */
class UiTask(
    private val first: Any?,
    private val second: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            val fragment = second as ConfigsFragment
            val context = fragment.context ?: return
            if ((first as Ref.BooleanRef).element) {
                CommonUtils.showSuccessToast(context, R.string.toast_success)
            } else {
                CommonUtils.showErrorToast(context, R.string.toast_failure)
            }
        } else {
            val fragment = first as ConfigsFragment
            val context = fragment.context ?: return
            if ((second as List<*>).isEmpty()) {
                CommonUtils.showInfoToast(context, R.string.toast_none_data)
            } else {
                ServerListViewModel.`reloadConfigs$default`(fragment.getSubscriptionViewModel(), null, false, null, 31)
            }
        }
    }
}
