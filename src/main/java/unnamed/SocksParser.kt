package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem

/** socks://, socks4:// and socks5:// links; the account is BASE64(user:password) or plain. */
object SocksParser : ProfileParserBase() {
    fun parse(str: String): ProfileItem? {
        val item = ProfileItem.create(ConfigType.SOCKS)
        val uri = parseAddress(item, str, 1080)
        if (item.server.isNullOrEmpty()) return null
        uri.rawUserInfo?.let { raw ->
            val info = NetworkUtils.urlDecode(raw)
            val account = if (info.contains(":")) info else NetworkUtils.decodeBase64(info)
            item.username = account.substringBefore(":").ifEmpty { null }
            item.password = account.substringAfter(":", "").ifEmpty { null }
        }
        return item
    }
}
