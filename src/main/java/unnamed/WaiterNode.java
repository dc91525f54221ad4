package unnamed;

public final class WaiterNode {

    public static final WaiterNode sentinel = new WaiterNode(0);

    public volatile Thread thread;

    public volatile WaiterNode next;

    /**
     * Records the calling thread as the waiter.
     */
    public WaiterNode() {
        WaiterSupport.threadSetter.set(this, Thread.currentThread());
    }

    // Used for the shared sentinel, which records no thread.
    public WaiterNode(int unused) {
    }
}
