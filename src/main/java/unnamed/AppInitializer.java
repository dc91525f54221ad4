package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Start-up state of the proxy core: initialized turns true once its environment is set up. */
public final class AppInitializer {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    private AppInitializer() {
    }
}
