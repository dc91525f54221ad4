package unnamed

/**
 * A profile's protocol and the scheme of its share link. value is the code the
 * "createConfigType" extra carries. The order is the one the ordinal switches in ServerActivity
 * and V2rayConfigBuilder follow (0 VMESS ... 16 CHAIN).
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
    NAIVE(16, "naive+https://"),
    HTTP(10, "http://"),
    PING(11, "pingtunnel://"),
    CUSTOM_OUTBOUND(17, ""),
    DNSTT(13, "dnstt://"),
    MASTERDNS(14, "masterdns://"),
    MASQUE(15, "masque://"),
    CHAIN(12, "chain://"),
    POLICYGROUP(18, ""),
    PROXYCHAIN(19, ""),
}
