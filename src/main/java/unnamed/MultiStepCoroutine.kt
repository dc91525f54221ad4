/*
 * Implements one suspend function object whose integer kind picks one of many unrelated blocks.
 * These include restoring a backup from a URI, registering a tracker listener inside a producer
 * scope, restarting the core service with a server group, removing servers from storage, turning
 * an HTTP response into an image result, a once-per-second traffic loop and binding a remote
 * service. The captured first and second values, plus index for kind 14, are cast to whatever the
 * chosen block expects, so a captured value of the wrong type fails with ClassCastException only
 * when invoke runs. The receiver argument is the scope, response or value that the caller supplies
 * at invoke time.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.net.VpnService
import android.os.IInterface
import androidx.work.multiprocess.RemoteDispatcher
import coil3.network.NetworkResponseBody
import com.google.common.util.concurrent.ListenableFuture
import dev.pribevia.v2box.dto.OutboundTrafficStat
import dev.pribevia.v2box.ui.MainActivity
import dev.pribevia.v2box.ui.RoutingSettingActivity
import dev.pribevia.v2box.ui.configs.ConfigsFragment
import dev.pribevia.v2box.ui.settings.about.BackupActivity
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Several small suspend blocks sharing one class; [kind] selects the block,
 * [first] and [second] are the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class MultiStepCoroutine private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val index: Int,
) : suspend (Any?) -> Any? {

    /**
     * Captures the activity and the preset index for kind 14, the only block that reads index.
     */
    constructor(activity: RoutingSettingActivity, index: Int) : this(14, null, activity, index)

    /**
     * General form for blocks that use both captured values; index stays 0.
     */
    constructor(first: Any?, second: Any?, kind: Int) : this(kind, first, second, 0)

    /**
     * Leaves first null, so it fits only blocks that ignore first or accept it as null.
     */
    constructor(second: Any?, kind: Int) : this(kind, null, second, 0)

    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = first as BackupActivity
                val file = File(activity.cacheDir, "restore_" + System.nanoTime() + ".zip")
                // Any exception while opening, copying or restoring becomes false instead of
                // propagating, so the result task below always runs.
                val restored = try {
                    // A null stream from the resolver is turned into an exception so it takes the
                    // same false path.
                    val input = activity.contentResolver.openInputStream(second as Uri)
                        ?: throw IllegalStateException("Cannot open the selected backup")
                    input.use { stream ->
                        FileOutputStream(file).use { output -> stream.copyTo(output) }
                    }
                    // restoreBackup runs only after both streams are closed by use, so the zip on
                    // disk is complete.
                    BackupActivity.restoreBackup(activity, file)
                } catch (e: Exception) {
                    false
                } finally {
                    // The temporary copy is never kept
                    file.delete()
                }
                // Reports the outcome on the main thread after the temporary file has been
                // deleted.
                withContext(
                    Dispatchers.Main,
                    RestoreResultTask(activity, restored, null) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            1 -> {
                // Runs as a producer block: each collector registers its own listener and keeps it
                // until its channel closes.
                val scope = receiver as ProducerScope<Any?>
                val controller = second as TrackerController
                val listener = TrackerCallback(controller, scope)
                val tracker = controller.tracker
                // The tracker's lock guards both the listener set and currentState, so two
                // collectors cannot both see an empty set and start tracking twice.
                synchronized(tracker.lock) {
                    // add returns false for a listener already present, and then nothing is read,
                    // started or delivered.
                    if (tracker.listeners.add(listener)) {
                        // The first listener starts the tracking
                        if (tracker.listeners.size == 1) {
                            tracker.currentState = tracker.readSystemState()
                            WorkLog.get().debug(
                                TrackerLog.TAG,
                                tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                            )
                            tracker.startTracking()
                        }
                        // Every new listener, not only the first, receives the current state at
                        // once.
                        listener.onStateChanged(tracker.currentState)
                    }
                }
                // Suspends until the channel closes or the collector cancels, then runs
                // ListenerRemoval for this listener.
                scope.awaitClose(ListenerRemoval(controller, 0, listener) as () -> Unit)
                return Unit
            }
            2 -> {
                (second as FlowWrapper).upstream.collect(receiver as FlowCollector<Any?>)
                return Unit
            }
            3 -> {
                val fragment = first as ConfigsFragment
                // The 250 ms pause separates stopping the service from starting it again with the
                // group.
                CoreServiceManager.stopService(fragment.requireHost())
                delay(250L)
                (fragment.requireHost() as MainActivity).startWithGroup(second as ServerGroup)
                return Unit
            }
            4 -> {
                (first as ServerListModel).events.send(ServerEvent(second as ServerEntry))
                return Unit
            }
            5 -> {
                // Removing servers; the block lives in RemoveServersTask, which the server list's
                // receiver starts.
                RemoveServersTask(first as List<String>, second as ServerListViewModel).invoke(receiver as CoroutineScope)
                return Unit
            }
            6 -> {
                return (first as suspend (Any?) -> Any?).invoke(second)
            }
            7 -> {
                // Unlike kind 6, the argument is read from the holder when invoke runs, not when
                // the object is built.
                return (first as suspend (Any?) -> Any?).invoke((second as ObjectHolder).value)
            }
            8 -> {
                // Smart connect; the block lives in RabbitModeTask, which MainActivity starts.
                val group = first as ServerGroup?
                RabbitModeTask(group?.servers?.map { (it as ServerEntry).guid.toString() }, second as MainActivity)
                    .invoke(receiver as CoroutineScope)
                return Unit
            }
            9 -> {
                (first as UriImportHost).importer.importFrom(second as Uri)
                return Unit
            }
            10 -> {
                val fetcher = second as HttpImageFetcher
                val response = receiver as FetchedResponse
                // A response without a body fails here with IllegalStateException.
                val body: NetworkResponseBody = response.body ?: error("body == null")
                val source = HttpImageFetcher.toImageSource(fetcher, body)
                val mimeType = HttpImageFetcher.mimeTypeOf(fetcher.url, response.headers.contentType())
                return SourceResult(source, mimeType, ImageDataSource.NETWORK)
            }
            11 -> {
                // If no network callback finishes the flow within 1000 ms, this block offers the
                // not-met state instead.
                delay(1000L)
                WorkLog.get().debug(
                    NetworkConstraintLog.TAG,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (second as ProducerScope<Any?>).trySend(ConstraintsUnmetState(7))
                return Unit
            }
            12 -> {
                val scope = receiver as CoroutineScope
                // Repeats roughly once per second until the scope is cancelled; state.value
                // carries whether the previous round saw no traffic.
                while (scope.isActive) {
                    val state = second as BooleanHolder
                    var idle = state.value
                    val now = System.currentTimeMillis()
                    val elapsed = now - TrafficMonitor.lastQueryTime
                    // Less than 1000 ms since the last query moves lastQueryTime to now and skips
                    // reading stats this round.
                    if (elapsed < 1000L) {
                        TrafficMonitor.lastQueryTime = now
                    } else {
                        // Rates use the real interval: 2500 ms gives 2.5, so a proxy uplink of
                        // 5000 becomes 2000 per second.
                        val seconds = elapsed / 1000.0
                        val isCustom = CoreServiceManager.currentConfig?.configType == ConfigType.CUSTOM
                        val controller = CoreServiceManager.coreController
                        val stats: List<OutboundTrafficStat>
                        // With the core stopped or stats paused the round sees no stats, so every
                        // sum is 0 and it counts as idle.
                        if (controller.isRunning && !CoreServiceManager.statsPaused) {
                            // Entries look like "tag,direction,value" separated by ';'
                            val list = ArrayList<OutboundTrafficStat>()
                            for (entry in controller.queryAllOutboundTrafficStats().split(';')) {
                                if (!entry.isBlank()) {
                                    val parts = entry.split(',')
                                    // Entries without exactly three parts, or with a non-numeric
                                    // value, are skipped.
                                    if (parts.size == 3) {
                                        val value = parts[2].toLongOrNull()
                                        if (value != null) {
                                            list.add(OutboundTrafficStat(parts[0], parts[1], value))
                                        }
                                    }
                                }
                            }
                            stats = list
                        } else {
                            stats = emptyList()
                        }
                        var proxyDownlink = 0L
                        var directUplink = 0L
                        var proxyUplink = 0L
                        var directDownlink = 0L
                        // Tag "direct" feeds the direct sums, "block" is ignored, and tags
                        // starting with "proxy" feed the proxy sums.
                        for (stat in stats) {
                            if (stat.tag == "direct") {
                                val direction = stat.direction
                                if (direction == "uplink") {
                                    directUplink = stat.value + directUplink
                                } else if (direction == "downlink") {
                                    directDownlink = stat.value + directDownlink
                                }
                            } else if (stat.tag != "block") {
                                // Custom configs count every outbound as proxy traffic
                                if (!isCustom && !stat.tag.startsWith("proxy")) {
                                    continue
                                }
                                val direction = stat.direction
                                if (direction == "uplink") {
                                    proxyUplink = stat.value + proxyUplink
                                } else if (direction == "downlink") {
                                    proxyDownlink = stat.value + proxyDownlink
                                }
                            }
                        }
                        // The running totals grow only when a service control is present, so proxy
                        // traffic from a round without one is never added.
                        val control = CoreServiceManager.serviceControlRef?.get()
                        if (control != null) {
                            val context = control.serviceContext()
                            TrafficMonitor.totalUplink += proxyUplink
                            TrafficMonitor.totalDownlink += proxyDownlink
                            // Joins the two totals with a dash, e.g. 1200 and 3400 become
                            // "1200-3400".
                            val content = "${TrafficMonitor.totalUplink}-${TrafficMonitor.totalDownlink}"
                            try {
                                val intent = Intent()
                                intent.setAction("dev.pribevia.v2box.action.activity")
                                intent.setPackage("dev.pribevia.v2box")
                                intent.putExtra("key", 113)
                                intent.putExtra("content", content as Serializable)
                                context.sendBroadcast(intent)
                            } catch (e: Exception) {
                                // A failed broadcast only skips this update
                            }
                        }
                        // Idleness counts proxy and direct traffic, while the totals above count
                        // only proxy traffic.
                        val idleNow = directUplink + directDownlink + (proxyUplink + proxyDownlink) == 0L
                        // Two idle rounds in a row do not refresh the speed text again
                        if (!idleNow || !idle) {
                            // A round with traffic, or the first idle round after one, refreshes
                            // the text, so it is updated once when traffic stops.
                            val builder = StringBuilder()
                            TrafficMonitor.appendSpeed(builder, "proxy", proxyUplink / seconds, proxyDownlink / seconds)
                            TrafficMonitor.appendSpeed(builder, "direct", directUplink / seconds, directDownlink / seconds)
                            TrafficMonitor.showSpeed(builder.toString())
                        }
                        TrafficMonitor.lastQueryTime = now
                        idle = idleNow
                    }
                    // Writing back here keeps the previous idle flag for rounds that took the
                    // under-one-second branch.
                    state.value = idle
                    delay(1000L)
                }
                return Unit
            }
            13 -> {
                val service = try {
                    (first as ListenableFuture<*>).await() as IInterface
                } catch (e: Throwable) {
                    // Cancellation is rethrown without logging; other failures are logged, then
                    // rethrown.
                    if (e !is CancellationException) {
                        WorkLog.get().error(RemoteLog.TAG, "Unable to bind to service", e)
                    }
                    throw e
                }
                // The remote call starts only after the bound interface is available.
                return RemoteCalls.executeRemote(service, second as RemoteDispatcher<*>)
            }
            14 -> {
                val scope = receiver as CoroutineScope
                val activity = second as RoutingSettingActivity
                // A null result leaves the stored rules unchanged, but the reload below still
                // runs.
                val rules = RoutingRuleStore.presetRules(activity, index)
                if (rules != null) {
                    RoutingRuleStore.saveRules(rules)
                }
                // launch does not wait, so this block returns without waiting for the main-thread
                // reload.
                scope.launch(
                    Dispatchers.Main,
                    block = RoutingReloadTask(activity, null, 10) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            15 -> {
                return (first as DelegateHolder).delegate.handle(second)
            }
            16 -> {
                val onDone = second as Function0<*>
                try {
                    ResultSetSource.collectAll(first as ResultSetSource)
                } finally {
                    // onDone runs whether collecting completes or throws, and any exception still
                    // propagates.
                    onDone.invoke()
                }
                return Unit
            }
            17 -> {
                (second as FlowCollector<Any?>).emit(receiver)
                return Unit
            }
            else -> {
                // Every kind outside 0 to 17 is handled as a text consumer call.
                TextConsumer.consume(first as TextConsumer, second as String)
                return Unit
            }
        }
    }
}
