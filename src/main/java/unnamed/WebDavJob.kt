package unnamed

import android.util.Log
import dev.pribevia.v2box.dto.entities.WebDavConfig
import dev.pribevia.v2box.ui.settings.about.BackupActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The WebDAV restore BackupAction launches: the backup zip is fetched from the configured folder
 * into the cache and restored as a local one; the fetched copy is never kept.
 */
class WebDavJob(
    private val activity: BackupActivity,
    private val config: WebDavConfig,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = File(activity.cacheDir, "restore_" + System.nanoTime() + ".zip")
        val restored = try {
            WebDavClient(config).download(webDavBackupName(activity), file)
            BackupActivity.restoreBackup(activity, file)
        } catch (e: Exception) {
            Log.e("dev.pribevia.v2box", "WebDAV restore failed", e)
            false
        } finally {
            file.delete()
        }
        withContext(Dispatchers.Main) { showBackupResult(activity, restored) }
    }
}
