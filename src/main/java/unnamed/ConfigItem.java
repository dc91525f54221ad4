/*
 * Immutable value that bundles a CacheGroup parent, a CacheEntry child and an announcement string,
 * and defines equality, hashing and a readable toString over all three fields, each of which may
 * be null.
 */
package unnamed;

public final class ConfigItem {

    public final CacheGroup parent;

    public final CacheEntry child;

    public final String announcement;

    // Each set bit of defaultsMask leaves the matching argument at its null default.
    public ConfigItem(CacheGroup parent, CacheEntry child, String announcement, int defaultsMask) {
        // Bits are tested one by one, so a mask of 5 (bits 1 and 4) nulls parent and announcement
        // but keeps child, and a mask of 0 keeps every argument.
        parent = (defaultsMask & 1) != 0 ? null : parent;
        child = (defaultsMask & 2) != 0 ? null : child;
        announcement = (defaultsMask & 4) != 0 ? null : announcement;
        this.parent = parent;
        this.child = child;
        this.announcement = announcement;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared with Objects.equals, so two items whose matching fields are both
        // null count as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigItem)) {
            return false;
        }
        ConfigItem h = (ConfigItem) other;
        if (!java.util.Objects.equals(this.parent, h.parent)) {
            return false;
        }
        if (!java.util.Objects.equals(this.child, h.child)) {
            return false;
        }
        if (!java.util.Objects.equals(this.announcement, h.announcement)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes as (parent * 31 + child) * 31 + announcement, with null
        // counting as 0; for example, only announcement "a" set gives 0 * 31 + 0 = 0, then 0 * 31
        // + 97 = 97.
        CacheGroup a = this.parent;
        int hash1 = a == null ? 0 : a.hashCode();
        hash1 *= 31;
        CacheEntry b = this.child;
        int hash2 = b == null ? 0 : b.hashCode();
        hash2 += hash1;
        hash2 *= 31;
        String c = this.announcement;
        int hash3 = c != null ? c.hashCode() : 0;
        hash3 += hash2;
        return hash3;
    }

    @Override
    public final String toString() {
        CacheGroup a = this.parent;
        CacheEntry b = this.child;
        String str = this.announcement;
        // StringBuilder.append prints null fields as "null", so an all-null item renders as
        // ConfigItem(parent=null, child=null, announcement=null).
        StringBuilder sb = new StringBuilder("ConfigItem(parent=");
        sb.append(a);
        sb.append(", child=");
        sb.append(b);
        sb.append(", announcement=");
        return sb.append(str).append(")").toString();
    }
}
