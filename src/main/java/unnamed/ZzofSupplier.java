/*
 * Guava Supplier singleton that returns the value held by a SupplierHolder built around a
 * ZzofSource, cast to zzof.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzof;
import com.google.common.base.Supplier;

/**
 * Supplier implementation for com.google.android.gms.internal.measurement.zzof.
 */
public final class ZzofSupplier implements Supplier {
    @Override
    public final Object get() {
        return (zzof) holder.value;
    }

    public static final ZzofSupplier instance = new ZzofSupplier();

    public final SupplierHolder holder = new SupplierHolder(new ZzofSource());
}
