/*
 * Serves as the fold step that builds a child coroutine context one element at a time. Elements
 * that are not CopyableThreadContextElement are added unchanged. A copyable element with no
 * counterpart under the same key in the shared leftoverContext is added directly, or as its T()
 * result when isNewCoroutine is set. If a counterpart exists, the element is merged with it
 * through q0, and that key is removed from leftoverContext.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CopyableThreadContextElement;

/* Folds context elements, copying or merging copyable thread context elements for a child. */
public final class ContextCopyFolder implements Function2 {
    public final MutableRef leftoverContext;
    public final boolean isNewCoroutine;

    public ContextCopyFolder(MutableRef leftoverContext, boolean isNewCoroutine) {
        this.leftoverContext = leftoverContext;
        this.isNewCoroutine = isNewCoroutine;
    }

    @Override
    public final Object invoke(Object accumulated, Object next) {
        CoroutineContext coroutineContext = (CoroutineContext) accumulated;
        CoroutineContext.Element element = (CoroutineContext.Element) next;
        if (!(element instanceof CopyableThreadContextElement)) {
            return coroutineContext.plus(element);
        }
        MutableRef mutableRef = this.leftoverContext;
        // A non-null result means both the folded context and the leftover context supply an
        // element for this key.
        CoroutineContext.Element existing = ((CoroutineContext) mutableRef.value).get(element.getKey());
        if (existing == null) {
            CopyableThreadContextElement copyableElement = (CopyableThreadContextElement) element;
            if (this.isNewCoroutine) {
                copyableElement = copyableElement.T();
            }
            return coroutineContext.plus(copyableElement);
        }
        // Removing the key means a later fold step with the same key finds no counterpart, so each
        // leftover entry is merged at most once.
        mutableRef.value = ((CoroutineContext) mutableRef.value).minusKey(element.getKey());
        CopyableThreadContextElement copyableElement2 = (CopyableThreadContextElement) element;
        return coroutineContext.plus(copyableElement2.q0(existing));
    }
}
