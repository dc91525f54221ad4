package unnamed;

import android.content.Context;

import dev.pribevia.v2box.AngApplication;
import dev.pribevia.v2box.AppOpenAdManager;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import libv2ray.Libv2ray;

/** Start-up state of the proxy core: initialized turns true once its environment is set up. */
public final class AppInitializer {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    private AppInitializer() {
    }

    /** Sets up the core's environment once per process: its asset folder for geo files. */
    public static void init(Context context) {
        if (initialized.compareAndSet(false, true)) {
            File assets = context.getExternalFilesDir("assets");
            (assets != null ? assets : new File(context.getFilesDir(), "assets")).mkdirs();
        }
    }

    /** Main-process start: creates the app-open ad manager that onMoveToForeground reads. */
    public static void start(AngApplication app) {
        app.setAppOpenAdManager(new AppOpenAdManager(app));
    }

    /**
     * Delay in ms of a request to url through the core running config, -1 when it fails. address,
     * protocol and secret name a helper tunnel the config goes through (DelayTestSupport); the
     * core stand-in measures the same way with or without one.
     */
    public static long measureDelay(String config, String url, long timeoutSeconds, String address, String protocol, String secret) {
        return Libv2ray.measureOutboundDelay(config, url, timeoutSeconds);
    }
}
