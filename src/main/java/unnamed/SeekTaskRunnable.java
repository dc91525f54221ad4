/*
 * Deferred seek: when run, it calls seek on the owner's target with the stored time and flag. The
 * taskType branches 0, 1 and any other value all make the same call, so taskType does not change
 * the outcome.
 */
package unnamed;

public final class SeekTaskRunnable implements Runnable {
    public final WebViewClientBase owner;
    public final boolean flag;
    public final long time;
    public final int taskType;

    public SeekTaskRunnable(WebViewClientBase owner, boolean flag, long time, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.flag = flag;
        this.time = time;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        long time = this.time;
        boolean flag = this.flag;
        WebViewClientBase iWebClient = this.owner;
        switch (type) {
            case 0:
                iWebClient.target.seek(time, flag);
                break;
            case 1:
                iWebClient.target.seek(time, flag);
                break;
            default:
                iWebClient.target.seek(time, flag);
                break;
        }
    }
}
