/*
 * Ignores every timeout setting: cancel does nothing and both timeout methods return this
 * instance, the two-argument one after null-checking its unit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ImmediateTimeout extends TimeoutPolicy {
    @Override
    public final void cancel() {
    }

    @Override
    public final TimeoutPolicy timeout(long duration) {
        return this;
    }

    @Override
    public final TimeoutPolicy timeout(long duration, TimeUnit timeUnit) {
        timeUnit.getClass();
        return this;
    }
}
