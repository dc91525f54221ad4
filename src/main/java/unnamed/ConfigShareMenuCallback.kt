package unnamed

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.tencent.mmkv.MMKV
import com.trinnguyen.SegmentView
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.ServersCache
import dev.pribevia.v2box.ui.configs.ConfigsFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The share menu of a server row (menu_config_share): a QR code of the server's share link, or
 * the lock-and-share dialog that exports a .v2box file or copies a device-locked link. A locked
 * server has no share link, so its QR dialog shows the error and both buttons stay off.
 */
class ConfigShareMenuCallback(private val fragment: ConfigsFragment, private val server: ServersCache) : PopupMenu.OnMenuItemClickListener {

    private val config: String
        get() = when {
            server.profile.configType == ConfigType.CUSTOM -> (ServerStorage.miscKv.value as MMKV).decodeString(server.guid).orEmpty()
            server.profile.isLocked -> ""
            else -> ProfileImporter.getShareLink(server.guid, "")
        }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.config_share_qr -> if (server.profile.configType == ConfigType.CUSTOM) shareText(config) else showQrDialog()
            R.id.config_lock_and_share -> showLockAndShareDialog()
        }
        // Item ids not handled above still report the event as consumed.
        return true
    }

    private fun shareText(text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        fragment.startActivity(Intent.createChooser(send, null))
    }

    private fun showQrDialog() {
        val context = fragment.requireContext()
        val root = LayoutInflater.from(context).inflate(R.layout.item_qrcode, null, false) as LinearLayout
        val qrImage = root.findViewById<ImageView>(R.id.iv_qcode)!!
        val primaryButton = root.findViewById<TextView>(R.id.btn_qr_share)!!
        val secondaryButton = root.findViewById<TextView>(R.id.btn_qr_copy)!!
        val dialog = Dialog(context)
        dialog.setContentView(root)
        root.findViewById<View>(R.id.iv_close)!!.setOnClickListener { dialog.dismiss() }
        val link = config
        primaryButton.setOnClickListener {
            shareText(link)
            dialog.dismiss()
        }
        secondaryButton.setOnClickListener {
            ContentUtils.copyText(context, link)
            CoroutineHelpers.showToast(context, R.string.toast_success)
            dialog.dismiss()
        }
        val bitmap = try {
            if (link.isNotEmpty()) QrCodeGenerator.generate(link) else null
        } catch (_: Exception) {
            null
        }
        // If no QR could be produced, the error text is shown and both buttons are greyed out.
        if (bitmap != null) {
            qrImage.setImageBitmap(bitmap)
        } else {
            root.findViewById<TextView>(R.id.tv_qr_error)!!.visibility = View.VISIBLE
            qrImage.setImageDrawable(context.getDrawable(R.drawable.ic_close_grey_800_24dp))
            disable(primaryButton)
            disable(secondaryButton)
        }
        // These config types cannot use the primary share action, even when the QR code was built.
        if (server.profile.configType in listOf(ConfigType.CHAIN, ConfigType.SSH, ConfigType.PING, ConfigType.DNSTT, ConfigType.MASTERDNS)) {
            disable(primaryButton)
        }
        dialog.show()
    }

    private fun disable(button: View) {
        button.isClickable = false
        button.alpha = 0.4f
        button.setOnClickListener(null)
    }

    private fun showLockAndShareDialog() {
        val context = fragment.requireContext()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_lock_and_share, null, false)
        val binding = ConfigDialogViews(
            view as LinearLayout,
            view.findViewById<Button>(R.id.btnClose), view.findViewById<Button>(R.id.btnExportFile), view.findViewById<Button>(R.id.btnLockAndShare),
            view.findViewById<CardView>(R.id.cardConfigPass), view.findViewById<CardView>(R.id.card_expirationDate), view.findViewById<CardView>(R.id.cardMessageUsers),
            view.findViewById<EditText>(R.id.device_ids_edt), view.findViewById<EditText>(R.id.edtDeviceId), view.findViewById<Switch>(R.id.expirationDateEnable),
            view.findViewById<TextView>(R.id.expire_date_txt), view.findViewById<EditText>(R.id.export_config_file_name), view.findViewById<EditText>(R.id.export_config_password),
            view.findViewById<ScrollView>(R.id.exportFileLayout), view.findViewById<ImageView>(R.id.iconClose), view.findViewById<ImageView>(R.id.imgQrCode),
            view.findViewById<LinearLayout>(R.id.lockAndShareById), view.findViewById<Switch>(R.id.lock_config_switch), view.findViewById<EditText>(R.id.msg_for_users_edt),
            view.findViewById<SegmentView>(R.id.segmentView),
        )
        val dialog = Dialog(context)
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Stored on the fragment before showing, so the close buttons and the export outcome reach it.
        fragment.dialog = dialog

        binding.fileNameInput.setText(server.profile.remarks)
        binding.deviceIdEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val deviceId = s?.toString()?.trim().orEmpty()
                val link = if (deviceId.isEmpty()) null else ProfileImporter.makeLockedLink(deviceId, server.guid)
                binding.qrCodeImage.setImageBitmap(link?.let { QrCodeGenerator.generate(it) })
            }
        })
        binding.lockAndShareButton.setOnClickListener {
            val link = ProfileImporter.makeLockedLink(binding.deviceIdEdit.text.toString().trim(), server.guid)
            // A null locked link copies an empty string rather than skipping the copy.
            ContentUtils.copyText(context, link?.replace("\n", "") ?: "")
            CoroutineHelpers.showToast(context, R.string.toast_success)
        }
        binding.closeButton.setOnClickListener { dialog.dismiss() }
        binding.closeIcon.setOnClickListener { dialog.dismiss() }
        binding.lockSwitch.setOnCheckedChangeListener { _, checked ->
            val visibility = if (checked) View.VISIBLE else View.GONE
            binding.firstCard.visibility = visibility
            binding.thirdCard.visibility = visibility
            binding.secondCard.visibility = visibility
        }
        binding.segmentView.setText(0, "Export File (.v2box)")
        binding.segmentView.setText(1, "Lock And Share")
        binding.segmentView.setOnSegmentItemSelectedListener(SegmentTabListener(binding))
        // Shared between the expiration switch and the export button, so export sees the chosen date.
        val expirationRef = ExpiryHolder()
        binding.expireCheckBox.setOnCheckedChangeListener { _, checked ->
            val expireDate = view.findViewById<View>(R.id.expireDate)!!
            if (!checked) {
                expirationRef.date = null
                expireDate.visibility = View.GONE
                return@setOnCheckedChangeListener
            }
            val now = Calendar.getInstance()
            DatePickerDialog(context, { _, year, month, day ->
                val chosen = Calendar.getInstance().apply { set(year, month, day, 23, 59, 59) }.time
                expirationRef.date = chosen
                binding.expireLabel.text = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(chosen)
                expireDate.visibility = View.VISIBLE
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).apply {
                // Cancelling the picker turns the expiry switch off again.
                setOnCancelListener(ExpireDateCancelListener(binding, expirationRef))
            }.show()
        }
        binding.exportFileButton.setOnClickListener(ConfigClickListener(binding, server, fragment, expirationRef, 1))
        dialog.show()
    }
}
