package dev.pribevia.v2box.ui

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import org.robolectric.shadows.ShadowDialog
import unnamed.AppPrefs
import unnamed.ExportCodec
import unnamed.defaultKey
import dev.pribevia.v2box.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UrlSchemeActivityTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun sharedTextIsImportedAndMainScreenOpens() {
        val context: Context = ApplicationProvider.getApplicationContext()
        MMKV.initialize(context, dir.root.path, MMKVLogLevel.LevelInfo)
        val send = Intent(context, UrlSchemeActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "trojan://secret@tr.example.com:443?security=tls&sni=tr.example.com#tr1")
        val activity = Robolectric.buildActivity(UrlSchemeActivity::class.java, send).setup().get()

        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val deadline = System.currentTimeMillis() + 10_000
        while (AppPrefs.getProfileIds().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val profile = AppPrefs.getProfile(AppPrefs.getProfileIds().single())!!
        assertEquals(listOf("tr1", "tr.example.com", "secret"), listOf(profile.remarks, profile.server, profile.password))
    }

    @Test
    fun exportFileOpenedFromAnotherAppAsksForItsPassword() {
        val context: Context = ApplicationProvider.getApplicationContext()
        MMKV.initialize(context, dir.root.path, MMKVLogLevel.LevelInfo)
        val profile = unnamed.ProfileImporter.parseProfileLink("trojan://secret@tr.example.com:443?security=tls#tr1")!!
        val text = ExportCodec.encryptExport(mutableListOf(ExportCodec.copyProfileForExport(null, profile)), defaultKey(), "pw", ArrayList(), null, ArrayList(), false, null)!!
        val file = File(context.cacheDir, "tr1.v2box").apply { writeText(text) }
        val view = Intent(context, UrlSchemeActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.fromFile(file))
        val activity = Robolectric.buildActivity(UrlSchemeActivity::class.java, view).setup().get()
        idleUntil { ShadowDialog.getLatestDialog() != null }

        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edtPassword)!!.setText("pw")
        dialog.findViewById<android.view.View>(R.id.buttonConfirm)!!.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(AppPrefs.getProfile(AppPrefs.getProfileIds().single())!!.isLocked)
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
