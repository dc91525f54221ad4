package unnamed

import android.content.Context
import dev.pribevia.v2box.dto.CoreConfigContext
import dev.pribevia.v2box.dto.entities.ProfileItem

/**
 * Gathers what one config is built from: the profile (given, or stored under guid), its outbound
 * entry tagged "proxy" (a chain or policy group brings its member profiles) and the domain rules
 * of the enabled routing rulesets, reduced to direct, block or proxy.
 */
object CoreConfigContextFactory {
    @JvmStatic
    fun create(context: Context, guid: String, profile: ProfileItem?): CoreConfigContext? {
        val selected = profile ?: AppPrefs.getProfile(guid) ?: return null
        val isCustom = selected.configType == ConfigType.CUSTOM
        val members = selected.chains?.map { it.profile }.orEmpty()
        val resolved = when (selected.configType) {
            ConfigType.CUSTOM -> null
            ConfigType.CHAIN, ConfigType.PROXYCHAIN ->
                CoreConfigContext.ResolvedOutbound("proxy", selected, ResolvedOutboundType.PROXYCHAIN, members)
            ConfigType.POLICYGROUP ->
                CoreConfigContext.ResolvedOutbound("proxy", selected, ResolvedOutboundType.POLICYGROUP, members)
            else -> CoreConfigContext.ResolvedOutbound("proxy", selected, ResolvedOutboundType.PROFILE, listOf(selected))
        }
        val useRules = AppPrefs.mmkv().getBoolean("pref_use_rules", true)
        val domainRules = if (!useRules) emptyList() else AppPrefs.getRulesets().orEmpty()
            .filter { it.enabled && !it.domain.isNullOrEmpty() }
            .map { rule ->
                val tag = when (rule.outboundTag) {
                    "direct", "block" -> rule.outboundTag
                    else -> "proxy"
                }
                CoreConfigContext.RoutingDomainRule(rule.domain.orEmpty(), tag)
            }
        return CoreConfigContext(context, guid, selected, isCustom, listOfNotNull(resolved), domainRules)
    }
}
