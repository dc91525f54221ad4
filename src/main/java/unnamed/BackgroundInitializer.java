/*
 * Makes the Mobile Ads SDK set-up run at most once per process, whichever screen asks first.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundInitializer {
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private BackgroundInitializer() {
    }
}
