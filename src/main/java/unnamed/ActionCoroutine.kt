package unnamed

import android.content.Intent
import android.net.Uri
import dev.pribevia.v2box.R
import dev.pribevia.v2box.ui.MainActivity
import dev.pribevia.v2box.ui.UrlSchemeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kind 11: imports the export file another app opened (UrlSchemeActivity VIEW of a file or content
 * URI), with the password once the user gave one. A protected file asks for the password; any other
 * outcome is shown and the main screen opens.
 */
class ActionCoroutine(
    private val activity: UrlSchemeActivity,
    private val uri: Uri,
    private val password: String?,
    completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { importFile(activity, uri, password) }
        when (result) {
            is PasswordRequired -> {
                UrlSchemeActivity.showPasswordDialog(activity, result.uri)
                return
            }
            is ImportError -> CoroutineHelpers.showToast(activity, result.message)
            null -> CoroutineHelpers.showToast(activity, R.string.toast_failure)
            else -> CoroutineHelpers.showToast(activity, R.string.toast_success)
        }
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
