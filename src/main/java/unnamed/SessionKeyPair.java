/*
 * Final holder pairing a HexBytes session key with a zzhkj value, both stored as passed in.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhkj;

public final class SessionKeyPair {
    public final zzhkj sessionData;
    public final HexBytes sessionKey;

    public SessionKeyPair(final HexBytes sessionKey, final zzhkj sessionData) {
        this.sessionData = sessionData;
        this.sessionKey = sessionKey;
    }
}
