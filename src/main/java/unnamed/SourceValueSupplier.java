/*
 * Supplies one value from a SourceValue, chosen by the kind fixed at construction: 0 gives the
 * primary value, 1 the secondary and 2 the fallback. Any other kind makes a new value through
 * createValue().
 */
package unnamed;

import com.google.android.gms.internal.ads.zzikg;

public final class SourceValueSupplier implements zzikg {
    public final int kind;
    public final SourceValue source;

    public SourceValueSupplier(SourceValue sourceValue, int i) {
        this.kind = i;
        this.source = sourceValue;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                // The field is read when b() is called, not at construction, so later changes to
                // the SourceValue show through.
                return this.source.primaryValue;
            case 1:
                return this.source.secondaryValue;
            case 2:
                return this.source.fallbackValue;
            default:
                // Any kind other than 0, 1 or 2 reaches here, and createValue() runs again on
                // every b() call.
                return this.source.createValue();
        }
    }
}
