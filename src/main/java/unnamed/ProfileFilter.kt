package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem

/** Which stored servers can take part in a smart-connect (rabbit mode) run. */
object ProfileFilter {
    /** Full custom configs, plain HTTP proxies and group/chain profiles cannot join the balancer. */
    @JvmStatic
    fun isEligible(profile: ProfileItem): Boolean = when (profile.configType) {
        ConfigType.CUSTOM, ConfigType.CUSTOM_OUTBOUND, ConfigType.HTTP, ConfigType.POLICYGROUP, ConfigType.PROXYCHAIN -> false
        else -> true
    }
}
