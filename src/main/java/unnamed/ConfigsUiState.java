/*
 * What the Configs list shows: the groups, the delays measured so far, whether a ping test runs,
 * and the guid of the last server whose delay came in.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ConfigsUiState {
    public final List<SubscriptionGroup> groups;
    public final Map<String, Long> pings;
    public final boolean isLoading;
    public final String newPingItem;

    public ConfigsUiState(List<SubscriptionGroup> groups, Map<String, Long> pings, boolean isLoading, String newPingItem) {
        this.groups = groups;
        this.pings = pings;
        this.isLoading = isLoading;
        this.newPingItem = newPingItem;
    }

    /** A copy with the given values; a set bit keeps the state's own: 1 groups, 2 isLoading, 4 newPingItem. */
    public static ConfigsUiState copy(ConfigsUiState state, List<SubscriptionGroup> groups, boolean isLoading,
                                      String newPingItem, int mask) {
        return new ConfigsUiState((mask & 1) != 0 ? state.groups : groups, state.pings,
                (mask & 2) != 0 ? state.isLoading : isLoading, (mask & 4) != 0 ? state.newPingItem : newPingItem);
    }
}
