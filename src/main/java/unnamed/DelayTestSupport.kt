package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem

/** What a delay test needs beside the core config. */
object DelayTestSupport {
    /**
     * The helper tunnel a test config goes through: (address, protocol, secret) of the profile's
     * server when its config got a local SOCKS port for a helper (pingtunnel, dnstt, masterdns),
     * else three empty strings.
     */
    @JvmStatic
    fun buildTarget(profile: ProfileItem, socksPort: Int?): Triple<String, String, String> {
        if (socksPort == null) return Triple("", "", "")
        return Triple("${profile.server.orEmpty()}:${profile.serverPort.orEmpty()}", profile.mode.orEmpty(), profile.password.orEmpty())
    }
}
