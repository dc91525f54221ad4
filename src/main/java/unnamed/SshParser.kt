package unnamed

import dev.pribevia.v2box.dto.V2rayConfig
import dev.pribevia.v2box.dto.entities.ProfileItem

/** ssh://BASE64(user:password)@host:port?udpgw=port&deviceID=..&fragment=..#remarks links. */
object SshParser : ProfileParserBase() {
    fun parse(str: String): ProfileItem? {
        val item = ProfileItem.create(ConfigType.SSH)
        val uri = parseAddress(item, str, 22)
        if (item.server.isNullOrEmpty()) return null
        val account = uri.rawUserInfo?.let { NetworkUtils.decodeBase64(NetworkUtils.urlDecode(it)) } ?: ":"
        item.username = account.substringBefore(":").ifEmpty { null }
        item.password = account.substringAfter(":", "").ifEmpty { null }
        val params = parseQuery(uri)
        item.deviceID = params["deviceID"]
        item.fragment = params["fragment"]
        val server = V2rayConfig.OutboundBean.OutSettingsBean.ServersBean(
            address = item.server, port = item.serverPort?.toIntOrNull() ?: 22,
            udpGwPort = params["udpgw"]?.toIntOrNull() ?: 0,
            users = listOf(V2rayConfig.OutboundBean.OutSettingsBean.ServersBean.SocksUsersBean(
                item.username.orEmpty(), item.password.orEmpty())),
        )
        item.SSHConfig = listOf(server)
        return item
    }
}
