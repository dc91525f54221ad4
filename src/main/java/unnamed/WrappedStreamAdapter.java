/*
 * Adds no behavior of its own: the constructor passes the parent to the superclass, and the class
 * declares zzidd.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzidd;

public final class WrappedStreamAdapter extends com.google.android.gms.internal.ads.s7 implements zzidd {
    public WrappedStreamAdapter(com.google.android.gms.internal.ads.t7 parent) {
        super(parent);
    }
}
