/*
 * Holds a named entry with bytes, items, a kind and an optional extras map that starts null;
 * toString returns only the name.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

public final class ConfigEntry {
    public final String name;
    public final byte[] data;
    public EntryItem[] items;
    public final EntryKind kind;
    public Map extras;

    public ConfigEntry(String name, byte[] data, EntryItem[] items, EntryKind kind, int flags) {
        this.name = name;
        this.data = data;
        this.items = items;
        this.kind = kind;
        extras = null;
    }

    /**
     * With no map yet, the given map itself is adopted and later puts write into it; otherwise
     * entries are copied, replacing equal keys. Null changes nothing.
     */
    public final void mergeExtras(Map extras) {
        if (extras != null) {
            Map current = this.extras;
            if (current == null) {
                this.extras = extras;
                return;
            }
            current.putAll(extras);
        }
    }

    public final void putExtra(ExtraKey key, Object value) {
        // Created on first use as an EnumMap, so only ExtraKey keys fit.
        if (extras == null) {
            extras = new EnumMap<>(ExtraKey.class);
        }
        extras.put(key, value);
    }

    @Override
    public final String toString() {
        return name;
    }

    public ConfigEntry(String name, byte[] data, EntryItem[] items, EntryKind kind) {
        this(name, data, items, kind, 0);
    }
}
