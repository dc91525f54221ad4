package unnamed;

import dev.pribevia.v2box.ui.LogcatActivity;

import kotlin.jvm.functions.Function0;

/** What LogcatActivity's view-model lazy asks of the activity: kind 0 the factory, 1 the store, 2 the creation extras. */
public final class LogcatViewModelProviders implements Function0 {
    public final LogcatActivity activity;
    public final int kind;

    public LogcatViewModelProviders(LogcatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
