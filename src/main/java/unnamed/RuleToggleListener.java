package unnamed;

import dev.pribevia.v2box.dto.entities.RulesetItem;
import dev.pribevia.v2box.util.IosSwitch;

/** A routing rule row's switch: stores the rule's enabled flag with the listed rules. */
public final class RuleToggleListener implements IosSwitch.OnCheckedChangeListener {
    public final RulesetItem rule;
    public final RoutingRuleAdapter adapter;

    public RuleToggleListener(RulesetItem rule, int position, RoutingRuleAdapter adapter) {
        this.rule = rule;
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(IosSwitch switchView, boolean isChecked) {
        rule.setEnabled(isChecked);
        ServerStorage.saveRoutingRulesets(adapter.routingSettings.rules);
    }
}
