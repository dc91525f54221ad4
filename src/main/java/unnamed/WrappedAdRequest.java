/*
 * A subclass that passes its one constructor argument to the superclass and also implements zzidd,
 * adding no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzidd;

public final class WrappedAdRequest extends com.google.android.gms.internal.ads.s7 implements zzidd {
    public WrappedAdRequest(com.google.android.gms.internal.ads.t7 source) {
        super(source);
    }
}
