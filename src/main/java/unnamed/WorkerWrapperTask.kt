/*
 * Runs a worker and turns its outcome into a result that is committed inside a database
 * transaction. Variant 0 only runs the worker. Any other variant runs a variant-0 copy inside the
 * worker context and maps its failures to results.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class WorkerWrapperTask(
    private val wrapper: WorkerWrapper,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (variant == 0) {
            return WorkerWrapper.runWorker(wrapper)
        }
        // A stop exception becomes a failure carrying its stop reason. A cancellation, or any
        // other throwable, becomes a retry, and any other throwable is logged first.
        val resolution: WorkResolution = try {
            CoroutineBuilders.withContext(wrapper.workerContext, WorkerWrapperTask(wrapper, 0)) as WorkResolution
        } catch (e: WorkerStopException) {
            FailureResult(e.stopReason)
        } catch (e: CancellationException) {
            RetryResult()
        } catch (e: Throwable) {
            Logger.get().error(WorkerWrapperTags.TAG, "Unexpected error in WorkerWrapper", e)
            RetryResult()
        }

        return wrapper.workDatabase.runInTransaction(WorkerResultHandler(resolution, wrapper))
    }
}
