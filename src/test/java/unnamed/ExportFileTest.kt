package unnamed

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExportFileTest {
    @get:Rule
    val dir = TemporaryFolder()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var guid: String

    @Before
    fun store() {
        MMKV.initialize(context, dir.root.path, MMKVLogLevel.LevelInfo)
        guid = ProfileImporter.importBatchConfig("trojan://secret@tr.example.com:443?security=tls&sni=tr.example.com#tr1", "", true).first.single()
    }

    /** Exports the stored server the way ConfigExportAction does and writes it to the cache dir. */
    private fun export(password: String?, expiresAt: Long?): Uri {
        val item = ExportCodec.copyProfileForExport((ServerStorage.miscKv.value as MMKV).decodeString(guid), AppPrefs.getProfile(guid)!!)
        val text = ExportCodec.encryptExport(mutableListOf(item), defaultKey(), password, ArrayList(), expiresAt, ArrayList(), false, "Shared")!!
        val file = File(context.cacheDir, "tr1.v2box").apply { writeText(text) }
        return Uri.fromFile(file)
    }

    @Test
    fun passwordFileIsRefusedWithoutItsPassword() {
        val uri = export("pässword", null)
        assertTrue(importFile(context, uri, null) is PasswordRequired)
        assertEquals("Incorrect password", (importFile(context, uri, "wrong") as ImportError).message)
    }

    @Test
    fun expiredFileIsRefused() {
        val uri = export(null, System.currentTimeMillis() / 1000 - 60)
        assertEquals("This export file has expired", (importFile(context, uri, null) as ImportError).message)
    }

    /** What the share actions copy (ProfileImporter.exportProfiles): locked servers are left out. */
    @Test
    fun copiedLinksSkipLockedServersAndImportBack() {
        val lockedGuid = AppPrefs.saveProfile("", AppPrefs.getProfile(guid)!!.copy(remarks = "hidden", isLocked = true))
        val copied = ProfileImporter.exportProfiles(arrayListOf(guid, lockedGuid))
        val imported = ProfileImporter.importBatchConfig(copied, "", true).first.map { AppPrefs.getProfile(it)!! }
        assertEquals(listOf(listOf("tr1", "tr.example.com", "secret")), imported.map { listOf(it.remarks, it.server, it.password) })
    }
}
