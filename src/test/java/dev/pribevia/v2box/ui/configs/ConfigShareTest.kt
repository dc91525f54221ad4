package dev.pribevia.v2box.ui.configs

import android.content.ClipboardManager
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import androidx.test.core.app.ApplicationProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import dev.pribevia.v2box.R
import dev.pribevia.v2box.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.util.Calendar
import unnamed.AppPrefs
import unnamed.ConfigHolder
import unnamed.ImportError
import unnamed.ImportSuccess
import unnamed.PasswordRequired
import unnamed.ProfileImporter
import unnamed.ServerStorage
import unnamed.importFile

@RunWith(RobolectricTestRunner::class)
class ConfigShareTest {
    /** FileProvider keeps each authority's roots in a static map; each test has its own cache dir. */
    @After
    fun forgetFileProviderRoots() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The Configs tab, opened once per test with one stored server. */
    private val configs by lazy {
        ProfileImporter.importBatchConfig("trojan://secret@tr.example.com:443?security=tls#tr1", "", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView2)!!.selectedItemId = R.id.configsFragment
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment as ConfigsFragment
    }

    /** Picks [item] from the stored server row's share menu. */
    private fun shareFromRow(item: Int): MainActivity {
        val list = configs.getBinding().configList
        idleUntil { configs.configAdapter.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)
        (list.findViewHolderForAdapterPosition(1) as ConfigHolder).binding.configShare.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        return configs.requireActivity() as MainActivity
    }

    /** Locks the lock-and-share [dialog] with [password], [devices] and an expiry [years] from now; returns the shared file. */
    private fun exportLocked(activity: MainActivity, dialog: Dialog, password: String, devices: String, years: Int): Uri {
        dialog.findViewById<Switch>(R.id.lock_config_switch)!!.isChecked = true
        dialog.findViewById<EditText>(R.id.export_config_password)!!.setText(password)
        dialog.findViewById<EditText>(R.id.device_ids_edt)!!.setText(devices)
        dialog.findViewById<Switch>(R.id.expirationDateEnable)!!.isChecked = true
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(Calendar.getInstance().get(Calendar.YEAR) + years, 0, 1)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<View>(R.id.btnExportFile)!!.performClick()
        var chooser: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null }
        return chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
    }

    @Test
    fun rowCopiedShareLinkImportsBack() {
        val activity = shareFromRow(R.id.share_clipboard)
        val copied = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        val imported = AppPrefs.getProfile(ProfileImporter.importBatchConfig(copied, "", true).first.single())!!
        assertEquals(listOf("tr1", "tr.example.com", "443", "secret", "tls"),
            listOf(imported.remarks, imported.server, imported.serverPort, imported.password, imported.security))
    }

    @Test
    fun rowLockAndShareExportsAFileLockedByPasswordExpiryAndDevices() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val activity = shareFromRow(R.id.config_lock_and_share)
        val dialog = ShadowDialog.getLatestDialog()
        val panels = listOf(R.id.exportFileLayout, R.id.lockAndShareById).map { dialog.findViewById<View>(it)!! }
        val segments = dialog.findViewById<ViewGroup>(R.id.segmentView)!!
        segments.getChildAt(1).performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), panels.map { it.visibility })
        segments.getChildAt(0).performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), panels.map { it.visibility })

        // Cancelling the date picker leaves the expiry off.
        dialog.findViewById<Switch>(R.id.lock_config_switch)!!.isChecked = true
        val expiry = dialog.findViewById<Switch>(R.id.expirationDateEnable)!!
        expiry.isChecked = true
        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, View.GONE), listOf(expiry.isChecked, dialog.findViewById<View>(R.id.expireDate)!!.visibility))

        val myId = ServerStorage.getRoutingPrefsKv().decodeString("user_uuid_string")!!
        dialog.findViewById<EditText>(R.id.msg_for_users_edt)!!.setText("From a friend")
        val file = exportLocked(activity, dialog, "pw", "other-device, $myId", 1)
        assertEquals("content://dev.pribevia.v2box.cache/cache/tr1.v2box", file.toString())
        assertTrue(importFile(context, file, null) is PasswordRequired)
        assertEquals("Incorrect password", (importFile(context, file, "wrong") as ImportError).message)
        val imported = AppPrefs.getProfile((importFile(context, file, "pw") as ImportSuccess).guids.single())!!
        assertEquals(listOf("tr1", "From a friend", "true"), listOf(imported.remarks, imported.lockMessage, imported.isLocked.toString()))
        ServerStorage.getRoutingPrefsKv().putString("user_uuid_string", "third-device")
        assertEquals("This device is not authorized to open this file", (importFile(context, file, "pw") as ImportError).message)

        shareFromRow(R.id.config_lock_and_share)
        val expired = exportLocked(activity, ShadowDialog.getLatestDialog(), "pw", "", -1)
        assertEquals("This export file has expired", (importFile(context, expired, "pw") as ImportError).message)
    }
}
