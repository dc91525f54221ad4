package unnamed

import dev.pribevia.v2box.dto.VmessQRCode
import dev.pribevia.v2box.dto.entities.ProfileItem

/** vmess://BASE64(JSON) links (v2rayN format); the reverse of ProfileImporter's VMESS export. */
object VmessParser : ProfileParserBase() {
    fun parse(str: String): ProfileItem? {
        val json = NetworkUtils.decodeBase64(str.removePrefix(ConfigType.VMESS.protocolScheme))
        val qr = JsonHelper.gson.fromJson(json, VmessQRCode::class.java) ?: return null
        if (qr.add.isEmpty() || qr.port.isEmpty() || qr.id.isEmpty()) return null
        val item = ProfileItem.create(ConfigType.VMESS)
        item.remarks = qr.ps.ifEmpty { "none" }
        item.server = qr.add
        item.serverPort = qr.port
        item.password = qr.id
        item.method = qr.scy.ifEmpty { "auto" }
        item.network = qr.net.ifEmpty { "tcp" }
        when (item.network) {
            "kcp" -> { item.headerType = qr.type; item.seed = qr.path }
            "grpc" -> { item.mode = qr.type; item.serviceName = qr.path; item.authority = qr.host }
            else -> { item.headerType = qr.type; item.host = qr.host; item.path = qr.path }
        }
        item.security = qr.tls
        item.sni = qr.sni
        item.fingerPrint = qr.fp
        item.alpn = qr.alpn
        item.insecure = when (qr.insecure) { "1" -> true; "0" -> false; else -> null }
        item.verifyPeerCertByName = qr.vcn
        item.pinnedCA256 = qr.pcs
        item.fragment = qr.fragment
        item.deviceID = qr.deviceID
        return item
    }
}
