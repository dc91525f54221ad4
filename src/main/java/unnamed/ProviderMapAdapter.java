/*
 * Resolves a provider by name from a map given at construction. The int argument is ignored, and a
 * name not in the map gives null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcwi;
import com.google.android.gms.internal.ads.zzekg;

import java.util.Map;

public final class ProviderMapAdapter implements zzcwi {
    public final Map providers;

    public ProviderMapAdapter(Map map) {
        this.providers = map;
    }

    @Override
    public final zzekg d(int i, String name) {
        return (zzekg) this.providers.get(name);
    }
}
