/*
 * Executor whose mode either runs each command at once on the calling thread or drops it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    /**
     * Mode 1, so every command given to it is ignored.
     */
    public static final DirectExecutor NO_OP = new DirectExecutor(1);
    public static volatile DirectExecutor instance = null;
    public final int mode;

    public DirectExecutor(int mode) {
        this.mode = mode;
    }

    private final void discard(Runnable runnable) {
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            // Any mode other than 0 discards the runnable without running it.
            default:
                return;
        }
    }
}
