/*
 * A singly linked node pairing a Runnable with the Executor that runs it, chained through next.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutionListNode {

    /**
     * Shared node whose runnable and executor are both null.
     */
    public static final ExecutionListNode EMPTY_NODE = new ExecutionListNode();
    public final Runnable runnable;
    public final Executor executor;
    public ExecutionListNode next;

    public ExecutionListNode(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }

    public ExecutionListNode() {
        this.runnable = null;
        this.executor = null;
    }
}
