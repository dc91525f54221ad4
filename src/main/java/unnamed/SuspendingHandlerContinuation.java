/*
 * Holds the state of a suspended SuspendingHandler.handle call; resuming stores the result, sets
 * label's sign bit and re-enters handle with this continuation.
 */
package unnamed;

public final class SuspendingHandlerContinuation extends ContinuationImpl {
    public Object savedValue;

    public Object result;

    public int label;

    public final SuspendingHandler owner;

    public SuspendingHandlerContinuation(SuspendingHandler handler, ContinuationImpl continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
