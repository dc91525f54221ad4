package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem

/**
 * ss:// links: SIP002 (ss://BASE64(method:password)@host:port#remarks, or the plain
 * method:password) and the legacy ss://BASE64(method:password@host:port)#remarks.
 */
object ShadowsocksParser : ProfileParserBase() {
    fun parse(str: String): ProfileItem? {
        val item = ProfileItem.create(ConfigType.SHADOWSOCKS)
        var uri = parseAddress(item, str, -1)
        val account: String
        if (uri.port > 0 && !uri.rawUserInfo.isNullOrEmpty()) {
            val info = NetworkUtils.urlDecode(uri.rawUserInfo)
            account = if (info.contains(":")) info else NetworkUtils.decodeBase64(info)
        } else {
            val body = str.removePrefix(ConfigType.SHADOWSOCKS.protocolScheme).substringBefore("#")
            val decoded = NetworkUtils.decodeBase64(body)
            if (!decoded.contains("@")) return null
            val remarks = item.remarks
            uri = parseAddress(item, "ss://" + decoded.substringAfterLast("@"), -1)
            item.remarks = remarks
            account = decoded.substringBeforeLast("@")
        }
        if (uri.port <= 0 || !account.contains(":")) return null
        item.method = account.substringBefore(":")
        item.password = account.substringAfter(":")
        return item
    }
}
