/*
 * Empty subclass that only passes the given default instance to its superclass constructor and
 * implements zzlo.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzlo;

public final class MeasurementStub extends com.google.android.gms.internal.measurement.z0 implements zzlo {
    public MeasurementStub(com.google.android.gms.internal.measurement.a1 defaultInstance) {
        super(defaultInstance);
    }
}
