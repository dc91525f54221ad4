/*
 * Shared Supplier whose get returns the value field of a ValueBox built around a new ZzorDefaults,
 * cast to zzor; INSTANCE creates that box once, at class initialization.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzor;
import com.google.common.base.Supplier;

public final class ZzorSupplier implements Supplier {
   public static final ZzorSupplier INSTANCE = new ZzorSupplier();
   public final ValueBox supplier;

   public ZzorSupplier() {
      ZzorDefaults defaults = new ZzorDefaults();
      this.supplier = new ValueBox(defaults);
   }

   @Override
   public final Object get() {
      return (zzor) this.supplier.value;
   }
}
