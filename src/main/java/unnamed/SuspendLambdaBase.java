package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Base of the coroutine bodies written as classes: create copies the body for a caller, and
 * resuming it runs invokeSuspend with the result it was resumed with.
 */
public abstract class SuspendLambdaBase implements Continuation<Object> {
    public final int arity;
    public final Continuation completion;

    protected SuspendLambdaBase(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Continuation create(Object obj, Continuation continuation);

    public abstract Object invokeSuspend(Object obj);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        invokeSuspend(result);
    }
}
