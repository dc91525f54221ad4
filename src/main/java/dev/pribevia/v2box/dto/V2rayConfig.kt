package dev.pribevia.v2box.dto

/*
 * The Java callers build these beans in the form Kotlin compiles calls with defaults to: the
 * arguments, then a mask whose bit i set means "parameter i takes its default", then a marker.
 * Each bean that is built that way has that constructor (bit(mask, i) picks the default).
 */
private fun bit(mask: Int, i: Int) = mask and (1 shl i) != 0

/** The core's JSON config: the template read from assets, then filled in by V2rayConfigBuilder. */
data class V2rayConfig(
    var remarks: String? = null,
    var stats: Any? = null,
    val log: LogBean = LogBean(),
    var policy: PolicyBean? = null,
    val inbounds: ArrayList<InboundBean> = ArrayList(),
    var outbounds: ArrayList<OutboundBean> = ArrayList(),
    var dns: DnsBean? = null,
    val routing: RoutingBean = RoutingBean(),
    val api: Any? = null,
    val transport: Any? = null,
    val reverse: Any? = null,
    var fakedns: List<FakednsBean>? = null,
    val browserForwarder: Any? = null,
    var observatory: ObservatoryObject? = null,
    var burstObservatory: BurstObservatoryObject? = null,
) {
    /** The outbounds that carry traffic to a server (not freedom, blackhole, dns or loopback). */
    fun getAllProxyOutbound(): List<OutboundBean> =
        outbounds.filter { it.protocol !in listOf("freedom", "blackhole", "dns", "loopback") }

    data class LogBean(
        var access: String? = null,
        var error: String? = null,
        var loglevel: String? = null,
        var dnsLog: Boolean? = null,
    )

    data class PolicyBean(
        var levels: Map<String, LevelBean>? = null,
        var system: Any? = null,
    ) {
        data class LevelBean(
            var handshake: Int? = null,
            var connIdle: Int? = null,
            var uplinkOnly: Int? = null,
            var downlinkOnly: Int? = null,
            var statsUserUplink: Boolean? = null,
            var statsUserDownlink: Boolean? = null,
            var bufferSize: Int? = null,
        )
    }

    data class InboundBean(
        var tag: String = "",
        var port: Int = 0,
        var protocol: String = "",
        var listen: String? = null,
        var settings: InSettingsBean? = null,
        var sniffing: SniffingBean? = null,
        var streamSettings: Any? = null,
        var allocate: Any? = null,
    ) {
        data class InSettingsBean(
            var auth: String? = null,
            var udp: Boolean? = null,
            var userLevel: Int? = null,
            var accounts: List<SocksAccountBean>? = null,
            var address: String? = null,
            var port: Int? = null,
            var network: String? = null,
            var name: String? = null,
            var mtu: Int? = null,
            var stack: String? = null,
        ) {
            data class SocksAccountBean(
                var user: String = "",
                var pass: String = "",
            )
        }

        data class SniffingBean(
            var enabled: Boolean = false,
            val destOverride: ArrayList<String>? = null,
            val metadataOnly: Boolean? = null,
            var routeOnly: Boolean? = null,
        )
    }

    data class OutboundBean(
        var tag: String = "proxy",
        var protocol: String = "",
        var settings: OutSettingsBean? = null,
        var streamSettings: StreamSettingsBean? = null,
        val proxySettings: Any? = null,
        val sendThrough: String? = null,
        var mux: MuxBean? = MuxBean(false),
        var targetStrategy: String? = null,
    ) {
        constructor(
            tag: String?, protocol: String?, settings: OutSettingsBean?, streamSettings: StreamSettingsBean?,
            proxySettings: Any?, sendThrough: String?, mux: MuxBean?, targetStrategy: String?, mask: Int, marker: Any?,
        ) : this(
            if (bit(mask, 0)) "proxy" else tag ?: "",
            if (bit(mask, 1)) "" else protocol ?: "",
            if (bit(mask, 2)) null else settings,
            if (bit(mask, 3)) null else streamSettings,
            if (bit(mask, 4)) null else proxySettings,
            if (bit(mask, 5)) null else sendThrough,
            if (bit(mask, 6)) MuxBean(false) else mux,
            if (bit(mask, 7)) null else targetStrategy,
        )

        /** The server the outbound connects to: the first vnext or servers entry, or a WireGuard peer's host. */
        fun getServerAddress(): String? {
            val settings = settings ?: return null
            settings.vnext?.firstOrNull()?.let { return it.address }
            settings.servers?.firstOrNull()?.let { return it.address }
            settings.address?.let { if (protocol != "wireguard") return it.toString() }
            return settings.peers?.firstOrNull()?.endpoint?.substringBeforeLast(":")?.removeSurrounding("[", "]")
        }

        /** The socket options of the outbound, created (with its stream settings) when missing. */
        fun ensureSockopt(): StreamSettingsBean.SockoptBean {
            val stream = streamSettings ?: StreamSettingsBean().also { streamSettings = it }
            return stream.sockopt ?: StreamSettingsBean.SockoptBean().also { stream.sockopt = it }
        }

        data class OutSettingsBean(
            var vnext: List<VnextBean>? = null,
            var fragment: Any? = null,
            var noises: List<Any>? = null,
            var servers: List<ServersBean>? = null,
            var response: Any? = null,
            var network: String? = null,
            var address: Any? = null,
            var port: Int? = null,
            var domainStrategy: String? = null,
            var redirect: String? = null,
            var userLevel: Int? = null,
            var inboundTag: String? = null,
            var secretKey: String? = null,
            var peers: List<WireGuardBean>? = null,
            var reserved: List<Int>? = null,
            var mtu: Int? = null,
            var obfsPassword: String? = null,
            var version: Int? = null,
        ) {
            constructor(
                vnext: List<VnextBean>?, fragment: Any?, noises: List<Any>?, servers: List<ServersBean>?, response: Any?,
                network: String?, address: Any?, port: Int?, domainStrategy: String?, redirect: String?, userLevel: Int?,
                inboundTag: String?, secretKey: String?, peers: List<WireGuardBean>?, reserved: List<Int>?, mtu: Int?,
                obfsPassword: String?, version: Int?, mask: Int, marker: Any?,
            ) : this(
                if (bit(mask, 0)) null else vnext, if (bit(mask, 1)) null else fragment,
                if (bit(mask, 2)) null else noises, if (bit(mask, 3)) null else servers,
                if (bit(mask, 4)) null else response, if (bit(mask, 5)) null else network,
                if (bit(mask, 6)) null else address, if (bit(mask, 7)) null else port,
                if (bit(mask, 8)) null else domainStrategy, if (bit(mask, 9)) null else redirect,
                if (bit(mask, 10)) null else userLevel, if (bit(mask, 11)) null else inboundTag,
                if (bit(mask, 12)) null else secretKey, if (bit(mask, 13)) null else peers,
                if (bit(mask, 14)) null else reserved, if (bit(mask, 15)) null else mtu,
                if (bit(mask, 16)) null else obfsPassword, if (bit(mask, 17)) null else version,
            )

            /** A VMess/VLESS server with its users. */
            data class VnextBean(
                var address: String = "",
                var port: Int = 0,
                var users: List<UsersBean> = emptyList(),
            ) {
                data class UsersBean(
                    var id: String = "",
                    var alterId: Int? = null,
                    var security: String? = null,
                    var level: Int = 8,
                    var encryption: String? = null,
                    var flow: String? = null,
                )
            }

            /** One server entry of an outbound; an SSH profile keeps one with its UDP gateway port and key. */
            data class ServersBean(
                var address: String? = null,
                var method: String? = null,
                var ota: Boolean = false,
                var password: String? = null,
                var port: Int = 0,
                var email: String? = null,
                var flow: String? = null,
                var users: List<SocksUsersBean>? = null,
                var level: Int = 0,
                var udpGwPort: Int? = null,
                var isKeyFile: Boolean? = null,
                var sshKeyFileName: String? = null,
                var ivCheck: Boolean? = null,
            ) {
                data class SocksUsersBean(
                    var user: String = "",
                    var pass: String = "",
                    var level: Int = 0,
                )
            }

            /** A WireGuard peer. */
            data class WireGuardBean(
                var publicKey: String = "",
                var preSharedKey: String? = null,
                var endpoint: String = "",
            )

            /** TLS fragmentation of the outbound: packets, length and interval ranges. */
            data class Fragmentation(
                var isEnabled: Boolean = false,
                var packets: String? = null,
                var length: String? = null,
                var interval: String? = null,
            )
        }

        data class StreamSettingsBean(
            var network: String = "tcp",
            var security: String? = null,
            var tcpSettings: Any? = null,
            var kcpSettings: Any? = null,
            var wsSettings: Any? = null,
            var httpupgradeSettings: Any? = null,
            var xhttpSettings: Any? = null,
            var grpcSettings: Any? = null,
            var tlsSettings: TlsSettingsBean? = null,
            var realitySettings: TlsSettingsBean? = null,
            var sockopt: SockoptBean? = null,
            var finalmask: Any? = null,
        ) {
            data class TlsSettingsBean(
                var allowInsecure: Boolean? = null,
                var serverName: String? = null,
                var alpn: List<String>? = null,
                var fingerprint: String? = null,
                var publicKey: String? = null,
                var shortId: String? = null,
                var spiderX: String? = null,
                var echConfigList: String? = null,
            )

            data class SockoptBean(
                var dialerProxy: String? = null,
                var domainStrategy: String? = null,
                var happyEyeballs: HappyEyeballsBean? = null,
                var mark: Int? = null,
                var tcpFastOpen: Boolean? = null,
            )

            data class HappyEyeballsBean(
                var prioritizeIPv6: Boolean? = null,
                var tryDelayMs: Int? = 250,
                var interleave: Int? = 1,
                var maxConcurrentTry: Int? = 4,
            ) {
                constructor(prioritizeIPv6: Boolean?, tryDelayMs: Int?, interleave: Int?, maxConcurrentTry: Int?, mask: Int, marker: Any?) : this(
                    if (bit(mask, 0)) null else prioritizeIPv6,
                    if (bit(mask, 1)) 250 else tryDelayMs,
                    if (bit(mask, 2)) 1 else interleave,
                    if (bit(mask, 3)) 4 else maxConcurrentTry,
                )
            }

            /** Masks applied to the outbound's packets, by transport ("tcp", "udp"). */
            class FinalMaskBean {
                data class MaskBean(
                    var type: String = "",
                    var settings: MaskSettingsBean? = null,
                ) {
                    data class MaskSettingsBean(
                        var password: String? = null,
                        var domain: String? = null,
                        var header: String? = null,
                        var packets: String? = null,
                        var length: String? = null,
                        var interval: String? = null,
                        var maxSplit: String? = null,
                        var noise: String? = null,
                        var delay: String? = null,
                        var size: String? = null,
                        var rand: String? = null,
                        var applyTo: String? = null,
                        var reset: String? = null,
                    ) {
                        constructor(
                            password: String?, domain: String?, header: String?, packets: String?, length: String?,
                            interval: String?, maxSplit: String?, noise: String?, delay: String?, size: String?,
                            rand: String?, applyTo: String?, reset: String?, mask: Int, marker: Any?,
                        ) : this(
                            if (bit(mask, 0)) null else password, if (bit(mask, 1)) null else domain,
                            if (bit(mask, 2)) null else header, if (bit(mask, 3)) null else packets,
                            if (bit(mask, 4)) null else length, if (bit(mask, 5)) null else interval,
                            if (bit(mask, 6)) null else maxSplit, if (bit(mask, 7)) null else noise,
                            if (bit(mask, 8)) null else delay, if (bit(mask, 9)) null else size,
                            if (bit(mask, 10)) null else rand, if (bit(mask, 11)) null else applyTo,
                            if (bit(mask, 12)) null else reset,
                        )
                    }
                }
            }
        }

        data class MuxBean(
            var enabled: Boolean = false,
            var concurrency: Int? = null,
            var xudpConcurrency: Int? = null,
            var xudpProxyUDP443: String? = null,
        )

        /** A fake SNI sent from a spoofed address before the real handshake. */
        data class SniSpoofing(
            var active: Boolean? = null,
            var fakeSni: String? = null,
            var spoofIp: String? = null,
            var method: String? = null,
        )
    }

    data class DnsBean(
        var servers: ArrayList<Any>? = null,
        var hosts: Map<String, Any>? = null,
        val clientIp: String? = null,
        val disableCache: Boolean? = null,
        val queryStrategy: String? = null,
        val enableParallelQuery: Boolean? = null,
        val tag: String? = null,
        val serveStale: Boolean? = null,
    ) {
        constructor(
            servers: ArrayList<Any>?, hosts: Map<String, Any>?, clientIp: String?, disableCache: Boolean?,
            queryStrategy: String?, enableParallelQuery: Boolean?, tag: String?, serveStale: Boolean?, mask: Int, marker: Any?,
        ) : this(
            if (bit(mask, 0)) null else servers, if (bit(mask, 1)) null else hosts,
            if (bit(mask, 2)) null else clientIp, if (bit(mask, 3)) null else disableCache,
            if (bit(mask, 4)) null else queryStrategy, if (bit(mask, 5)) null else enableParallelQuery,
            if (bit(mask, 6)) null else tag, if (bit(mask, 7)) null else serveStale,
        )

        /** A DNS server limited to some domains, or answering with the expected IPs only. */
        data class ServersBean(
            var address: String = "",
            var port: Int? = null,
            var domains: List<String>? = null,
            var expectIPs: List<String>? = null,
            val clientIp: String? = null,
            val skipFallback: Boolean? = null,
            val finalQuery: Boolean? = null,
            val tag: String? = null,
        ) {
            constructor(
                address: String?, port: Int?, domains: List<String>?, expectIPs: List<String>?, clientIp: String?,
                skipFallback: Boolean?, finalQuery: Boolean?, tag: String?, mask: Int, marker: Any?,
            ) : this(
                if (bit(mask, 0)) "" else address ?: "", if (bit(mask, 1)) null else port,
                if (bit(mask, 2)) null else domains, if (bit(mask, 3)) null else expectIPs,
                if (bit(mask, 4)) null else clientIp, if (bit(mask, 5)) null else skipFallback,
                if (bit(mask, 6)) null else finalQuery, if (bit(mask, 7)) null else tag,
            )
        }
    }

    data class RoutingBean(
        var domainStrategy: String = "AsIs",
        var domainMatcher: String? = null,
        var rules: ArrayList<RulesBean> = ArrayList(),
        var balancers: List<BalancerBean>? = null,
    ) {
        data class RulesBean(
            var type: String = "field",
            var ip: List<String>? = null,
            var domain: List<String>? = null,
            var source: List<String>? = null,
            var outboundTag: String? = null,
            var balancerTag: String? = null,
            var port: String? = null,
            var sourcePort: String? = null,
            var network: String? = null,
            var user: List<String>? = null,
            var attrs: Any? = null,
            var inboundTag: List<String>? = null,
            var protocol: List<String>? = null,
            var domainMatcher: String? = null,
            var process: List<String>? = null,
        ) {
            constructor(
                type: String?, ip: List<String>?, domain: List<String>?, source: List<String>?, outboundTag: String?,
                balancerTag: String?, port: String?, sourcePort: String?, network: String?, user: List<String>?,
                attrs: Any?, inboundTag: List<String>?, protocol: List<String>?, domainMatcher: String?,
                process: List<String>?, mask: Int, marker: Any?,
            ) : this(
                if (bit(mask, 0)) "field" else type ?: "field", if (bit(mask, 1)) null else ip,
                if (bit(mask, 2)) null else domain, if (bit(mask, 3)) null else source,
                if (bit(mask, 4)) null else outboundTag, if (bit(mask, 5)) null else balancerTag,
                if (bit(mask, 6)) null else port, if (bit(mask, 7)) null else sourcePort,
                if (bit(mask, 8)) null else network, if (bit(mask, 9)) null else user,
                if (bit(mask, 10)) null else attrs, if (bit(mask, 11)) null else inboundTag,
                if (bit(mask, 12)) null else protocol, if (bit(mask, 13)) null else domainMatcher,
                if (bit(mask, 14)) null else process,
            )
        }

        /** Spreads traffic over the outbounds whose tags start with one of the selectors. */
        data class BalancerBean(
            val tag: String = "",
            val selector: List<String> = emptyList(),
            val fallbackTag: String? = null,
            val strategy: StrategyObject? = null,
        ) {
            constructor(tag: String?, selector: List<String>?, fallbackTag: String?, strategy: StrategyObject?, mask: Int, marker: Any?) : this(
                if (bit(mask, 0)) "" else tag ?: "",
                if (bit(mask, 1)) emptyList() else selector ?: emptyList(),
                if (bit(mask, 2)) null else fallbackTag,
                if (bit(mask, 3)) null else strategy,
            )
        }

        data class StrategyObject(
            val type: String = "random",
            val settings: Any? = null,
        ) {
            constructor(type: String?, settings: Any?, mask: Int, marker: Any?) : this(
                if (bit(mask, 0)) "random" else type ?: "random",
                if (bit(mask, 1)) null else settings,
            )
        }
    }

    data class FakednsBean(
        var ipPool: String = "198.18.0.0/15",
        var poolSize: Int = 10000,
    )

    /** Probes the selected outbounds through probeUrl so a leastPing balancer can pick one. */
    data class ObservatoryObject(
        val subjectSelector: List<String>? = null,
        val probeUrl: String? = null,
        val probeInterval: String? = null,
        val enableConcurrency: Boolean? = null,
    )

    data class BurstObservatoryObject(
        val subjectSelector: List<String>? = null,
        val pingConfig: PingConfigObject? = null,
    ) {
        data class PingConfigObject(
            val destination: String? = null,
            val connectivity: String? = null,
            val interval: String? = null,
            val sampling: Int? = null,
            val timeout: String? = null,
        ) {
            constructor(destination: String?, connectivity: String?, interval: String?, sampling: Int?, timeout: String?, mask: Int, marker: Any?) : this(
                if (bit(mask, 0)) null else destination, if (bit(mask, 1)) null else connectivity,
                if (bit(mask, 2)) null else interval, if (bit(mask, 3)) null else sampling,
                if (bit(mask, 4)) null else timeout,
            )
        }
    }
}

/**
 * The SSH test request for the core: the server, its login and the local SOCKS address the tunnel
 * opens; a non-empty username or privateKey replaces the server's own.
 */
fun V2rayConfig.OutboundBean.OutSettingsBean.ServersBean.toSSHConfigJson(listen: String, username: String, privateKey: String): String =
    org.json.JSONObject()
        .put("address", address.orEmpty())
        .put("port", port)
        .put("user", username.ifEmpty { users?.firstOrNull()?.user.orEmpty() })
        .put("password", password.orEmpty())
        .put("privateKey", privateKey)
        .put("udpGwPort", udpGwPort ?: 0)
        .put("listen", listen)
        .toString()
