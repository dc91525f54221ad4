package unnamed;

/**
 * Continuation that carries a suspended call on ConnectionStore. It stores the intermediate state
 * and a label, and each resume passes the result back into owner.execute.
 */
public final class ResumableContinuation extends BaseContinuation {
    public StateHolder state;
    public int label;
    public final ConnectionStore owner;
    public Object result;

    public ResumableContinuation(ConnectionStore connectionStore, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = connectionStore;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering execute, the usual coroutine convention
        // for telling a resumed call from a first one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
