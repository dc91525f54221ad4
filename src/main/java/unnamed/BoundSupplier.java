/*
 * Supplies a value from a SupplierSource on demand: kind 0 yields the source's component cast to
 * zzbhz, any other kind yields the source itself.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbhz;
import com.google.android.gms.internal.ads.zzikg;

public final class BoundSupplier implements zzikg {

   public final int kind;
   public final SupplierSource source;

   public BoundSupplier(SupplierSource source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object b() {
      switch(this.kind) {
         case 0:
            return (zzbhz)this.source.component;
         default:
            return this.source;
      }
   }
}
