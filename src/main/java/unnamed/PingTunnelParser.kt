package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem

/** pingtunnel:// and ping:// links: host, port, and in the query the mode (type) and password. */
object PingTunnelParser : ProfileParserBase() {
    fun parse(str: String): ProfileItem? {
        val item = ProfileItem.create(ConfigType.PING)
        val uri = parseAddress(item, str, 0)
        if (item.server.isNullOrEmpty()) return null
        val params = parseQuery(uri)
        item.mode = params["type"] ?: "Socks5"
        item.password = if (uri.rawQuery.isNullOrEmpty()) null else params["password"] ?: "0"
        return item
    }
}
