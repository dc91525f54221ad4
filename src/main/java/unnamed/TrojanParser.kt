package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem

/** trojan://password@host:port?options#remarks links; TLS over TCP when the link has no options. */
object TrojanParser : ProfileParserBase() {
    fun parse(str: String): ProfileItem? {
        val item = ProfileItem.create(ConfigType.TROJAN)
        val uri = parseAddress(item, str, 443)
        if (uri.userInfo.isNullOrEmpty()) return null
        item.password = uri.userInfo
        applyOptions(item, parseQuery(uri), allowInsecure())
        item.security = item.security ?: "tls"
        return item
    }
}
