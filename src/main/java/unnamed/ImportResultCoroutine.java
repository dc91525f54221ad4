/*
 * Runs as a coroutine body that reports the result of a subscription import on a UrlSchemeActivity
 * with a success or failure toast. The caller supplies the imported profile list, a count and the
 * activity. create copies these into a fresh instance bound to a new continuation, and invoke runs
 * invokeSuspend on that copy. Both variant values take the same path.
 */
package unnamed;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.UrlSchemeActivity;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ImportResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UrlSchemeActivity $activity;
    public final int $importedCount;
    public final List $profiles;
    public final int variant;

    /**
     * variant selects the branch in create and invokeSuspend. When the instance is copied, any
     * value other than 0 becomes 1.
     */
    public ImportResultCoroutine(List list, int i, UrlSchemeActivity urlSchemeActivity, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.$profiles = list;
        this.$importedCount = i;
        this.$activity = urlSchemeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Builds a new instance instead of reusing this one, so each run gets its own
        // continuation.
        return ((ImportResultCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ImportResultCoroutine(this.$profiles, this.$importedCount, this.$activity, continuation, 0);
            default:
                return new ImportResultCoroutine(this.$profiles, this.$importedCount, this.$activity, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        List list = this.$profiles;
        int i = this.$importedCount;
        UrlSchemeActivity urlSchemeActivity = this.$activity;
        switch (this.variant) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure result, so no toast is
                // shown in that case.
                ResultKt.throwOnFailure(obj);
                // Failure is shown only when the list is empty and the count is zero or less. For
                // example, an empty list with a count of 3 still shows success, and so does one
                // profile with a count of 0.
                if (((Collection) list).isEmpty() && i <= 0) {
                    CoroutineHelpers.showToast(urlSchemeActivity, R.string.import_subscription_failure);
                    break;
                } else {
                    CoroutineHelpers.showToast(urlSchemeActivity, R.string.import_subscription_success);
                    break;
                }
            default:
                ResultKt.throwOnFailure(obj);
                if (((Collection) list).isEmpty() && i <= 0) {
                    CoroutineHelpers.showToast(urlSchemeActivity, R.string.import_subscription_failure);
                    break;
                } else {
                    CoroutineHelpers.showToast(urlSchemeActivity, R.string.import_subscription_success);
                    break;
                }
        }
        return unit;
    }
}
