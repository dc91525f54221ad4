/*
 * Executor that posts commands to a Handler, with a mode choosing how a refused post is treated.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;
    public final int mode;

    public HandlerExecutor(Handler handler, int mode) {
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                // A null command fails here, before anything is posted.
                command.getClass();
                if (!handler.post(command)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                break;
            default:
                // Any other mode ignores the result of post, so a refused command is silently
                // dropped.
                handler.post(command);
                break;
        }
    }
}
