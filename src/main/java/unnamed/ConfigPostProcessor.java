package unnamed;

import java.util.HashSet;
import java.util.Set;

import dev.pribevia.v2box.dto.V2rayConfig;

/**
 * The last step of a build: drops the routing rules whose outbound tag names no outbound and whose
 * balancer tag names no balancer, so no rule sends traffic to something the config lacks.
 */
public final class ConfigPostProcessor {
    private ConfigPostProcessor() {
    }

    public static void process(V2rayConfig config) {
        Set<String> outboundTags = new HashSet<>();
        for (V2rayConfig.OutboundBean outbound : config.getOutbounds()) {
            outboundTags.add(outbound.getTag());
        }
        Set<String> balancerTags = new HashSet<>();
        if (config.getRouting().getBalancers() != null) {
            for (V2rayConfig.RoutingBean.BalancerBean balancer : config.getRouting().getBalancers()) {
                balancerTags.add(balancer.getTag());
            }
        }
        config.getRouting().getRules().removeIf(rule -> rule.getBalancerTag() != null
                ? !balancerTags.contains(rule.getBalancerTag())
                : rule.getOutboundTag() != null && !outboundTags.contains(rule.getOutboundTag()));
    }
}
