/*
 * Wraps a provider so that its value is computed on the first b call and read from a field
 * afterward, dropping the wrapped provider once it has run. of wraps only providers that are not
 * already LazyProvider or Provider2. Both fields are volatile, and value is written before
 * provider is cleared, so a thread that sees a null provider also sees the stored value.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzipf;
import com.google.android.gms.internal.ads.zzipo;

/**
 * Provides deferred object creation only when necessary. The object is not created until it is
 * accessed. This allows it to be done once, rather than each time the provider is called.
 */
public final class LazyProvider implements zzipo {

    /**
     * Compared by identity, so any real result, even null, counts as computed and is cached.
     */
    public static final Object UNSET = new Object();

    // Holds UNSET until the factory has produced the value.
    public volatile Object value;
    // Cleared after the one-time initialization.
    public volatile zzipf provider;

    public static zzipo of(zzipf provider) {
        if (!((Object) provider instanceof LazyProvider) && !((Object) provider instanceof Provider2)) {
            LazyProvider lazyProvider = new LazyProvider();
            lazyProvider.value = UNSET;
            lazyProvider.provider = provider;
            return lazyProvider;
        }
        // Already a caching provider; no need to wrap it again.
        return provider;
    }

    @Override
    public final Object b() {
        Object value = this.value;
        // After the first computation, value holds the result and the provider is never called
        // again.
        if (value == UNSET) {
            return computeValue();
        } else {
            return value;
        }
    }

    private final Object computeValue() {
        zzipf provider = this.provider;
        // With no provider left, whatever value holds is returned without calling anything.
        if (provider == null) {
            return this.value;
        }

        Object value = provider.b();
        // now we store the new calculated value...
        this.value = value;
        // and forget about the provider
        this.provider = null;
        return value;
    }

}
