package unnamed;

import dev.pribevia.v2box.dto.entities.RulesetItem;

import java.util.ArrayList;

/** The rules the routing rule list shows, as last read from the stored rule sets. */
public final class RoutingSettings {
    public final ArrayList<RulesetItem> rules = new ArrayList<>();
}
