/*
 * One server row of the Configs list, built from a stored profile: its protocol scheme, remarks,
 * address, ping state and delay, whether it is the selected server and whether it is locked.
 */
package unnamed;

import dev.pribevia.v2box.dto.entities.ServersCache;

import java.util.Objects;

public final class ServerItem {
    public final String guid;
    /** The share-link scheme of the profile's type, e.g. "vmess://"; "" for JSON configs. */
    public final String configType;
    public final String remarks;
    public final String server;
    public LoadState state;
    /** Measured delay in ms: 0 not tested, -1 failed. */
    public final long delay;
    public final boolean selected;
    public final ServersCache cache;
    public final boolean locked;

    public ServerItem(String guid, String configType, String remarks, String server, LoadState state, long delay,
                      boolean selected, ServersCache cache, boolean locked) {
        this.guid = guid;
        this.configType = configType;
        this.remarks = remarks;
        this.server = server;
        this.state = state;
        this.delay = delay;
        this.selected = selected;
        this.cache = cache;
        this.locked = locked;
    }

    /**
     * A copy with the given state and delay; a set bit 16 keeps the item's state and a set bit 32
     * its delay (511 copies the item unchanged).
     */
    public static ServerItem copy(ServerItem item, LoadState state, long delay, int mask) {
        return new ServerItem(item.guid, item.configType, item.remarks, item.server,
                (mask & 16) != 0 ? item.state : state, (mask & 32) != 0 ? item.delay : delay,
                item.selected, item.cache, item.locked);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ServerItem)) {
            return false;
        }
        ServerItem o = (ServerItem) other;
        return guid.equals(o.guid) && configType.equals(o.configType) && remarks.equals(o.remarks)
                && server.equals(o.server) && state == o.state && delay == o.delay && selected == o.selected
                && locked == o.locked && Objects.equals(cache, o.cache);
    }

    @Override
    public int hashCode() {
        return Objects.hash(guid, configType, remarks, server, state, delay, selected, locked);
    }
}
