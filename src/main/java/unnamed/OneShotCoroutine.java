package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class OneShotCoroutine extends BaseContinuation {
    public final SuspendBlock block;
    public int label;

    public OneShotCoroutine(ContinuationBase completion, CoroutineContext coroutineContext, SuspendBlock block) {
        super(completion, coroutineContext);
        this.block = block;
    }

    // The first resumption runs the block; the second hands back its result.
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                // The label moves to 1 before the block runs. If the block suspends, the next
                // resumption then delivers its result through case 1.
                this.label = 1;
                CoroutineHelpers.throwOnFailure(result);
                Function1 function = this.block;
                return function.invoke(this);
            case 1:
                this.label = 2;
                CoroutineHelpers.throwOnFailure(result);
                return result;
            default:
                // A third resumption is an error.
                Errors.illegalState("This coroutine had already completed");
        }

        return null;
    }
}
