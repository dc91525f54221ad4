/*
 * Continuation that runs a suspending block with itself as the continuation and then returns the
 * value it is resumed with. label holds the step: 0 before the block runs, 1 while waiting, 2 once
 * done, after which any call throws.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class OneShotCoroutine extends ContinuationImpl {
    public final Function1 block;
    public int label;

    public OneShotCoroutine(Continuation completion, CoroutineContext coroutineContext, Function1 block) {
        super(completion, coroutineContext);
        this.block = block;
    }

    // The first resumption runs the block; the second hands back its result.
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                // label advances before throwOnFailure, so a failed result still moves the state
                // on.
                this.label = 1;
                ResultKt.throwOnFailure(result);
                Function1 function = this.block;
                // If the block suspends, this returns the suspension marker, and the real value
                // comes back later through the label 1 branch.
                return function.invoke(this);
            case 1:
                this.label = 2;
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
