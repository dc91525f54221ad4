package dev.pribevia.v2box.dto.entities

import dev.pribevia.v2box.dto.V2rayConfig
import unnamed.ConfigType

/**
 * One stored server profile, kept as JSON under its id. Fields hold the share-link and form
 * values of every protocol; those a protocol does not use stay null.
 */
data class ProfileItem(
    val configType: ConfigType,
    var subscriptionId: String = "",
    var remarks: String = "",
    var server: String? = null,
    var serverPort: String? = null,
    var password: String? = null,
    var method: String? = null,
    var flow: String? = null,
    var username: String? = null,
    var network: String? = null,
    var headerType: String? = null,
    var host: String? = null,
    var path: String? = null,
    var seed: String? = null,
    var quicSecurity: String? = null,
    var quicKey: String? = null,
    var mode: String? = null,
    var serviceName: String? = null,
    var authority: String? = null,
    var xhttpMode: String? = null,
    var xhttpExtra: String? = null,
    var headers: String? = null,
    var finalMask: String? = null,
    var browserDialerMode: String? = null,
    var security: String? = null,
    var sni: String? = null,
    var alpn: String? = null,
    var fingerPrint: String? = null,
    var insecure: Boolean? = null,
    var echConfigList: String? = null,
    var verifyPeerCertByName: String? = null,
    var publicKey: String? = null,
    var shortId: String? = null,
    var spiderX: String? = null,
    var mldsa65Verify: String? = null,
    var secretKey: String? = null,
    var preSharedKey: String? = null,
    var localAddress: String? = null,
    var reserved: String? = null,
    var mtu: Int? = null,
    var kcpMtu: Int? = null,
    var kcpTti: Int? = null,
    var obfs: String? = null,
    var obfsPassword: String? = null,
    var portHopping: String? = null,
    var portHoppingInterval: String? = null,
    var pinSHA256: String? = null,
    var pinnedCA256: String? = null,
    var hysteria2Pin: String? = null,
    var bandwidthDown: String? = null,
    var bandwidthUp: String? = null,
    var minPacketSize: String? = null,
    var maxPacketSize: String? = null,
    var remoteDNS: String? = null,
    var masterDnsConfig: String? = null,
    var customOutbound: String? = null,
    var chains: List<ServersCache>? = null,
    var description: String? = null,
    var deviceID: String? = null,
    var fragment: String? = null,
    var fragmentation: V2rayConfig.OutboundBean.OutSettingsBean.Fragmentation? = null,
    var sniSpoofing: V2rayConfig.OutboundBean.SniSpoofing? = null,
    var SSHConfig: List<V2rayConfig.OutboundBean.OutSettingsBean.ServersBean>? = null,
    var isLocked: Boolean = false,
    var lockMessage: String? = null,
    /** Seconds since the epoch after which the profile is expired; null never expires. */
    var expirationTimestamp: Double? = null,
    /** For a policy group: the PolicyGroupType key its balancer strategy comes from. */
    var policyGroupType: String? = null,
    /** The profile's own id inside an export file. */
    var id: String? = null,
) {
    /** Hysteria2 obfuscation by the gecko scheme rather than salamander. */
    val isGeckoObfs: Boolean
        get() = obfs == "gecko"

    companion object {
        @JvmStatic
        fun create(configType: ConfigType): ProfileItem = ProfileItem(configType = configType)
    }
}
