package dev.pribevia.v2box.dto

import android.content.Context
import dev.pribevia.v2box.dto.entities.ProfileItem
import unnamed.ResolvedOutboundType

/**
 * What V2rayConfigBuilder builds one config from: the selected profile, the outbounds it resolves
 * to (the first is the selected one, tagged "proxy") and the domain rules of the routing rulesets.
 */
data class CoreConfigContext(
    val context: Context,
    val guid: String,
    val selectedProfile: ProfileItem?,
    val isCustom: Boolean,
    val resolvedOutbounds: List<ResolvedOutbound>,
    val routingDomainRules: List<RoutingDomainRule>,
    var skipOutboundDomainResolve: Boolean = true,
) {
    /** One outbound entry: a single profile, a policy group of profiles or a chain of them. */
    data class ResolvedOutbound(
        val tag: String,
        val profile: ProfileItem,
        val resolvedType: ResolvedOutboundType,
        val resolvedProfiles: List<ProfileItem?>,
    )

    /** The domains of one routing rule and where they go: "direct", "block" or "proxy". */
    data class RoutingDomainRule(
        val domain: List<String>,
        val outboundTag: String,
    )
}
