package unnamed

import dev.pribevia.v2box.dto.V2rayConfig
import dev.pribevia.v2box.dto.V2rayConfig.OutboundBean
import dev.pribevia.v2box.dto.V2rayConfig.OutboundBean.OutSettingsBean
import dev.pribevia.v2box.dto.V2rayConfig.OutboundBean.StreamSettingsBean
import dev.pribevia.v2box.dto.entities.ProfileItem

/**
 * Turns one stored profile into the core's outbound for it (tag "proxy"). Protocols that run
 * behind a local helper (pingtunnel, dnstt, masterdns, ssh) become a SOCKS outbound to the
 * helper's local port. Null for a profile that needs resolving first (groups and chains), a
 * protocol the core lacks, or one without a server.
 */
object ProfileToOutboundMapper {
    @JvmStatic
    fun map(profile: ProfileItem): OutboundBean? {
        val port = profile.serverPort?.trim()?.toIntOrNull() ?: 0
        val server = profile.server?.trim().orEmpty()
        val outbound = when (profile.configType) {
            ConfigType.VMESS -> OutboundBean(protocol = "vmess", settings = OutSettingsBean(vnext = listOf(
                OutSettingsBean.VnextBean(server, port, listOf(OutSettingsBean.VnextBean.UsersBean(
                    id = profile.password.orEmpty(), alterId = 0, security = profile.method?.ifEmpty { null } ?: "auto",
                ))),
            )))
            ConfigType.VLESS -> OutboundBean(protocol = "vless", settings = OutSettingsBean(vnext = listOf(
                OutSettingsBean.VnextBean(server, port, listOf(OutSettingsBean.VnextBean.UsersBean(
                    id = profile.password.orEmpty(), encryption = profile.method?.ifEmpty { null } ?: "none",
                    flow = profile.flow?.ifEmpty { null },
                ))),
            )))
            ConfigType.SHADOWSOCKS -> OutboundBean(protocol = "shadowsocks", settings = OutSettingsBean(servers = listOf(
                OutSettingsBean.ServersBean(address = server, port = port, method = profile.method, password = profile.password),
            )))
            ConfigType.TROJAN -> OutboundBean(protocol = "trojan", settings = OutSettingsBean(servers = listOf(
                OutSettingsBean.ServersBean(address = server, port = port, password = profile.password, flow = profile.flow?.ifEmpty { null }),
            )))
            ConfigType.SOCKS, ConfigType.HTTP -> OutboundBean(
                protocol = if (profile.configType == ConfigType.SOCKS) "socks" else "http",
                settings = OutSettingsBean(servers = listOf(OutSettingsBean.ServersBean(
                    address = server, port = port,
                    users = profile.username?.ifEmpty { null }?.let {
                        listOf(OutSettingsBean.ServersBean.SocksUsersBean(it, profile.password.orEmpty()))
                    },
                ))),
            )
            ConfigType.HYSTERIA2 -> OutboundBean(protocol = "hysteria2", settings = OutSettingsBean(
                servers = listOf(OutSettingsBean.ServersBean(address = server, port = port, password = profile.password)),
                obfsPassword = profile.obfsPassword?.ifEmpty { null },
            ))
            ConfigType.WIREGUARD -> OutboundBean(protocol = "wireguard", settings = OutSettingsBean(
                secretKey = profile.secretKey,
                address = profile.localAddress?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() },
                peers = listOf(OutSettingsBean.WireGuardBean(
                    publicKey = profile.publicKey.orEmpty(), preSharedKey = profile.preSharedKey?.ifEmpty { null },
                    endpoint = if (server.contains(":")) "[$server]:$port" else "$server:$port",
                )),
                reserved = profile.reserved?.split(",")?.mapNotNull { it.trim().toIntOrNull() }?.ifEmpty { null },
                mtu = profile.mtu,
            ))
            // The helpers listen on these local SOCKS ports (V2rayConfigBuilder.applyLocalSocksPort moves them)
            ConfigType.PING -> localSocks(10702)
            ConfigType.DNSTT -> localSocks(10703)
            ConfigType.MASTERDNS -> localSocks(MasterDnsParser.port(profile.masterDnsConfig.orEmpty()))
            ConfigType.SSH -> localSocks(10814)
            ConfigType.CUSTOM_OUTBOUND -> return JsonHelper.fromJson(profile.customOutbound, OutboundBean::class.java)
            else -> return null
        }
        if (server.isEmpty() && outbound.settings?.servers?.firstOrNull()?.address != "127.0.0.1") {
            return null
        }
        if (profile.configType != ConfigType.WIREGUARD && outbound.settings?.servers?.firstOrNull()?.address != "127.0.0.1") {
            outbound.streamSettings = streamSettings(profile)
        }
        return outbound
    }

    private fun localSocks(port: Int) = OutboundBean(protocol = "socks", settings = OutSettingsBean(
        servers = listOf(OutSettingsBean.ServersBean(address = "127.0.0.1", port = port)),
    ))

    /** Transport (tcp, ws, httpupgrade, xhttp, grpc, kcp) and security (tls, reality) of the profile. */
    private fun streamSettings(profile: ProfileItem): StreamSettingsBean {
        val network = profile.network?.ifEmpty { null } ?: "tcp"
        val host = profile.host?.ifEmpty { null }
        val path = profile.path?.ifEmpty { null }
        val stream = StreamSettingsBean(network = network)
        when (network) {
            "tcp" -> if (profile.headerType == "http") {
                stream.tcpSettings = mapOf("header" to mapOf<String, Any>("type" to "http", "request" to mapOf<String, Any>(
                    "path" to listOf(path ?: "/"),
                    "headers" to mapOf("Host" to (host?.split(",")?.map { it.trim() } ?: emptyList())),
                )))
            }
            "ws" -> stream.wsSettings = listOfNotNull("path" to (path ?: "/"), host?.let { "host" to it }).toMap()
            "httpupgrade" -> stream.httpupgradeSettings = listOfNotNull("path" to (path ?: "/"), host?.let { "host" to it }).toMap()
            "xhttp" -> stream.xhttpSettings = listOfNotNull(
                "path" to (path ?: "/"), host?.let { "host" to it }, "mode" to (profile.xhttpMode?.ifEmpty { null } ?: "auto"),
                profile.xhttpExtra?.let { JsonHelper.parseJson(it) }?.let { "extra" to it },
            ).toMap()
            "grpc" -> stream.grpcSettings = listOfNotNull(
                "serviceName" to profile.serviceName.orEmpty(), profile.authority?.ifEmpty { null }?.let { "authority" to it },
                "multiMode" to (profile.mode == "multi"),
            ).toMap()
            "kcp" -> stream.kcpSettings = listOfNotNull(
                "header" to mapOf("type" to (profile.headerType?.ifEmpty { null } ?: "none")),
                profile.seed?.ifEmpty { null }?.let { "seed" to it }, profile.kcpMtu?.let { "mtu" to it }, profile.kcpTti?.let { "tti" to it },
            ).toMap()
        }
        val security = profile.security?.ifEmpty { null }
        if (security == "tls" || security == "reality") {
            val tls = StreamSettingsBean.TlsSettingsBean(
                allowInsecure = if (security == "tls") profile.insecure ?: false else null,
                serverName = profile.sni?.ifEmpty { null } ?: host ?: profile.server,
                alpn = profile.alpn?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.ifEmpty { null },
                fingerprint = profile.fingerPrint?.ifEmpty { null },
                publicKey = profile.publicKey?.takeIf { security == "reality" },
                shortId = profile.shortId?.takeIf { security == "reality" },
                spiderX = profile.spiderX?.takeIf { security == "reality" },
                echConfigList = profile.echConfigList?.ifEmpty { null },
            )
            stream.security = security
            if (security == "tls") stream.tlsSettings = tls else stream.realitySettings = tls
        }
        return stream
    }

    /**
     * Request headers typed as a JSON object of names to text values, in their order; null when
     * the text is not such an object.
     */
    @JvmStatic
    fun parseHeaders(text: String): Map<String, String>? {
        val parsed = JsonHelper.parseJson(text) ?: return null
        return parsed.entrySet().associate { (name, value) ->
            if (!value.isJsonPrimitive) return null
            name to value.asString
        }
    }
}
