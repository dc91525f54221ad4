package dev.pribevia.v2box.ui.settings.about

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.dto.entities.WebDavConfig
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppPrefs
import unnamed.ConfigType
import unnamed.ServerStorage

@RunWith(RobolectricTestRunner::class)
class BackupActivityTest {
    private val activity = Robolectric.buildActivity(BackupActivity::class.java).setup().get()

    /** Idles the main thread until the condition holds (work runs on IO threads in between). */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Taps a row, then the option of the choice dialog it opens. */
    private fun choose(row: Int, option: Int) {
        activity.findViewById<android.view.View>(row)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(option)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun storeTwoServersAndASetting(): List<String> {
        val ids = listOf("a", "b").map { ServerStorage.saveProfile("", ProfileItem.create(ConfigType.VLESS).apply { remarks = it }) }
        AppPrefs.mmkv().putString("pref_socks_port", "20000")
        return ids
    }

    private fun changeStores(ids: List<String>) {
        ServerStorage.removeProfile(ids[0])
        ServerStorage.saveProfile(ids[1], ProfileItem.create(ConfigType.VLESS).apply { remarks = "changed" })
        AppPrefs.mmkv().putString("pref_socks_port", "30000")
    }

    private fun assertOriginal(ids: List<String>) {
        assertEquals(listOf("a", "b"), ids.map { ServerStorage.getProfile(it)?.remarks })
        assertEquals("20000", AppPrefs.mmkv().getString("pref_socks_port"))
    }

    private fun toastIs(text: Int) = ShadowToast.getTextOfLatestToast() == activity.getString(text)

    @Test
    fun localBackupSavedToAFileRestoresTheStores() {
        val ids = storeTwoServersAndASetting()
        val saved = File(activity.cacheDir, "picked.zip")

        choose(R.id.layout_backup, R.id.option_local)
        val create = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, Intent().setData(Uri.fromFile(saved)))
        waitFor { toastIs(R.string.toast_success) }
        assertTrue(saved.length() > 0)

        changeStores(ids)
        ShadowToast.reset()
        choose(R.id.layout_restore, R.id.option_local)
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(saved)))
        waitFor { toastIs(R.string.toast_success) }
        assertOriginal(ids)
    }

    @Test
    fun webDavBackupUploadsAndRestoreFetchesItBack() {
        val files = ConcurrentHashMap<String, ByteArray>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/dav/") { exchange ->
            val path = exchange.requestURI.path
            when (exchange.requestMethod) {
                "PUT" -> {
                    files[path] = exchange.requestBody.readBytes()
                    exchange.sendResponseHeaders(201, -1)
                }
                else -> {
                    val body = files[path]
                    if (body == null) exchange.sendResponseHeaders(404, -1) else {
                        exchange.sendResponseHeaders(200, body.size.toLong())
                        exchange.responseBody.write(body)
                    }
                }
            }
            exchange.close()
        }
        server.start()
        try {
            ServerStorage.saveWebDavConfig(WebDavConfig("http://127.0.0.1:${server.address.port}/dav"))
            val ids = storeTwoServersAndASetting()

            choose(R.id.layout_backup, R.id.option_webdav)
            waitFor { toastIs(R.string.toast_success) }
            assertEquals(setOf("/dav/V2Box_backup.zip"), files.keys)

            changeStores(ids)
            ShadowToast.reset()
            choose(R.id.layout_restore, R.id.option_webdav)
            waitFor { toastIs(R.string.toast_success) }
            assertOriginal(ids)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun webDavWithoutAConfigShowsItsMessage() {
        assertNull(ServerStorage.getWebDavConfig())
        choose(R.id.layout_backup, R.id.option_webdav)
        assertTrue(toastIs(R.string.title_webdav_config_setting_unknown))
    }
}
