package unnamed;

import dev.pribevia.v2box.AngApplication;
import dev.pribevia.v2box.AppOpenAdManager;

public final class AppInitializer2 {
    /** Main-process start: creates the app-open ad manager that onMoveToForeground reads. */
    public static void start(AngApplication app) {
        app.setAppOpenAdManager(new AppOpenAdManager(app));
    }
}
