package unnamed

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import dev.pribevia.v2box.ui.settings.about.BackupActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The file the user picked for a local backup: kind 0 is the document created for saving, into
 * which a fresh backup zip is copied; kind 1 is the zip to restore, copied into the cache first. A
 * null uri (cancelled, or no file manager) does nothing.
 */
class BackupFileCallback(
    private val activity: BackupActivity,
    private val kind: Int,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null) {
            return
        }
        activity.showProgress()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val success = try {
                if (kind == 0) save(uri) else restore(uri)
            } catch (e: Exception) {
                false
            }
            withContext(Dispatchers.Main) { showBackupResult(activity, success) }
        }
    }

    private fun save(uri: Uri): Boolean {
        val backup = activity.createBackup()
        if (backup.first != true) {
            return false
        }
        val output = activity.contentResolver.openOutputStream(uri) ?: return false
        output.use { out -> File(backup.second as String).inputStream().use { it.copyTo(out) } }
        return true
    }

    private fun restore(uri: Uri): Boolean {
        val file = File(activity.cacheDir, "restore_" + System.nanoTime() + ".zip")
        try {
            val input = activity.contentResolver.openInputStream(uri)
                ?: throw IllegalStateException("Cannot open the selected backup")
            input.use { stream -> FileOutputStream(file).use { stream.copyTo(it) } }
            return BackupActivity.restoreBackup(activity, file)
        } finally {
            file.delete()
        }
    }
}
