package unnamed

import com.sun.net.httpserver.HttpServer
import dev.pribevia.v2box.dto.entities.SubscriptionCache
import dev.pribevia.v2box.dto.entities.SubscriptionItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class SubscriptionUpdateTest {
    @Test
    fun updateSendsAgentAndHwidAndReplacesServers() {
        val agents = mutableListOf<String?>()
        val hwids = mutableListOf<String?>()
        var body = "vless://b831381d-6324-4d53-ad4f-8cda48b30811@127.0.0.1:443?encryption=none&type=tcp#one\nvless://b831381d-6324-4d53-ad4f-8cda48b30811@127.0.0.1:444?encryption=none&type=tcp#two"
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/sub") { ex ->
            agents += ex.requestHeaders.getFirst("User-agent")
            hwids += ex.requestHeaders.getFirst("x-hwid")
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            AppPrefs.prefs().putString("user_agent_state", "custom")
            AppPrefs.prefs().putString("user_agent_option_text", "TestAgent/1")
            // The app's local HTTP proxy port points at the test server, which answers the proxied GET.
            AppPrefs.mmkv().putString("pref_http_port", server.address.port.toString())
            val url = "http://127.0.0.1:${server.address.port}/sub"
            val sub = SubscriptionItem(remarks = "S", url = url)
            AppSettings.saveSubscription("s1", sub)
            val first = ProfileImporter.updateSubscription(SubscriptionCache("s1", sub))
            assertEquals("$first $agents", 2, ServerStorage.getSubscriptionServerIds("s1").size)
            assertEquals("TestAgent/1", agents[0])
            assertEquals(true, !hwids[0].isNullOrEmpty())
            body = "vless://b831381d-6324-4d53-ad4f-8cda48b30811@127.0.0.1:445?encryption=none&type=tcp#three"
            ProfileImporter.updateSubscription(SubscriptionCache("s1", sub))
            assertEquals(1, ServerStorage.getSubscriptionServerIds("s1").size)
            val expired = SubscriptionItem(remarks = "E", url = url, expirationTimestamp = 1.0)
            AppSettings.saveSubscription("e1", expired)
            ProfileImporter.updateSubscription(SubscriptionCache("e1", expired))
            assertEquals("an expired subscription is not fetched", 2, agents.size)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun installLinkAddsAndUpdatesSubscription() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/sub") { ex ->
            val bytes = "vless://b831381d-6324-4d53-ad4f-8cda48b30811@127.0.0.1:443?encryption=none&type=tcp#one".toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            AppPrefs.mmkv().putString("pref_http_port", server.address.port.toString())
            val url = java.net.URLEncoder.encode("http://127.0.0.1:${server.address.port}/sub", "UTF-8")
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("v2box://install-sub?url=$url#Mine"))
            org.robolectric.Robolectric.buildActivity(dev.pribevia.v2box.ui.UrlSchemeActivity::class.java, intent).setup()
            var ids = emptyList<String>()
            for (i in 0 until 100) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper()
                ids = ServerStorage.getSubscriptionCaches().map { (it as SubscriptionCache).guid }
                if (ids.isNotEmpty() && ServerStorage.getSubscriptionServerIds(ids[0]).isNotEmpty()) break
                Thread.sleep(100)
            }
            assertEquals(1, ServerStorage.getSubscriptionServerIds(ids[0]).size)
            assertEquals("the subscription's server only, no proxy at its own address", 1, AppPrefs.getProfileIds().size)
        } finally {
            server.stop(0)
        }
    }
}
