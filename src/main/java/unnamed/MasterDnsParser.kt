package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads a MasterDNS profile's config text (a JSON object, or "name = value" lines) for the
 * masterdns:// export: domain, key, method, protocol, listen port and resolvers.
 */
object MasterDnsParser {
    /** What the masterdns:// export adds around the config (its marker and the remarks); an import drops them. */
    val IGNORED_KEYS = listOf("", "ps")

    private fun value(config: String, name: String): Any? {
        if (config.trimStart().startsWith("{")) {
            return runCatching { JSONObject(config).opt(name) }.getOrNull()?.takeIf { it != JSONObject.NULL }
        }
        val line = config.lines().firstOrNull { it.substringBefore("=").trim().equals(name, true) && it.contains("=") }
        return line?.substringAfter("=")?.substringBefore("#")?.trim()?.trim('"', '\'')
    }

    fun string(config: String, name: String): String? = value(config, name)?.toString()?.trim()?.ifEmpty { null }

    fun resolvers(config: String): List<String> = when (val v = value(config, "resolvers")) {
        null -> emptyList()
        is JSONArray -> (0 until v.length()).map { v.optString(it).trim() }.filter { it.isNotEmpty() }
        else -> v.toString().trim('[', ']').split(",").map { it.trim().trim('"', '\'') }.filter { it.isNotEmpty() }
    }

    fun domain(config: String): String? =
        string(config, "domain")?.trim('[', ']')?.split(",")?.map { it.trim().trim('"', '\'') }?.firstOrNull { it.isNotEmpty() }

    fun method(config: String): Int? = string(config, "method")?.toIntOrNull()

    fun protocol(config: String): String? = string(config, "protocol")?.uppercase()

    /** The port of listenAddress, else the port value, else 18000. */
    fun port(config: String): Int {
        val fromAddress = string(config, "listenAddress")?.substringAfterLast(":", "")?.toIntOrNull()
        return (fromAddress ?: string(config, "port")?.toIntOrNull())?.takeIf { it in 1..65535 } ?: 18000
    }
}
