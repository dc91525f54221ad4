/*
 * Supplies the value of a ValueHolder that each instance builds once from a fresh ProtoFlags.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzoe;
import com.google.common.base.Supplier;

public final class ProtoSupplier implements Supplier {
   public static final ProtoSupplier INSTANCE = new ProtoSupplier();
   public final ValueHolder holder;

   public ProtoSupplier() {
      ProtoFlags flags = new ProtoFlags();
      this.holder = new ValueHolder(flags);
   }

   @Override
   public final Object get() {
      // Each call reads holder.value from that same holder, cast to zzoe.
      return (zzoe)this.holder.value;
   }
}
