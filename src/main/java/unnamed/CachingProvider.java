/*
 * Provider that calls its delegate at most once and caches the result for all later calls, across
 * threads.
 */
package unnamed;

import com.google.firebase.inject.Provider;

public final class CachingProvider implements Provider {
    /**
     * A private sentinel rather than null marks the unset state, so a null result is cached too.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider delegate;
    public volatile Object value = UNINITIALIZED;

    public CachingProvider(Provider provider) {
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        Object v = this.value;
        Object uninitialized = UNINITIALIZED;
        if (v == uninitialized) {
            synchronized (this) {
                v = this.value;
                // The second check under the lock stops two racing threads from both calling the
                // delegate.
                if (v == uninitialized) {
                    v = this.delegate.get();
                    this.value = v;
                    // The delegate is released after its single use; value is written first, so
                    // readers never need it again.
                    this.delegate = null;
                }
            }
        }
        return v;
    }
}
