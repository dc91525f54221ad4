package unnamed

import android.content.Context
import android.util.Log
import android.widget.Toast
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.WebDavConfig
import dev.pribevia.v2box.ui.settings.about.BackupActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The name the backup zip has in the WebDAV folder; each upload replaces the last one. */
fun webDavBackupName(context: Context): String = context.getString(R.string.app_name) + "_backup.zip"

/** Ends a backup or restore on the main thread: the progress goes and the outcome shows. */
fun showBackupResult(activity: BackupActivity, success: Boolean) {
    activity.hideProgress()
    Toast.makeText(activity, if (success) R.string.toast_success else R.string.toast_failure, Toast.LENGTH_SHORT).show()
}

/**
 * The WebDAV backup BackupAction launches (kind 0): the stores are zipped as for a local backup
 * and the zip is uploaded to the configured folder.
 */
class WebDavTask(
    private val activity: BackupActivity,
    private val config: WebDavConfig,
    completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uploaded = try {
            val backup = activity.createBackup()
            if (backup.first == true) {
                WebDavClient(config).upload(File(backup.second as String), webDavBackupName(activity))
                true
            } else {
                false
            }
        } catch (e: Exception) {
            Log.e("dev.pribevia.v2box", "WebDAV backup failed", e)
            false
        }
        withContext(Dispatchers.Main) { showBackupResult(activity, uploaded) }
    }
}
