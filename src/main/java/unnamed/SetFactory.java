/*
 * Builds one of 26 dispatcher objects on each call to b(), chosen by the kind fixed at
 * construction. Every branch asks the SetProvider for a set and passes it to the chosen
 * dispatcher's constructor. Kinds 0 to 24 each map to their own class, and any other kind yields a
 * DefaultDispatcher. Kinds 2 and 10 also set the active flag to false on the new object before
 * returning it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzikg;

import java.util.Set;

public final class SetFactory implements zzikg {
    /**
     * Read on every b() call, and a value outside 0 to 24 falls to the default branch.
     */
    public final int kind;
    public final SetProvider source;

    public SetFactory(SetProvider provider, int kind) {
        this.kind = kind;
        this.source = provider;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                return new ClickDispatcher(this.source.provide());
            case 1:
                return new ImpressionDispatcher(this.source.provide());
            case 2: {
                Set set = this.source.provide();
                LoadDispatcher loadDispatcher = new LoadDispatcher(set);
                // Assigned after construction, so whatever the constructor set is replaced with
                // false. Case 10 does the same.
                loadDispatcher.active = false;
                return loadDispatcher;
            }
            case 3:
                return new OpenDispatcher(this.source.provide());
            case 4:
                return new CloseDispatcher(this.source.provide());
            case 5:
                return new FailureDispatcher(this.source.provide());
            case 6:
                return new RewardDispatcher(this.source.provide());
            case 7:
                return new AppEventDispatcher(this.source.provide());
            case 8:
                return new VideoDispatcher(this.source.provide());
            case 9:
                return new PlaybackDispatcher(this.source.provide());
            case 10: {
                Set set = this.source.provide();
                ExposureDispatcher exposureDispatcher = new ExposureDispatcher(set);
                exposureDispatcher.active = false;
                return exposureDispatcher;
            }
            case 11:
                return new LeaveDispatcher(this.source.provide());
            case 12:
                return new ResumeDispatcher(this.source.provide());
            case 13:
                return new PauseDispatcher(this.source.provide());
            case 14:
                return new StartDispatcher(this.source.provide());
            case 15:
                return new StopDispatcher(this.source.provide());
            case 16:
                return new RenderDispatcher(this.source.provide());
            case 17:
                return new ActionDispatcher(this.source.provide());
            case 18:
                return new CompletionDispatcher(this.source.provide());
            case 19:
                return new ErrorDispatcher(this.source.provide());
            case 20:
                return new ReadyDispatcher(this.source.provide());
            case 21:
                return new VisibilityDispatcher(this.source.provide());
            case 22:
                return new InteractionDispatcher(this.source.provide());
            case 23:
                return new MetricsDispatcher(this.source.provide());
            case 24:
                return new StateDispatcher(this.source.provide());
            default:
                return new DefaultDispatcher(this.source.provide());
        }
    }
}
