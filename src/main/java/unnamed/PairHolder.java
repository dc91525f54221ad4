/*
 * Holds a SourceInfo and a zzwi, each set once in the constructor and never changed.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzwi;

public final class PairHolder {

    public final SourceInfo first;

    public final zzwi second;

    public PairHolder(SourceInfo sourceInfo, zzwi zzwi) {
        this.first = sourceInfo;
        this.second = zzwi;
    }
}
