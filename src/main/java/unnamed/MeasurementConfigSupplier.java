/*
 * Shared Guava Supplier whose get returns the value held by a ValueHolder built around a
 * MeasurementConfigFactory when the singleton is created.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzow;
import com.google.common.base.Supplier;

public final class MeasurementConfigSupplier implements Supplier {
    public static final MeasurementConfigSupplier INSTANCE = new MeasurementConfigSupplier();

    public final ValueHolder provider;

    public MeasurementConfigSupplier() {
        MeasurementConfigFactory factory = new MeasurementConfigFactory();
        this.provider = new ValueHolder(factory);
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // A held value that is not a zzow throws ClassCastException here.
        return (zzow) this.provider.value;
    }
}
