package unnamed

/**
 * The kind of a server profile. value is the code the "createConfigType" extra carries;
 * protocolScheme is the share-link prefix. The order is the one ServerActivity and
 * V2rayConfigBuilder switch on by ordinal.
 */
enum class ConfigType(@JvmField val value: Int, val protocolScheme: String) {
    VMESS(1, "vmess://"),
    CUSTOM(2, ""),
    SHADOWSOCKS(3, "ss://"),
    SOCKS(4, "socks://"),
    VLESS(5, "vless://"),
    TROJAN(6, "trojan://"),
    WIREGUARD(7, "wireguard://"),
    SSH(8, "ssh://"),
    HYSTERIA2(9, "hysteria2://"),
    CUSTOM_OUTBOUND(16, ""),
    HTTP(10, "http://"),
    PING(11, "pingtunnel://"),
    CHAIN(12, "chain://"),
    DNSTT(13, "dnstt://"),
    MASTERDNS(14, "masterdns://"),
    MASQUE(15, "masque://"),
    POLICYGROUP(17, ""),
    PROXYCHAIN(18, ""),
}
