package unnamed

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.WebDavConfig
import dev.pribevia.v2box.ui.settings.about.BackupActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The rows of the backup screen: 0 back, 1 back up (local file or WebDAV), 2 share a fresh backup
 * zip, 3 restore (local file or WebDAV), 4 the WebDAV settings, 5 the profile-storage cleanup.
 */
class BackupClickListener(
    private val activity: BackupActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> activity.showChoiceDialog(R.string.title_configuration_backup, action(0), action(1))
            2 -> share()
            3 -> activity.showChoiceDialog(R.string.title_configuration_restore, action(2), action(3))
            4 -> editWebDavConfig()
            else -> cleanUpProfiles()
        }
    }

    private fun action(kind: Int) =
        BackupAction(0, activity, BackupActivity::class.java, "runAction", "runAction()V", 0, 0, kind)

    private fun share() {
        activity.showProgress()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val backup = activity.createBackup()
            withContext(Dispatchers.Main) {
                activity.hideProgress()
                if (backup.first != true) {
                    Toast.makeText(activity, R.string.toast_failure, Toast.LENGTH_SHORT).show()
                    return@withContext
                }
                val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.cache", File(backup.second as String))
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("application/zip")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.title_configuration_share)))
            }
        }
    }

    private fun editWebDavConfig() {
        val view = activity.layoutInflater.inflate(R.layout.dialog_webdav, null)
        val url = ViewCompat.requireViewById<EditText>(view, R.id.et_webdav_url)
        val user = ViewCompat.requireViewById<EditText>(view, R.id.et_webdav_user)
        val password = ViewCompat.requireViewById<EditText>(view, R.id.et_webdav_pass)
        ServerStorage.getWebDavConfig()?.let {
            url.setText(it.baseUrl)
            user.setText(it.username)
            password.setText(it.password)
        }
        MaterialAlertDialogBuilder(activity, R.style.AppAlertDialog)
            .setTitle(R.string.title_webdav_config_setting)
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                ServerStorage.saveWebDavConfig(
                    WebDavConfig(url.text.toString().trim(), user.text.toString().trim(), password.text.toString())
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Removes the stored profiles no server list names. Skipped (null) while no list names any
     * profile, so an empty or unreadable list never wipes the profiles; -1 on failure.
     */
    private fun cleanUpProfiles() {
        activity.showProgress()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val count: Int? = try {
                val listed = HashSet<Any?>(ServerStorage.getAllProfileIds())
                if (listed.isEmpty()) {
                    null
                } else {
                    val unused = ServerStorage.getProfileKv().allKeys().orEmpty().filter { it !in listed }
                    unused.forEach { ServerStorage.removeProfile(it) }
                    unused.size
                }
            } catch (e: Exception) {
                -1
            }
            withContext(Dispatchers.Main) {
                activity.hideProgress()
                val message = when (count) {
                    null -> activity.getString(R.string.toast_profile_storage_cleanup_skipped)
                    -1 -> activity.getString(R.string.toast_failure)
                    else -> activity.getString(R.string.toast_profile_storage_cleanup, count)
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
