package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem

/** vless://uuid@host:port?options#remarks links. */
object VlessParser : ProfileParserBase() {
    fun parse(str: String): ProfileItem? {
        val item = ProfileItem.create(ConfigType.VLESS)
        val uri = parseAddress(item, str, 443)
        if (uri.rawQuery.isNullOrEmpty() || uri.userInfo.isNullOrEmpty()) return null
        val params = parseQuery(uri)
        item.password = uri.userInfo
        item.method = params["encryption"] ?: "none"
        applyOptions(item, params, allowInsecure())
        return item
    }
}
