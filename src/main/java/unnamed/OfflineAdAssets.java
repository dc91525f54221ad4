/*
 * Holds an advertiser name, an image URL and an icon drawable as an immutable value. imageUrl is
 * required non-null, while the other two are optional. equals, hashCode and toString all treat the
 * three fields together, handling null for the optional ones.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class OfflineAdAssets {
    public final String advertiserName;
    public final Drawable icon;
    public final String imageUrl;
    public OfflineAdAssets(String advertiserName, String imageUrl, Drawable icon) {
        this.advertiserName = advertiserName;
        // Rejecting null here lets equals, hashCode and toString dereference imageUrl unguarded;
        // after Logger2.fail the constructor throws, so no instance with a null imageUrl is
        // created.
        if (imageUrl == null) {
            Logger2.fail("Null imageUrl");
            throw null;
        }
        this.imageUrl = imageUrl;
        this.icon = icon;
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OfflineAdAssets) {
            OfflineAdAssets other = (OfflineAdAssets) obj;
            String otherName = other.advertiserName;
            String name = this.advertiserName;
            // Name and icon compare null-safely, while imageUrl compares directly since it is
            // never null.
            if ((name == null ? otherName == null : name.equals(otherName)) && this.imageUrl.equals(other.imageUrl)) {
                Drawable otherIcon = other.icon;
                Drawable ownIcon = this.icon;
                if (ownIcon == null ? otherIcon == null : ownIcon.equals(otherIcon)) {
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    public final int hashCode() {
        String name = this.advertiserName;
        int nameHash = name == null ? 0 : name.hashCode();
        int imageUrlHash = this.imageUrl.hashCode();
        // Each field is folded in by multiplying by 1000003 and XOR-ing the next hash; a null name
        // or icon contributes 0, as equals treats two nulls as equal.
        int i = ((nameHash ^ 1000003) * 1000003) ^ imageUrlHash;
        Drawable ownIcon = this.icon;
        return (i * 1000003) ^ (ownIcon != null ? ownIcon.hashCode() : 0);
    }
    @Override
    public final String toString() {
        String iconString = String.valueOf(this.icon);
        String name = this.advertiserName;
        String url = this.imageUrl;
        // 42 is the length of "OfflineAdAssets{advertiserName=" (31) plus ", imageUrl=" (11), 7
        // covers ", icon=" and 1 covers "}", so the builder need not grow; a null name counts as
        // "null".
        StringBuilder sb = new StringBuilder(url.length() + String.valueOf(name).length() + 42 + 7 + iconString.length() + 1);
        StringFormatter.append(sb, "OfflineAdAssets{advertiserName=", name, ", imageUrl=", url);
        return FormatUtils.appendAndToString(sb, ", icon=", iconString, "}");
    }
}
