/*
 * Passes its h argument to the g superclass and adds the zzdq interface, with no members of its
 * own.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzdq;

public final class ClearcutLogEvent extends com.google.android.gms.internal.clearcut.g implements zzdq {
    public ClearcutLogEvent(com.google.android.gms.internal.clearcut.h base) {
        super(base);
    }

}
