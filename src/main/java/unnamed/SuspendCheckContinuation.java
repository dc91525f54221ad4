package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class SuspendCheckContinuation extends Continuation2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is thrown here. A successful one is returned unchanged as the resume
        // value.
        ResultUtils.throwOnFailure(obj);
        return obj;
    }

    public SuspendCheckContinuation(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
