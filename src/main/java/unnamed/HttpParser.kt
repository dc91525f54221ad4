package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem

/** http://user:password@host:port#remarks links to an HTTP proxy. */
object HttpParser : ProfileParserBase() {
    fun parse(str: String): ProfileItem? {
        val item = ProfileItem.create(ConfigType.HTTP)
        val uri = parseAddress(item, str, 80)
        if (item.server.isNullOrEmpty()) return null
        uri.userInfo?.let { account ->
            item.username = account.substringBefore(":").ifEmpty { null }
            item.password = account.substringAfter(":", "").ifEmpty { null }
        }
        return item
    }
}
