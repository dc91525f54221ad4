/*
 * Writes the stored gct string into a BundleHolder. c puts gct into its main bundle and adds de
 * set to "1" when deEnabled is true. g puts only gct, into the extra bundle.
 */
package unnamed;

import android.os.BaseBundle;

import com.google.android.gms.internal.ads.zzfav;

public final class BundleExtrasWriter implements zzfav {
    public final String gctValue;
    public final boolean deEnabled;
    public BundleExtrasWriter(String gctValue, boolean deEnabled) {
        this.gctValue = gctValue;
        this.deEnabled = deEnabled;
    }

    @Override
    public final void c(Object obj) {
        // Any argument that is not a BundleHolder fails here with a ClassCastException before
        // anything is written.
        BaseBundle bundle = ((BundleHolder) obj).bundle;
        bundle.putString("gct", this.gctValue);
        if (this.deEnabled) {
            bundle.putString("de", "1");
        }
    }

    @Override
    public final void g(Object obj) {
        ((BundleHolder) obj).extraBundle.putString("gct", this.gctValue);
    }
}
