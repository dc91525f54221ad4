/*
 * Holds the suspended state of CollectingFlow.collect between suspension points. label records
 * where to resume, and the L$, I$ and J$ fields keep saved locals. result receives the value the
 * coroutine is resumed with.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorContinuation
extends ContinuationCallback {
    public Object result;
    public int label;
    public FlowCollector L$0;
    public Throwable L$1;
    public int I$0;
    public int I$1;
    public long J$0;
    public final CollectingFlow this$0;

    public FlowCollectorContinuation(CollectingFlow collectingFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = collectingFlow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label tells collect it is being resumed with this continuation
        // rather than called fresh. The null collector argument is ignored on resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
