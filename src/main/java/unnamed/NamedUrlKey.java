/*
 * A value key made of an id inherited from NamedKey, an optional tag and a url, compared and
 * hashed on all three.
 */
package unnamed;

import java.util.Objects;

public final class NamedUrlKey extends NamedKey {
    public final String tag;
    public final String url;

    public NamedUrlKey(String id, String tag, String url) {
        super(id);
        this.tag = tag;
        this.url = url;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            // The exact class comparison means only another NamedUrlKey can be equal.
            if (o == null || NamedUrlKey.class != o.getClass()) {
                return false;
            }

            NamedUrlKey namedUrlKey = (NamedUrlKey) o;
            // Objects.equals lets both tags be null, while id and url are compared with equals and
            // must not be null.
            if (!this.id.equals(namedUrlKey.id) || !Objects.equals(this.tag, namedUrlKey.tag)) {
                return false;
            }

            if (!this.url.equals(namedUrlKey.url)) {
                return false;
            }
            return true;
        }

        return true;
    }

    public final int hashCode() {
        // The hash is ((527 + id hash) * 31 + tag hash) * 31 + url hash, where a null tag counts
        // as 0.
        int i = this.id.hashCode() + 527;
        String str = this.tag;
        if (str != null) {
            return this.url.hashCode() + (((i * 31) + str.hashCode()) * 31);
        }
        return this.url.hashCode() + ((i * 31) * 31);
    }

    public final String toString() {
        String str = this.id;
        // The text shows the id and url but not the tag.
        return FormatUtils.concat(new StringBuilder(this.url.length() + str.length() + 6), str, ": url=", this.url);
    }
}
