package dev.pribevia.v2box.ui

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import dev.pribevia.v2box.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppPrefs
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class GeoSourcesTest {
    @Test
    fun choosingASourceStoresItAndDownloadsItsGeoFilesIntoTheAssetsDir() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val path = ex.requestURI.path
            val body = path.toByteArray()
            ex.sendResponseHeaders(if (path.startsWith("/Chocolate4U/Iran-v2ray-rules/releases/latest/download/")) 200 else 404, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            AppPrefs.prefs.putString("pref_geo_release_url", "$base/%s/releases/latest/download")
            val activity = Robolectric.buildActivity(UserAssetActivity::class.java).setup().get()
            activity.binding.layoutGeoFilesSources.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            val rows = dialog.findViewById<LinearLayout>(R.id.geo_sources_container)!!
            assertEquals(3, rows.childCount)
            // nothing stored: the first source is checked; titles drop the release part of the URL
            assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById<View>(R.id.iv_check)!!.visibility)
            assertEquals(View.GONE, rows.getChildAt(1).findViewById<View>(R.id.iv_check)!!.visibility)
            assertEquals("$base/Chocolate4U/Iran-v2ray-rules", rows.getChildAt(1).findViewById<TextView>(R.id.tv_title)!!.text.toString())
            assertEquals(View.GONE, rows.getChildAt(2).findViewById<View>(R.id.divider)!!.visibility)

            rows.getChildAt(1).performClick()
            assertFalse(dialog.isShowing)
            val source = "$base/Chocolate4U/Iran-v2ray-rules/releases/latest/download"
            assertEquals(source, UserAssetActivity.getSelectedGeoSource())
            val geoip = File(activity.assetsDir, "geoip.dat")
            val deadline = System.currentTimeMillis() + 10000
            while (activity.binding.pbWaiting.visibility == View.VISIBLE && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals("/Chocolate4U/Iran-v2ray-rules/releases/latest/download/geoip.dat", geoip.readText())
            assertEquals("/Chocolate4U/Iran-v2ray-rules/releases/latest/download/geosite.dat", File(activity.assetsDir, "geosite.dat").readText())
        } finally {
            server.stop(0)
        }
    }
}
