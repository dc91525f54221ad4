/*
 * Shared Supplier whose get returns the value field of a ValueBox built around a new ZzpiDefaults,
 * cast to zzpi; INSTANCE creates that box once, at class initialization.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzpi;
import com.google.common.base.Supplier;

public final class ZzpiSupplier implements Supplier {
   public static final ZzpiSupplier INSTANCE = new ZzpiSupplier();
   public final ValueBox supplier;

   public ZzpiSupplier() {
      ZzpiDefaults defaults = new ZzpiDefaults();
      this.supplier = new ValueBox(defaults);
   }

   @Override
   public final Object get() {
      return (zzpi) this.supplier.value;
   }
}
