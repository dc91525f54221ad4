package unnamed

import android.content.Intent
import dev.pribevia.v2box.dto.RealPingEvent
import dev.pribevia.v2box.service.CoreTestService
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job

/**
 * One delay-test batch of CoreTestService over RealPingTester: each server's delay goes out as
 * key 72 (guid, delay), the batch's end as key 74, both with the batch's requestId; callback runs
 * once the batch has ended.
 */
class PingWorker(
    val subscriptions: List<String>,
    val parentService: CoreTestService,
    val requestId: String? = null,
    val callback: () -> Unit,
) {
    val tester = RealPingTester(parentService, subscriptions) { event -> report(event) }
    val scope: CoroutineScope get() = tester.scope
    val job: Job = tester.scope.coroutineContext.job
    val pendingCount: AtomicInteger get() = tester.runningCount

    fun testServer(guid: String) {
        PingRunner(tester, guid, null).invoke(scope, null)
    }

    suspend fun finish() {
        PingCompletionTask(arrayListOf(), tester).invoke(scope)
    }

    private fun report(event: RealPingEvent) {
        when (event) {
            is RealPingEvent.Result -> send(72, Pair(event.guid, event.delay))
            is RealPingEvent.Finish -> {
                send(74, event.status)
                callback()
            }
        }
    }

    private fun send(key: Int, content: Serializable) {
        val intent = Intent("dev.pribevia.v2box.action.activity")
        intent.setPackage(parentService.packageName)
        intent.putExtra("key", key)
        intent.putExtra("content", content)
        intent.putExtra("requestId", requestId)
        parentService.sendBroadcast(intent)
    }
}
