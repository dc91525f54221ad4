package unnamed

import dev.pribevia.v2box.dto.V2rayConfig

/** A policy group's balancer and the observatories it needs, merged into the config at the end. */
data class OutboundBundle(
    val balancer: V2rayConfig.RoutingBean.BalancerBean,
    val observatory: V2rayConfig.ObservatoryObject?,
    val burstObservatory: V2rayConfig.BurstObservatoryObject?,
)
