/*
 * One group of the Configs list: the local configs (id "") or one subscription, with its servers
 * and the flags its header shows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SubscriptionGroup {
    public final String id;
    public final String title;
    public final String description;
    public List<ServerItem> servers;
    public final boolean expanded;
    /** True while the subscription is being updated; the header's toggle is off meanwhile. */
    public final boolean loading;
    public final boolean locked;
    public final boolean pinned;

    /** mask: the flags of the compiled default-argument call; every value is given here. */
    public SubscriptionGroup(String id, String title, String description, List<ServerItem> servers, boolean expanded,
                             boolean loading, boolean locked, boolean pinned, int mask) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.servers = servers;
        this.expanded = expanded;
        this.loading = loading;
        this.locked = locked;
        this.pinned = pinned;
    }

    /** A copy holding a copy of the server list, so later changes to this group don't reach it. */
    public static SubscriptionGroup copy(SubscriptionGroup group) {
        return new SubscriptionGroup(group.id, group.title, group.description, new ArrayList<>(group.servers),
                group.expanded, group.loading, group.locked, group.pinned, 0);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SubscriptionGroup)) {
            return false;
        }
        SubscriptionGroup o = (SubscriptionGroup) other;
        return id.equals(o.id) && title.equals(o.title) && description.equals(o.description)
                && servers.equals(o.servers) && expanded == o.expanded && loading == o.loading
                && locked == o.locked && pinned == o.pinned;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, description, servers, expanded, loading, locked, pinned);
    }
}
