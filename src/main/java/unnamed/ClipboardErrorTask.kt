package unnamed

import dev.pribevia.v2box.R
import dev.pribevia.v2box.ui.configs.ConfigsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 0: the clipboard could not be read or imported. */
class ClipboardErrorTask(
    private val fragment: ConfigsFragment,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.context ?: return
        CommonUtils.showErrorToast(context, R.string.toast_failure)
    }
}
