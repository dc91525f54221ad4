/*
 * Continuation step that rethrows the failure inside a failed result and otherwise returns the
 * received value unchanged, chaining to the given continuation and context.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class SuspendCheckContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        // A successful result passes through untouched and becomes the return value.
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public SuspendCheckContinuation(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
