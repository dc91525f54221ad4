/*
 * Runnable that calls the static TaskOwner.runTask with its owner for kind 0 and the owner's
 * runFollowUp for any other kind.
 */
package unnamed;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final TaskOwner owner;

    /**
     * Kind is stored as given; no value is rejected.
     */
    public TaskRunnable2(TaskOwner taskOwner, int kind) {
        this.kind = kind;
        this.owner = taskOwner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        TaskOwner taskOwner = this.owner;
        switch (kind) {
            case 0:
                TaskOwner.runTask(taskOwner);
                return;
            default:
                taskOwner.runFollowUp();
                return;
        }
    }
}
