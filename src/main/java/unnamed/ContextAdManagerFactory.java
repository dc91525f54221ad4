/*
 * Creates a ContextAdManager on each call to b(), built from the default ad SDK module and the
 * context of the stored provider.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzikg;
import com.google.android.gms.internal.ads.zzikp;

public final class ContextAdManagerFactory implements zzikg {
    public final zzikp contextProvider;

    public ContextAdManagerFactory(AppContextProvider provider) {
        this.contextProvider = provider;
    }

    @Override
    public final ContextAdManager b() {
        AdSdkModule module = AdSdkModules.DEFAULT;
        Checks.checkNotNull(module);
        // The field is typed as zzikp but is cast back to AppContextProvider here; the constructor
        // only accepts that type, which keeps the cast valid.
        Context context = ((AppContextProvider) this.contextProvider).getContext();
        return new ContextAdManager(module, context, 1);
    }
}
