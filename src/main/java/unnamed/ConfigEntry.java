/*
 * Holds a named entry with bytes, items, a kind and an optional extras map that starts null;
 * toString returns only the name.
 */
package unnamed;

import com.google.zxing.ResultMetadataType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import java.util.EnumMap;
import java.util.Map;

public final class ConfigEntry {
    public final String name;
    public final byte[] data;
    public ResultPoint[] items;
    public final BarcodeFormat kind;
    public Map extras;

    public ConfigEntry(String name, byte[] data, ResultPoint[] items, BarcodeFormat kind, int flags) {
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

    public final void putExtra(ResultMetadataType key, Object value) {
        // Created on first use as an EnumMap, so only ResultMetadataType keys fit.
        if (extras == null) {
            extras = new EnumMap<>(ResultMetadataType.class);
        }
        extras.put(key, value);
    }

    @Override
    public final String toString() {
        return name;
    }

    public ConfigEntry(String name, byte[] data, ResultPoint[] items, BarcodeFormat kind) {
        this(name, data, items, kind, 0);
    }
}
