package unnamed

/**
 * A profile's protocol and the scheme of its share link. The order is the one the ordinal
 * switches in ServerActivity and V2rayConfigBuilder follow (0 VMESS ... 16 CHAIN).
 */
enum class ConfigType(val protocolScheme: String) {
    VMESS("vmess://"),
    CUSTOM(""),
    SHADOWSOCKS("ss://"),
    SOCKS("socks://"),
    VLESS("vless://"),
    TROJAN("trojan://"),
    WIREGUARD("wireguard://"),
    SSH("ssh://"),
    HYSTERIA2("hysteria2://"),
    NAIVE("naive+https://"),
    HTTP("http://"),
    PING("pingtunnel://"),
    CUSTOM_OUTBOUND(""),
    DNSTT("dnstt://"),
    MASTERDNS("masterdns://"),
    MASQUE("masque://"),
    CHAIN("chain://"),
}
