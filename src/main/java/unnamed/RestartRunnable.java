package unnamed;

import android.content.Context;

/** Work posted to run later; kind picks the body. Kind 1: starts the tunnel again (the restart command). */
public final class RestartRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public RestartRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ServiceController.start(context);
        }
    }
}
