/*
 * Orders candidates first by primary, from zzmn.e(support, false), then by preferred, chained
 * through Ordering.START.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzmn;

public final class CandidateKey implements Comparable {
    public final boolean preferred;
    public final boolean primary;

    public CandidateKey(RequestInfo requestInfo, int support) {
        // Only bit 0 of flags counts: flags 3 gives true and flags 2 gives false.
        this.preferred = 1 == (requestInfo.flags & 1);
        this.primary = zzmn.e(support, false);
    }

    @Override
    public final int compareTo(Object object) {
        CandidateKey other = (CandidateKey) object;
        boolean bothPrimary = this.primary;
        boolean otherPrimary = other.primary;
        return Ordering.START.compare(bothPrimary, otherPrimary).compare(this.preferred, other.preferred).result();
    }
}
