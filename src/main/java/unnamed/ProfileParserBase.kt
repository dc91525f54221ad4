package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem
import java.net.URI
import java.net.URLEncoder

/**
 * What the share-link parsers share: the query of a link, the transport/TLS options it carries
 * (read by applyOptions, written back by baseParams under the same names) and the link body
 * buildUri makes for export.
 */
abstract class ProfileParserBase {
    companion object {
        /** The link's query as decoded name/value pairs; a name without '=' maps to "". */
        @JvmStatic
        fun parseQuery(uri: URI): HashMap<String, String> {
            val params = HashMap<String, String>()
            uri.rawQuery?.split("&")?.filter { it.isNotEmpty() }?.forEach { pair ->
                params[NetworkUtils.urlDecode(pair.substringBefore("="))] =
                    NetworkUtils.urlDecode(pair.substringAfter("=", ""))
            }
            return params
        }

        /** Stores the transport and TLS options of a link; insecure falls back to allowInsecure. */
        @JvmStatic
        fun applyOptions(item: ProfileItem, params: Map<String, String>, allowInsecure: Boolean) {
            item.network = params["type"] ?: item.network ?: "tcp"
            item.headerType = params["headerType"]
            item.host = params["host"]
            item.path = params["path"]
            item.seed = params["seed"]
            item.mode = params["mode"]
            item.serviceName = params["serviceName"]
            item.authority = params["authority"]
            item.security = params["security"]
            item.sni = params["sni"]
            item.fingerPrint = params["fp"]
            item.alpn = params["alpn"]
            item.publicKey = params["pbk"]
            item.shortId = params["sid"]
            item.spiderX = params["spx"]
            item.flow = params["flow"]
            item.pinnedCA256 = params["pcs"]
            item.verifyPeerCertByName = params["vcn"]
            item.insecure = when (params["insecure"] ?: params["allowInsecure"]) {
                "1", "true" -> true
                "0", "false" -> false
                else -> allowInsecure
            }
            item.fragment = params["fragment"]
            item.deviceID = params["deviceID"]
        }

        /** The options applyOptions reads, taken from a profile (empty values left out). */
        @JvmStatic
        fun baseParams(item: ProfileItem): HashMap<String, String> {
            val params = HashMap<String, String>()
            params["security"] = item.security ?: "none"
            params["type"] = item.network ?: "tcp"
            val optional = mapOf(
                "headerType" to item.headerType, "host" to item.host, "path" to item.path,
                "seed" to item.seed, "mode" to item.mode, "serviceName" to item.serviceName,
                "authority" to item.authority, "sni" to item.sni, "fp" to item.fingerPrint,
                "alpn" to item.alpn, "pbk" to item.publicKey, "sid" to item.shortId,
                "spx" to item.spiderX, "flow" to item.flow, "pcs" to item.pinnedCA256,
                "vcn" to item.verifyPeerCertByName, "fragment" to item.fragment,
                "deviceID" to item.deviceID,
            )
            optional.forEach { (name, value) -> if (!value.isNullOrEmpty()) params[name] = value }
            item.insecure?.let { params["insecure"] = if (it) "1" else "0" }
            return params
        }

        /** "userInfo@host:port?query#remarks", each part URL-encoded; the caller adds the scheme. */
        @JvmStatic
        fun buildUri(item: ProfileItem, userInfo: String?, params: Map<String, String>?): String {
            val user = if (userInfo.isNullOrEmpty()) "" else encode(userInfo) + "@"
            val server = item.server.orEmpty()
            val host = if (server.contains(":") && !server.startsWith("[")) "[$server]" else server
            val query = if (params.isNullOrEmpty()) "" else
                params.entries.joinToString("&", "?") { encode(it.key) + "=" + encode(it.value) }
            return "$user$host:${item.serverPort.orEmpty()}$query#${encode(item.remarks.orEmpty())}"
        }

        /** URI of a link, with remarks ("none" when empty), server and port stored on the item. */
        @JvmStatic
        fun parseAddress(item: ProfileItem, link: String, defaultPort: Int): URI {
            val uri = URI(NetworkUtils.escapeUrlChars(link))
            item.remarks = NetworkUtils.urlDecode(uri.fragment ?: "").ifEmpty { "none" }
            item.server = UriUtils.getHost(uri)
            item.serverPort = (if (uri.port == -1) defaultPort else uri.port).toString()
            return uri
        }

        /** Whether links without an insecure option may skip certificate checks (a setting). */
        @JvmStatic
        fun allowInsecure(): Boolean = AppPrefs.getMmkv().decodeBool("pref_allow_insecure", false)

        private fun encode(text: String): String = URLEncoder.encode(text, "UTF-8").replace("+", "%20")
    }
}
