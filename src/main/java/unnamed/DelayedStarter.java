package unnamed;

import androidx.lifecycle.ProcessLifecycleOwner;

import dev.pribevia.v2box.AngApplication;

/**
 * Work AngApplication posts to run after start: kind 0 opens the ads gate and sets ads up, kind 1
 * registers the application for process foreground events (onMoveToForeground).
 */
public final class DelayedStarter implements Runnable {
    public final AngApplication app;
    public final int kind;

    public DelayedStarter(AngApplication app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            app.setCanInitAds(true);
            app.initMobileAdsIfNeeded();
        } else {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(app);
        }
    }
}
