/*
 * Forwards activity pause and resume events to a static SessionsCallbackHolder, dispatching 2 on
 * pause and 1 on resume. The other lifecycle callbacks only reject a null activity. A resume that
 * arrives while no listener is set is recorded in resumePending instead of being dispatched.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * This listener is static and may be null, in which case pauses are dropped.
     */
    public static SessionsCallbackHolder foregroundListener;
    public static final ForegroundTracker INSTANCE = new ForegroundTracker();
    /**
     * Set to true by a resume that finds no listener; nothing in this class resets it.
     */
    public static boolean resumePending;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // getClass() throws NullPointerException for a null activity and has no other effect.
        activity.getClass();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        SessionsCallbackHolder g = foregroundListener;
        if (g != null) {
            g.dispatchState(2);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        SessionsCallbackHolder sessionsCallbackHolder = foregroundListener;
        Object object = null;
        if (sessionsCallbackHolder != null) {
            sessionsCallbackHolder.dispatchState(1);
            // The marker only signals that a listener received the resume.
            object = Unit.UnitValue;
        }

        // remember the resume until a listener is attached
        if (object == null) {
            resumePending = true;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outPersistentState) {
        activity.getClass();
        outPersistentState.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
    }
}
