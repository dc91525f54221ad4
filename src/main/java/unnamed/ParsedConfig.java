/*
 * Config record read from the integer-keyed map that ConfigMapBase.parse returns; toMap writes the
 * same five fields back under the same keys 0 to 4. A missing key, or a null map, leaves the field
 * at its default of "E" or -1.
 */
package unnamed;

import java.util.HashMap;

public final class ParsedConfig extends ConfigMapBase {
    public String content = "E";
    public long duration = -1;
    public String mode = "E";
    public String source = "E";
    public String tag = "E";

    public ParsedConfig(String str) {
        HashMap map = ConfigMapBase.parse(str);
        if (map != null) {
            this.tag = map.get(0) == null ? "E" : (String) map.get(0);
            // Key 1 must hold a Long, or the cast throws ClassCastException.
            this.duration = map.get(1) != null ? ((Long) map.get(1)).longValue() : -1L;
            this.content = map.get(2) == null ? "E" : (String) map.get(2);
            this.source = map.get(3) == null ? "E" : (String) map.get(3);
            this.mode = map.get(4) == null ? "E" : (String) map.get(4);
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put(0, this.tag);
        hashMap.put(4, this.mode);
        hashMap.put(3, this.source);
        hashMap.put(2, this.content);
        hashMap.put(1, Long.valueOf(this.duration));
        return hashMap;
    }
}
