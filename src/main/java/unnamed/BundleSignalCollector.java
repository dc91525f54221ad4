/*
 * Accumulates the Bundles passed to y0 into one Bundle under the instance lock, with later keys
 * overwriting earlier ones, and after each merge dispatches AdSignalEvent.INSTANCE through the
 * base class.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbmx;

import java.util.Set;

public final class BundleSignalCollector extends AdSignalsBase implements zzbmx {
    public final Bundle bundle;

    public BundleSignalCollector(Set set) {
        super(set);
        this.bundle = new Bundle();
    }

    @Override
    public final synchronized void y0(String str, Bundle bundle) {
        this.bundle.putAll(bundle);
        dispatch(AdSignalEvent.INSTANCE);
    }
}
