package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem

/**
 * WireGuard profiles, from a wireguard://secretKey@host:port?publickey=..&address=..#remarks link
 * or from the text of a .conf file ([Interface] and [Peer] sections).
 */
object WireGuardParser : ProfileParserBase() {
    fun parse(str: String): ProfileItem {
        val item = ProfileItem.create(ConfigType.WIREGUARD)
        if (!str.startsWith(ConfigType.WIREGUARD.protocolScheme)) return parseConfig(item, str)
        val uri = parseAddress(item, str, 51820)
        require(!uri.userInfo.isNullOrEmpty() && !uri.rawQuery.isNullOrEmpty()) { "not a WireGuard link" }
        val params = parseQuery(uri)
        item.secretKey = uri.userInfo
        item.publicKey = params["publickey"].orEmpty()
        item.reserved = params["reserved"]
        item.localAddress = params["address"].orEmpty()
        item.mtu = params["mtu"]?.toIntOrNull()
        item.preSharedKey = params["presharedkey"]
        item.remoteDNS = params["dns"]
        item.finalMask = params["finalmask"]
        return item
    }

    private fun parseConfig(item: ProfileItem, text: String): ProfileItem {
        val values = HashMap<String, String>()
        var section = ""
        for (raw in text.lines()) {
            val line = raw.substringBefore("#").trim()
            when {
                line.startsWith("[") -> section = line.trim('[', ']').lowercase()
                line.contains("=") -> values[section + "." + line.substringBefore("=").trim().lowercase()] =
                    line.substringAfter("=").trim()
            }
        }
        val endpoint = requireNotNull(values["peer.endpoint"]) { "no [Peer] Endpoint" }
        item.remarks = "WireGuard"
        item.server = endpoint.substringBeforeLast(":").removeSurrounding("[", "]")
        item.serverPort = endpoint.substringAfterLast(":", "51820")
        item.secretKey = values["interface.privatekey"].orEmpty()
        item.localAddress = values["interface.address"].orEmpty()
        item.remoteDNS = values["interface.dns"]
        item.mtu = values["interface.mtu"]?.toIntOrNull()
        item.publicKey = values["peer.publickey"].orEmpty()
        item.preSharedKey = values["peer.presharedkey"]
        item.reserved = values["peer.reserved"]
        return item
    }
}
