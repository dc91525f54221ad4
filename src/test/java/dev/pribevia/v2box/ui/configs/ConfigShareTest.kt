package dev.pribevia.v2box.ui.configs

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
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
import unnamed.AppPrefs
import unnamed.ConfigHolder
import unnamed.ImportSuccess
import unnamed.PasswordRequired
import unnamed.ProfileImporter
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

    /** Opens the Configs tab with one stored server and picks [item] from that server row's share menu. */
    private fun shareFromRow(item: Int): MainActivity {
        ProfileImporter.importBatchConfig("trojan://secret@tr.example.com:443?security=tls#tr1", "", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView2)!!.selectedItemId = R.id.configsFragment
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as ConfigsFragment
        val list = fragment.getBinding().configList
        idleUntil { fragment.configAdapter.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)
        (list.findViewHolderForAdapterPosition(1) as ConfigHolder).binding.configShare.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        return activity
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
    fun rowLockAndShareExportsAPasswordFileThroughTheFileProvider() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val activity = shareFromRow(R.id.config_lock_and_share)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Switch>(R.id.lock_config_switch)!!.isChecked = true
        dialog.findViewById<EditText>(R.id.export_config_password)!!.setText("pw")
        dialog.findViewById<EditText>(R.id.msg_for_users_edt)!!.setText("From a friend")
        dialog.findViewById<View>(R.id.btnExportFile)!!.performClick()

        var chooser: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null }
        val file = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://dev.pribevia.v2box.cache/cache/tr1.v2box", file.toString())
        assertTrue(importFile(context, file, null) is PasswordRequired)
        val imported = AppPrefs.getProfile((importFile(context, file, "pw") as ImportSuccess).guids.single())!!
        assertEquals(listOf("tr1", "From a friend", "true"), listOf(imported.remarks, imported.lockMessage, imported.isLocked.toString()))
    }
}
