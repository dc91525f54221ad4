/*
 * Suspends a producer until its channel closes, then runs the cleanup block whether the wait ended
 * by close or by cancellation.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> ProducerScope<T>.awaitClose2(
    block: () -> Unit
): Unit {
    // Fails fast when called from any coroutine other than this producer's own job.
    check(kotlin.coroutines.coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        return suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}
