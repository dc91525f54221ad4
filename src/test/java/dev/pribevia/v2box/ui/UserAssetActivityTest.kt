package dev.pribevia.v2box.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.AssetUrlCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ServerStorage
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class UserAssetActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun assetsAddedByUrlFileAndQrAreListedEditedDownloadedAndDeleted() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/geosite.dat") { ex ->
            val body = "GEO".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val controller = Robolectric.buildActivity(UserAssetActivity::class.java).setup()
            val activity = controller.get()
            val shadow = shadowOf(activity)
            fun menu(id: Int) = activity.binding.toolbar.menu.performIdentifierAction(id, 0)
            fun urlScreen() = Robolectric.buildActivity(UserAssetUrlActivity::class.java, shadow.nextStartedActivity).setup().get()
            fun rows(): List<UserAssetActivity.AssetHolder> {
                controller.pause().resume()
                shadowOf(Looper.getMainLooper()).idle()
                val list = activity.binding.recyclerView
                return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as UserAssetActivity.AssetHolder }
            }

            // by URL
            menu(R.id.add_url)
            urlScreen().getBinding().apply {
                remarksText.setText("geosite.dat")
                urlText.setText("$base/old.dat")
                saveButton.performClick()
            }
            // from a picked file
            val picked = File(app.cacheDir, "geoip.dat").apply { writeText("IP") }
            fun pick(file: File) {
                menu(R.id.add_file)
                shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            }
            pick(picked)
            // the same name again, or a file that can't be read, adds nothing
            pick(picked)
            assertEquals(app.getString(R.string.msg_remark_is_duplicate), ShadowToast.getTextOfLatestToast())
            pick(File(app.cacheDir, "missing.dat"))
            assertEquals(app.getString(R.string.toast_asset_copy_failed), ShadowToast.getTextOfLatestToast())
            val list = rows()
            assertEquals(listOf("geosite.dat", "geoip.dat"), list.map { it.binding.assetName.text.toString() })
            assertEquals(app.getString(R.string.msg_file_not_found), list[0].binding.assetProperties.text.toString())
            assertEquals("IP", File(activity.assetsDir, "geoip.dat").readText())
            assertEquals(View.GONE, list[1].binding.layoutEdit.visibility)

            // a scanned QR code fills the URL screen
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            menu(R.id.add_qrcode)
            val scan = shadow.nextStartedActivityForResult.intent
            assertEquals(ScannerActivity::class.java.name, scan.component!!.className)
            shadow.receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "$base/qr/geoip-only.dat"))
            urlScreen().getBinding().apply {
                assertEquals("geoip-only.dat", remarksText.text.toString())
                assertEquals("$base/qr/geoip-only.dat", urlText.text.toString())
            }

            // edit changes the URL
            list[0].binding.layoutEdit.performClick()
            urlScreen().getBinding().apply {
                assertEquals("$base/old.dat", urlText.text.toString())
                urlText.setText("$base/geosite.dat")
                saveButton.performClick()
            }
            rows()
            assertEquals("$base/geosite.dat", (ServerStorage.getAssetUrlCaches()[0] as AssetUrlCache).assetUrl.url)

            // download all writes the file into the assets dir
            menu(R.id.download_file)
            val deadline = System.currentTimeMillis() + 10000
            while (activity.binding.pbWaiting.visibility == View.VISIBLE && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals("GEO", File(activity.assetsDir, "geosite.dat").readText())

            // delete, on OK, removes the entry and its file
            rows()[0].binding.configDelete.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals(listOf("geoip.dat"), rows().map { it.binding.assetName.text.toString() })
            assertFalse(File(activity.assetsDir, "geosite.dat").exists())

            // a provider's display name with parent-directory parts is copied inside the assets dir
            val named = Uri.parse("content://picked.test/1")
            ShadowContentResolver.registerProviderInternal("picked.test", object : ContentProvider() {
                override fun onCreate() = true
                override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                    MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("../escape.dat")) }
                override fun getType(uri: Uri): String? = null
                override fun insert(uri: Uri, v: ContentValues?): Uri? = null
                override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
                override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
            })
            shadowOf(app.contentResolver).registerInputStream(named, "NAMED".byteInputStream())
            menu(R.id.add_file)
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(named))
            assertEquals("NAMED", File(activity.assetsDir, "escape.dat").readText())
            assertFalse(File(activity.assetsDir.parentFile, "escape.dat").exists())
        } finally {
            server.stop(0)
        }
    }
}
