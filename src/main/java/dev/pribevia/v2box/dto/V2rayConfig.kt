package dev.pribevia.v2box.dto

/** The core's JSON config; here the outbound pieces a server profile stores. */
class V2rayConfig {
    class OutboundBean {
        class OutSettingsBean {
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
                var keyFile: Boolean? = null,
                var sshKeyFileName: String? = null,
                var ivCheck: Boolean? = null,
            ) {
                data class SocksUsersBean(
                    var user: String = "",
                    var pass: String = "",
                    var level: Int = 0,
                )
            }

            /** TLS fragmentation of the outbound: packets, length and interval ranges. */
            data class Fragmentation(
                var isEnabled: Boolean = false,
                var packets: String? = null,
                var length: String? = null,
                var interval: String? = null,
            )
        }

        /** A fake SNI sent from a spoofed address before the real handshake. */
        data class SniSpoofing(
            var active: Boolean? = null,
            var fakeSni: String? = null,
            var spoofIp: String? = null,
            var method: String? = null,
        )
    }
}
