package dev.pribevia.v2box.ui

import com.sun.net.httpserver.HttpServer
import dev.pribevia.v2box.dto.entities.AssetUrlItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ServerStorage
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class UserAssetActivityTest {
    @Test
    fun storedAssetUrlIsDownloadedIntoAssetsDir() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/geosite.dat") { ex ->
            val body = "GEO".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            ServerStorage.saveAssetUrl("", AssetUrlItem("geosite.dat", "http://127.0.0.1:${server.address.port}/geosite.dat"))
            val activity = Robolectric.buildActivity(UserAssetActivity::class.java).setup().get()
            assertEquals(1, activity.downloadAll())
            assertEquals("GEO", File(activity.assetsDir, "geosite.dat").readText())
        } finally {
            server.stop(0)
        }
    }
}
