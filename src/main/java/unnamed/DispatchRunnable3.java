/*
 * A Runnable that performs one of two connection actions, chosen by the task id given at
 * construction.
 */
package unnamed;

public final class DispatchRunnable3
implements Runnable {
    public final int taskId;
    public final ConnectionHandle target;

    public DispatchRunnable3(ConnectionHandle connectionHandle, int taskId) {
        this.taskId = taskId;
        this.target = connectionHandle;
    }

    @Override
    public final void run() {
        int id = this.taskId;
        ConnectionHandle handle = this.target;
        // Task id 0 falls through the switch and fails the handle with ErrorCodeException(3). Any
        // other id calls onConnected on the session's listener, reached through casts of the
        // session, callback and listener fields.
        switch (id) {
            default: {
                ((ConnectionListener)((ConnectCallback)((ConnectionSession)handle.session).callback).listener).onConnected();
                return;
            }
            case 0: 
        }
        handle.fail(new ErrorCodeException(3));
    }
}
