/*
 * Adds the zzidd interface to s7, forwarding the t7 argument unchanged to its superclass
 * constructor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzidd;

public final class ChildAdapter extends com.google.android.gms.internal.ads.s7 implements zzidd {
   public ChildAdapter(com.google.android.gms.internal.ads.t7 source) {
      super(source);
   }
}
