/*
 * Makes a new TaskSupplier from 0 and the Context returned by the AppContextProvider given at
 * construction, producing a fresh object on every b() call; the cast back to AppContextProvider
 * holds because the constructor accepts only that type.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzikg;
import com.google.android.gms.internal.ads.zzikp;

public final class ContextProvider implements zzikg {
    public final zzikp provider;

    public ContextProvider(AppContextProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object b() {
        Context context = ((AppContextProvider) this.provider).getContext();
        return new TaskSupplier(0, context);
    }
}
