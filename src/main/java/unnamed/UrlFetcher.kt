package unnamed

import android.util.Base64
import dev.pribevia.v2box.dto.UrlContentRequest
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL

/** HTTP GET of subscription URLs, direct or through the app's local HTTP proxy port. */
object UrlFetcher {
    fun normalizeUrl(url: String): String = url.trim().replace(" ", "%20")

    fun fetch(request: UrlContentRequest): SubscriptionResponse {
        val proxy = if (request.httpPort > 0) {
            Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", request.httpPort))
        } else {
            Proxy.NO_PROXY
        }
        val conn = URL(request.url).openConnection(proxy) as HttpURLConnection
        try {
            conn.connectTimeout = request.timeout
            conn.readTimeout = request.timeout
            request.userAgent?.let { conn.setRequestProperty("User-agent", it) }
            if (AppPrefs.prefs().getBoolean("send_hwid", true)) {
                conn.setRequestProperty("x-hwid", hwid())
            }
            if (!request.proxyUsername.isNullOrEmpty()) {
                val login = "${request.proxyUsername}:${request.proxyPassword.orEmpty()}"
                conn.setRequestProperty("Proxy-Authorization",
                    "Basic " + Base64.encodeToString(login.toByteArray(), Base64.NO_WRAP))
            }
            val content = conn.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            return SubscriptionResponse(
                content = content,
                title = header(conn, "profile-title"),
                announcement = header(conn, "announce"),
                userInfo = header(conn, "subscription-userinfo"),
                updateIntervalHours = header(conn, "profile-update-interval")?.toIntOrNull(),
                supportUrl = header(conn, "support-url"),
                webPageUrl = header(conn, "profile-web-page-url"),
            )
        } finally {
            conn.disconnect()
        }
    }

    /** The body of a GET, or null when the request fails. */
    @JvmStatic
    fun fetchContent(request: UrlContentRequest): String? = try {
        fetch(request).content
    } catch (e: Exception) {
        null
    }

    private fun header(conn: HttpURLConnection, name: String): String? = decodeHeaderValue(conn.getHeaderField(name))
    /** This install's hardware id, made once and kept in the settings. */
    private fun hwid(): String = AppPrefs.prefs().getString("hwid")
        ?: java.util.UUID.randomUUID().toString().also { AppPrefs.prefs().putString("hwid", it) }

    /** A header value; a "base64:" value is decoded. */
    fun decodeHeaderValue(header: String?): String? {
        val value = header?.trim() ?: return null
        return if (value.startsWith("base64:")) {
            String(Base64.decode(value.removePrefix("base64:"), Base64.DEFAULT))
        } else {
            value
        }
    }
}
