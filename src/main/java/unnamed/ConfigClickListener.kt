package unnamed

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.widget.EditText

import androidx.lifecycle.lifecycleScope

import dev.pribevia.v2box.dto.entities.ServersCache
import dev.pribevia.v2box.ui.UrlSchemeActivity
import dev.pribevia.v2box.ui.configs.ConfigsFragment

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfigClickListener(
    val alpha: Any?,
    val beta: Any?,
    val gamma: Any?,
    val delta: Any?,
    val branch: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (branch) {

            // -------------------------
            // Password dialog (configs screen)
            // -------------------------
            0 -> {
                val passwordInput = alpha as EditText?
                val dialog = beta as Dialog
                val fragment = gamma as ConfigsFragment
                val uri = delta as Uri

                if ((passwordInput?.text?.toString() ?: "").isNotEmpty()) {
                    dialog.dismiss()
                    fragment.importWithPassword(uri, passwordInput!!.text.toString())
                } else {
                    CoroutineHelpers.showToast(fragment.requireContext(), "Password cannot be empty")
                }
            }

            // -------------------------
            // Export config as a .v2box file (lock-and-share dialog)
            // -------------------------
            1 -> {
                val dialogBinding = alpha as ConfigDialogViews
                val server = beta as ServersCache
                val fragment = gamma as ConfigsFragment
                val expiryRef = delta as Ref.ObjectRef<*>

                // Password, allowed devices and the message for users count only while the lock
                // switch is on and their card is shown.
                val isLocked = dialogBinding.lockConfigSwitch.isChecked
                val password = if (isLocked && dialogBinding.firstCard.visibility == View.VISIBLE)
                    dialogBinding.passwordEdit.text.toString().trim() else null
                val deviceList = if (isLocked && dialogBinding.thirdCard.visibility == View.VISIBLE)
                    dialogBinding.deviceIdsEdit.text.toString().trim() else null
                val message = if (isLocked && dialogBinding.thirdCard.visibility == View.VISIBLE)
                    dialogBinding.messageEdit.text.toString().trim() else null

                // The button stays off until the export reports back.
                dialogBinding.exportFileButton.isEnabled = false
                dialogBinding.exportFileButton.alpha = 0.5f
                val export = ConfigExportAction(
                    fragment.requireContext(), server, dialogBinding.fileNameEdit.text.toString(), password, message,
                    isLocked, expiryRef, deviceList, ArrayList<ByteArray>(), false, fragment, dialogBinding, null,
                )
                @Suppress("UNCHECKED_CAST")
                fragment.lifecycleScope.launch(Dispatchers.IO, block = export as suspend CoroutineScope.() -> Unit)
            }

            // ---------------------------------
            // Password dialog (URL scheme import)
            // ---------------------------------
            else -> {
                val passwordInput = alpha as EditText?
                val dialog = beta as Dialog
                val context = gamma as UrlSchemeActivity
                val uri = delta as Uri

                if ((passwordInput?.text?.toString() ?: "").isNotEmpty()) {
                    dialog.dismiss()
                    context.importWithPassword(uri, passwordInput!!.text.toString())
                } else {
                    CoroutineHelpers.showToast(context, "Password cannot be empty")
                }
            }
        }
    }
}
