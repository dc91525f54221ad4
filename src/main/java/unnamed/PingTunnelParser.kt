package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem

/** pingtunnel:// and ping:// links: the name ShareLinkParser's slots use for ProfileUriParser's parse. */
object PingTunnelParser {
    fun parse(str: String): ProfileItem? = ProfileUriParser.instance.parseProfileItem(str)
}
