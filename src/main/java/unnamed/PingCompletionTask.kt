/*
 * Waits for every ping job, then reports Finish("0") on normal completion or Finish("-1") if
 * cancelled. The reporter's executor is closed either way, and any failure from close is ignored.
 */
package unnamed

import dev.pribevia.v2box.dto.RealPingEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

class PingCompletionTask(val jobs: ArrayList<Job>, val reporter: RealPingTester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try{
            // Any other exception skips both reports but still reaches the finally block.
            joinAll(*jobs.toTypedArray())
            reporter.listener(RealPingEvent.Finish("0"))
        }catch (e: CancellationException) {
            reporter.listener(RealPingEvent.Finish("-1"))
        }finally {
            try {
                reporter.executor.close()
            } catch (_: Throwable) {}
        }
    }
}
