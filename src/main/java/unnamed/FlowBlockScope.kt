/*
 * Runs one of many coroutine bodies, chosen by variant, behind a single suspendable two-argument
 * block. The bodies include registering a tracker listener, collecting and forwarding flows,
 * sending config events, toggling the proxy service for a profile selection, polling traffic
 * speed, binding to a remote service, saving a session ID, delivering lifecycle messages, caching
 * preferences, draining a message queue and importing configs from a URL scheme. A caller builds
 * an instance holding the captured values. invoke then calls create, which copies those values
 * (and, for some variants, the first argument) into a fresh instance bound to the completion
 * continuation, and runs invokeSuspend on it. invokeSuspend hands off to runVariant, which uses
 * state as a resume label. Most bodies return the suspension marker when an awaited call suspends,
 * and the same instance is later resumed with the awaited result.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.VpnService
import android.os.IInterface
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log

import androidx.datastore.core.DataStore
import androidx.datastore.core.InitializerApi
import androidx.work.multiprocess.RemoteDispatcher

import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.sessions.api.SessionSubscriber

import dev.pribevia.v2box.contracts.ServiceControl
import dev.pribevia.v2box.dto.OutboundTrafficStat
import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.ui.MainActivity
import dev.pribevia.v2box.ui.RoutingSettingActivity
import dev.pribevia.v2box.ui.UrlSchemeActivity
import dev.pribevia.v2box.ui.configs.ConfigsFragment

import java.io.IOException
import java.io.Serializable
import java.lang.ref.SoftReference
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend block whose behaviour is chosen by [variant]; [state] is the resume label,
 * [receiver] and [payload] hold the captured values of the chosen variant.
 */
class FlowBlockScope : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Chooses both which values create copies and which branch of runVariant runs. Values 0 to 25
     * have their own branches. Any other value falls to the last branch, which create rebuilds
     * with variant 26.
     */
    @JvmField
    val variant: Int

    /**
     * Second captured value, fixed at construction. Its type depends on variant: a TrackerSource
     * for 0, a Uri for 11, a RoutingSettingActivity for 16. Because it is a val, create must pass
     * it to the new instance's constructor rather than assign it afterwards.
     */
    @JvmField
    val payload: Any?

    @JvmField
    var state: Int = 0

    /**
     * For variants 0, 1, 2, 8, 13, 16 and 23 this holds the first argument handed to create; other
     * variants capture it at construction. Some bodies also use it to keep a value across a
     * suspension (19 stores the cache, 20 the handler, 13 the scope). Others clear it to null
     * before suspending (1, 2, 23).
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Builds only variant 16. The int goes straight into state, so any copy of this instance must
     * carry state along, or the copy would start with 0 in its place.
     */
    constructor(
        activity: RoutingSettingActivity,
        state: Int,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        this.variant = 16
        this.payload = activity
        this.state = state
    }

    /**
     * Used for variants whose bodies need two captured values. Here receiver is set once, and
     * create leaves it as it is for those variants.
     */
    constructor(receiver: Any?, payload: Any?, continuation: Continuation<*>?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.receiver = receiver
        this.payload = payload
    }

    /**
     * Used where the body needs one captured value. receiver stays null until create assigns the
     * coroutine's argument. For variants 19 and 20, only the body itself ever writes it.
     */
    constructor(payload: Any?, continuation: Continuation<*>?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.payload = payload
    }

    /**
     * Produces a fresh instance for each run, so one template can start many coroutines without
     * sharing a label or receiver. For variants 0, 1, 2, 8, 13, 16 and 23, value becomes receiver:
     * a ProducerScope, FlowCollector, InitializerApi, CoroutineScope or the value to emit. All
     * other variants ignore value and copy both captured fields as they are.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return when (variant) {
            0 -> {
                val block = FlowBlockScope(payload as TrackerSource, completion, 0)
                block.receiver = value
                block
            }
            1 -> {
                val block = FlowBlockScope(payload as ChannelFlowSource, completion, 1)
                block.receiver = value
                block
            }
            2 -> {
                val block = FlowBlockScope(payload as FlowOperator, completion, 2)
                block.receiver = value
                block
            }
            3 -> FlowBlockScope(receiver as ConfigsFragment, payload as List<*>, completion, 3)
            4 -> FlowBlockScope(receiver as ConfigsViewModel, payload as ProfileEntry, completion, 4)
            5 -> FlowBlockScope(receiver as ConfigsViewModel, payload as ArrayList<*>, completion, 5)
            6 -> FlowBlockScope(receiver as Function2<*, *, *>, payload as BlockInput, completion, 6)
            7 -> FlowBlockScope(receiver as Function2<*, *, *>, payload as ObjectHolder, completion, 7)
            8 -> {
                val block = FlowBlockScope(payload as List<*>, completion, 8)
                block.receiver = value
                block
            }
            9 -> FlowBlockScope(receiver as Flow<*>, payload as ProducerScope<*>, completion, 9)
            10 -> FlowBlockScope(receiver as ProfileSelection?, payload as MainActivity, completion, 10)
            11 -> FlowBlockScope(receiver as UriImportTask, payload as Uri, completion, 11)
            12 -> FlowBlockScope(receiver as NetworkRequestTask, payload as ProducerScope<*>, completion, 12)
            13 -> {
                val block = FlowBlockScope(payload as BooleanHolder, completion, 13)
                block.receiver = value
                block
            }
            14 -> FlowBlockScope(receiver as RequestRunner, payload as RequestInput, completion, 14)
            15 -> FlowBlockScope(receiver as ListenableFuture<*>, payload as RemoteDispatcher<*>, completion, 15)
            16 -> {
                // Uses the three-argument constructor so the copy keeps the index held in state.
                // With the generic constructor, the new instance would start with state 0 and load
                // rulesets for index 0 instead.
                val block = FlowBlockScope(payload as RoutingSettingActivity, state, completion)
                block.receiver = value
                block
            }
            17 -> FlowBlockScope(receiver as SessionStore, payload as String, completion, 17)
            18 -> FlowBlockScope(receiver as MessageActor, payload as ArrayList<*>, completion, 18)
            19 -> FlowBlockScope(payload as PreferencesCache, completion, 19)
            20 -> FlowBlockScope(payload as MessageActor, completion, 20)
            21 -> FlowBlockScope(receiver as ServiceHolder, payload as ServiceRequest, completion, 21)
            22 -> FlowBlockScope(receiver as SetSource, payload as Function0<*>, completion, 22)
            23 -> {
                val block = FlowBlockScope(payload as FlowCollector<*>, completion, 23)
                block.receiver = value
                block
            }
            24 -> FlowBlockScope(receiver as String, payload as UrlSchemeActivity, completion, 24)
            25 -> FlowBlockScope(receiver as ObjectHolder, payload as UrlSchemeActivity, completion, 25)
            else -> FlowBlockScope(receiver as StringTaskRunner, payload as String, completion, 26)
        }
    }

    /**
     * Starts the coroutine, and p2 must be its completion continuation. For variant 16, the body's
     * return is dropped and Unit is returned; body 16 has no suspension point, so nothing is lost.
     * Every other variant returns what its body returns, which may be the suspension marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitResult.INSTANCE
        if (variant == 16) {
            (create(p1, p2 as Continuation<*>) as FlowBlockScope).invokeSuspend(unit)
            return unit
        }
        return (create(p1, p2 as Continuation<*>) as FlowBlockScope).invokeSuspend(unit)
    }

    /**
     * Called for the first run with Unit and again on each resumption with the awaited outcome.
     * Each body checks that outcome through ResultChecks.throwOnFailure before using it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return runVariant(result)
    }

    @Suppress("UNCHECKED_CAST")
    private fun runVariant(result: Any?): Any? {
        when (variant) {
            0 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                // Label 1 means awaitClose has returned. Any label other than 0 or 1 means the
                // instance was resumed without having been started.
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = receiver as ProducerScope<*>
                    val source = payload as TrackerSource
                    val listener = TrackerListener(source, scope)
                    val tracker = source.tracker
                    // Holding tracker.lock makes the add, the size check, the initial read of
                    // currentState and the first notification one step with respect to any other
                    // code that locks the same object.
                    synchronized(tracker.lock) {
                        // When add returns false, the listener gets no initial state and tracking
                        // is not started by this run.
                        if (tracker.listeners.add(listener)) {
                            // The first listener starts tracking with a fresh state
                            if (tracker.listeners.size == 1) {
                                tracker.currentState = tracker.readSystemState()
                                Logs.get().debug(
                                    TrackerLog.TAG,
                                    tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                                )
                                tracker.startTracking()
                            }
                            // Every newly added listener, not only the first, receives the current
                            // state right away instead of waiting for the next change.
                            listener.onStateChanged(tracker.currentState)
                        }
                    }
                    // Built from the same listener registered above, so the object handed over for
                    // cleanup when the producer closes is the one that was added.
                    val removeListener = SourceAction(payload as TrackerSource, 0, listener)
                    state = 1
                    // awaitClose keeps this body suspended until the producer scope closes. On
                    // resume at label 1, the body only checks the result and returns Unit.
                    if (ProducerScopes.awaitClose(scope, removeListener, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            1 -> {
                // The scope is read into a local before receiver is cleared below, so collectTo
                // still receives it.
                val scope = receiver as ProducerScope<*>?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = payload as ChannelFlowSource
                    // Clearing receiver before collectTo means this instance holds no reference to
                    // the scope while it waits.
                    receiver = null
                    state = 1
                    if (source.collectTo(scope, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            2 -> {
                val done = UnitResult.INSTANCE
                val collector = receiver as FlowCollector<*>?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val operator = payload as FlowOperator
                    receiver = null
                    state = 1
                    // The cast assumes the operator is a SourceFlowOperator; any other
                    // FlowOperator type throws ClassCastException here. The collector passed in
                    // through create goes straight to the source's collect.
                    val collected = (operator as SourceFlowOperator).source.collect(collector, this)
                    if (collected === suspended) {
                        return suspended
                    }
                }
                return done
            }
            3 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    state = 1
                    // The 200 ms wait comes before submitList. A resumption at label 1 falls
                    // through to the same submitList call, so the list is submitted once whether
                    // or not the delay suspended.
                    if (Delays.delay(200L, this) === suspended) {
                        return suspended
                    }
                }
                (receiver as ConfigsFragment).configAdapter.submitList(payload as List<*>)
                return UnitResult.INSTANCE
            }
            4 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // send may suspend when the channel cannot take the event yet. The event is
                    // built before state changes, so a resumption returns Unit without building or
                    // sending it again.
                    val channel = (receiver as ConfigsViewModel).eventChannel
                    val event = ProfileEvent(payload as ProfileEntry)
                    state = 1
                    if (channel.send(event, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            5 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = (receiver as ConfigsViewModel).eventChannel
                    // The two fixed options come first, then the caller's groups. With payload
                    // groups A and B, the event carries four options in the order Show All, Local
                    // Configs, A, B.
                    val options = CollectionOps.plus(
                        ArrayOps.listOf(arrayOf(GroupOption(null, "Show All"), GroupOption("", "Local Configs"))),
                        payload as ArrayList<*>
                    )
                    val event = GroupsEvent(options)
                    state = 1
                    if (channel.send(event, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Passes control to a captured suspend block. The block's return, including a
            // suspension marker, is returned as is. On resume at label 1, the delivered value
            // becomes this body's result.
            6 -> {
                val label = state
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val block = receiver as Function2<Any?, Any?, Any?>
                val input = payload as BlockInput
                state = 1
                return block.invoke(input, this)
            }
            7 -> {
                val label = state
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val block = receiver as Function2<Any?, Any?, Any?>
                // Unlike variant 6, the block receives the holder's element as read at start, not
                // the holder itself, so later changes to element are not seen by this run.
                val element = (payload as ObjectHolder).element
                state = 1
                return block.invoke(element, this)
            }
            8 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val api = receiver as InitializerApi<*>
                    val migrations = payload as List<*>
                    state = 1
                    // receiver here is the InitializerApi given to create, so the migrations run
                    // against the caller's initializer. The body itself always finishes with Unit.
                    if (AsyncOps.runMigrations(migrations, api, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            9 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = receiver as Flow<*>
                    // Each item the flow emits is passed to a ChannelForwarder bound to the
                    // producer scope. The body returns Unit only after the flow's collection
                    // completes.
                    val forwarder = ChannelForwarder(0, payload as ProducerScope<*>)
                    state = 1
                    if (flow.collect(forwarder, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            10 -> {
                // selection and activity are read before the label check because the code after
                // the 100 ms delay needs them on both the first run and the resumption. That code
                // runs only once.
                val selection = receiver as ProfileSelection?
                val activity = payload as MainActivity
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    state = 1
                    if (Delays.delay(100L, this) === suspended) {
                        return suspended
                    }
                }
                val selectedGuids: String
                if (selection != null) {
                    // Only the first profile of a non-empty selection is marked selected in the
                    // view model. An empty selection skips this and, below, produces an empty guid
                    // list.
                    if (selection.profiles.size > 0) {
                        activity.profilesViewModel().selectProfile((selection.profiles[0] as ProfileEntry).guid)
                    }
                    val profiles: Iterable<*> = selection.profiles
                    val guids = ArrayList<String>(IterableOps.collectionSizeOrDefault(profiles, 10))
                    for (entry in profiles) {
                        guids.add((entry as ProfileEntry).guid.toString())
                    }
                    val usable = ArrayList<String>()
                    for (guid in guids) {
                        val item: ProfileItem? = ProfileStore.decodeProfile(guid)
                        // A guid is kept only when decodeProfile finds an item and isUsable
                        // accepts it. Guids with no stored profile are dropped without notice.
                        if (if (item != null) ProfileChecks.isUsable(item) else false) {
                            usable.add(guid)
                        }
                    }
                    // At most 30 usable guids are kept, in their original order, joined with
                    // commas. For example, usable guids a, b and c give "a,b,c", and 40 usable
                    // guids keep only the first 30.
                    selectedGuids = CollectionOps.joinToString(CollectionOps.take(usable, 30), ",", null, null, null, 62)
                } else {
                    // Without a selection, the same filter runs over every guid returned by
                    // decodeServerList.
                    val servers = ProfileStore.decodeServerList()
                    val guids = ArrayList<String>(IterableOps.collectionSizeOrDefault(servers, 10))
                    for (guid in servers) {
                        guids.add(guid.toString())
                    }
                    val usable = ArrayList<String>()
                    for (guid in guids) {
                        val item: ProfileItem? = ProfileStore.decodeProfile(guid)
                        if (if (item != null) ProfileChecks.isUsable(item) else false) {
                            usable.add(guid)
                        }
                    }
                    selectedGuids = CollectionOps.joinToString(CollectionOps.take(usable, 30), ",", null, null, null, 62)
                }
                // The list is saved on every run, whether the service is about to be stopped or
                // started.
                ProfileStore.settings().encode("rabbit_mode_selected_guids", selectedGuids)
                // This acts as a toggle. When the running state equals true the service is
                // stopped; otherwise it is started. A second run while the service is running
                // therefore stops it rather than restarting it.
                if (Equality.areEqual(activity.mainViewModel().runningState().currentValue(), true)) {
                    V2RayServiceManager.stopVService(activity)
                } else {
                    val mode = ProfileStore.settings().decodeString("pref_mode")
                    // Any stored mode other than VPN starts directly. A missing mode (null) is
                    // treated like VPN and goes through the permission check.
                    if (mode != null && mode != "VPN") {
                        activity.startV2Ray()
                    } else {
                        // VPN mode needs the user's consent before starting
                        val intent = VpnService.prepare(activity)
                        // VpnService.prepare returns null when consent is already granted.
                        // Otherwise the returned intent is launched, and starting is left to
                        // whatever handles the launcher's result.
                        if (intent == null) {
                            activity.startV2Ray()
                        } else {
                            activity.vpnPermissionLauncher.launch(intent, null)
                        }
                    }
                }
                return UnitResult.INSTANCE
            }
            11 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The importer's result is not used; the body returns Unit once importFromUri
                    // completes, on either the first run or the resumption.
                    val importer = (receiver as UriImportTask).importer
                    val uri = payload as Uri
                    state = 1
                    if (importer.importFromUri(uri, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            12 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The log line and the ConstraintsResult are sent only after the 1000 ms delay
                    // returns, whether it suspended or not.
                    state = 1
                    if (Delays.delay(1000L, this) === suspended) {
                        return suspended
                    }
                }
                Logs.get().debug(
                    NetworkConstraintLog.TAG,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (payload as ProducerScope<*>).k(ConstraintsResult(7))
                return UnitResult.INSTANCE
            }
            13 -> {
                // receiver holds the CoroutineScope given to create. It is written back before
                // each delay so the scope is still at hand after the coroutine resumes.
                val scope = receiver as CoroutineScope
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                // Polls the traffic counters once per second while the scope is active
                while (true) {
                    // The loop ends with Unit when the scope's context holds a Job whose a() is
                    // false. With no Job in the context, this check never ends the loop.
                    val job = scope.coroutineContext.h(JobKey.INSTANCE) as Job?
                    if (if (job != null) !job.a() else false) {
                        return UnitResult.INSTANCE
                    }
                    // The holder's element carries, from one pass to the next, whether the
                    // previous pass saw zero traffic.
                    val idleHolder = payload as BooleanHolder
                    var idle = idleHolder.element
                    val now = System.currentTimeMillis()
                    // When less than 1 s has passed since lastQueryTime, this pass only moves
                    // lastQueryTime to now and skips the query. For example, with the last query
                    // 600 ms ago, the next pass about 1 s later measures an elapsed time near 1000
                    // ms.
                    val elapsed = now - SpeedNotifier.lastQueryTime
                    if (elapsed < 1000L) {
                        SpeedNotifier.lastQueryTime = now
                    } else {
                        // seconds turns the summed counters into per-second rates below. For
                        // example, 2500 ms elapsed gives 2.5, so a proxy uplink of 5000 is shown
                        // as 2000 per second.
                        val seconds = elapsed / 1000.0
                        val statsText = V2RayServiceManager.coreController.queryAllOutboundTrafficStats()
                        val stats = ArrayList<OutboundTrafficStat>()
                        // The stats text is cut into entries and each entry into fields. An entry
                        // is kept only when it is not blank, has exactly three fields and its
                        // third field parses as a long. For example, fields proxy, uplink and 120
                        // become one stat with value 120.
                        for (line in TextOps.split(statsText, charArrayOf(';'), 6) as List<String>) {
                            if (!TextOps.isBlank(line)) {
                                val parts = TextOps.split(line, charArrayOf(','), 2) as List<String>
                                if (parts.size == 3) {
                                    val value = TextParsing.toLongOrNull(parts[2])
                                    if (value != null) {
                                        stats.add(OutboundTrafficStat(parts[0], parts[1], value))
                                    }
                                }
                            }
                        }
                        var proxyUplink = 0L
                        var directUplink = 0L
                        var proxyDownlink = 0L
                        var directDownlink = 0L
                        // The tag must equal "direct" exactly, while any tag starting with "proxy"
                        // counts as proxy. Other tags and other directions are ignored. For
                        // example, proxy-a uplink 100 and proxy-b uplink 50 give proxyUplink 150.
                        for (stat in stats) {
                            if (Equality.areEqual(stat.tag, "direct")) {
                                val direction = stat.direction
                                if (Equality.areEqual(direction, "uplink")) {
                                    directUplink = stat.value + directUplink
                                } else if (Equality.areEqual(direction, "downlink")) {
                                    directDownlink = stat.value + directDownlink
                                }
                            } else if (TextParsing.startsWith(stat.tag, "proxy", false)) {
                                val direction = stat.direction
                                if (Equality.areEqual(direction, "uplink")) {
                                    proxyUplink = stat.value + proxyUplink
                                } else if (Equality.areEqual(direction, "downlink")) {
                                    proxyDownlink = stat.value + proxyDownlink
                                }
                            }
                        }
                        // serviceControl is a SoftReference, so its target can be gone even while
                        // the reference is set. If either the reference or its target is null, the
                        // running totals are neither updated nor broadcast.
                        val controlRef: SoftReference<*>? = V2RayServiceManager.serviceControl
                        if (controlRef != null) {
                            val control = controlRef.get() as ServiceControl?
                            if (control != null) {
                                val context: Context = control.serviceContext()
                                // Only proxy traffic adds to the running totals. Direct traffic
                                // affects the notification rates and the idle check, but not these
                                // totals.
                                SpeedNotifier.totalProxyUplink += proxyUplink
                                SpeedNotifier.totalProxyDownlink += proxyDownlink
                                // The broadcast content is the two totals joined by a hyphen. For
                                // example, uplink 1500 and downlink 9000 give "1500-9000".
                                val totals = SpeedNotifier.totalProxyUplink.toString() + "-" + SpeedNotifier.totalProxyDownlink
                                try {
                                    val intent = Intent()
                                    intent.setAction("dev.pribevia.v2box.action.activity")
                                    // Setting the package limits delivery of the broadcast to
                                    // receivers in that package.
                                    intent.setPackage("dev.pribevia.v2box")
                                    intent.putExtra("key", 113)
                                    intent.putExtra("content", totals as Serializable)
                                    context.sendBroadcast(intent)
                                } catch (e: Exception) {
                                    // Broadcast failures are ignored
                                }
                            }
                        }
                        // noTraffic is true only when all four sums in this pass are zero.
                        val noTraffic = directUplink + directDownlink + (proxyUplink + proxyDownlink) == 0L
                        // Skip the notification update only when this and the previous poll saw no traffic
                        if (!noTraffic || !idle) {
                            val builder = StringBuilder()
                            // Rates divide by the measured interval, not by a fixed second, so a
                            // pass that runs 1.5 s after the last query still shows per-second
                            // values.
                            SpeedNotifier.appendSpeed(builder, "proxy", proxyUplink / seconds, proxyDownlink / seconds)
                            SpeedNotifier.appendSpeed(builder, "direct", directUplink / seconds, directDownlink / seconds)
                            SpeedNotifier.updateNotification(builder.toString())
                        }
                        SpeedNotifier.lastQueryTime = now
                        idle = noTraffic
                    }
                    // The flag is written back after the branch so the next pass can compare
                    // against this one. In the under-1-second branch, idle keeps its previous
                    // value.
                    idleHolder.element = idle
                    receiver = scope
                    state = 1
                    // When the delay resumes at label 1, control re-enters at the top of
                    // runVariant, checks the result and starts the next pass of the loop.
                    if (Delays.delay(1000L, this) === suspended) {
                        return suspended
                    }
                }
            }
            14 -> {
                val label = state
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val runner = receiver as RequestRunner
                val input = payload as RequestInput
                state = 1
                // Same pass-through shape as variant 6. RequestRunner.run's return, including a
                // suspension marker, is returned, and the value delivered on resume becomes the
                // result.
                return RequestRunner.run(runner, input, this)
            }
            15 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                // This variant has two suspension points. Label 1 resumes after the future
                // completes; label 2 resumes after the remote call, and its delivered value is
                // returned as the body's result.
                if (label == 2) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                if (label != 0 && label != 1) {
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                }
                val bound: IInterface
                // Only the future's await sits inside this try, including a failure delivered on
                // resume at label 1. Any failure other than a cancellation is logged, and every
                // failure is rethrown, so binding errors still reach the caller.
                try {
                    val awaited: Any?
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        awaited = result
                    } else {
                        val future = receiver as ListenableFuture<*>
                        state = 1
                        awaited = AsyncOps.awaitFuture(future, this)
                        if (awaited === suspended) {
                            return suspended
                        }
                    }
                    // The awaited value must be an IInterface. Anything else throws
                    // ClassCastException inside the try and is logged as a failure to bind.
                    bound = awaited as IInterface
                } catch (e: Throwable) {
                    if (e !is CancellationException) {
                        Logs.get().error(RemoteLog.TAG, "Unable to bind to service", e)
                    }
                    throw e
                }
                val dispatcher = payload as RemoteDispatcher<*>
                // state moves to 2 before executeRemote, so a resumption skips the bind and
                // returns the remote result directly.
                state = 2
                return ContextOps.executeRemote(bound, dispatcher, this)
            }
            16 -> {
                // Runs without any suspension. It loads the rulesets for the stored index, saves
                // them when the load returns non-null, launches an ActivityBlock on the main
                // dispatcher in the given scope and returns without waiting for that block.
                val scope = receiver as CoroutineScope
                ResultChecks.throwOnFailure(result)
                val activity = payload as RoutingSettingActivity
                // For this variant state carries the index given to the constructor
                val rulesets = RoutingPresets.loadRulesets(activity, state)
                if (rulesets != null) {
                    RoutingPresets.saveRulesets(rulesets)
                }
                CoroutineLaunch.launch(scope, MainDispatchers.MAIN, null, ActivityBlock(activity, null, 9), 2)
                return UnitResult.INSTANCE
            }
            17 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                if (label != 0 && label != 1) {
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                }
                // Only IOException is caught here; it is logged as a warning and turned into a
                // normal Unit result. The try also covers the resume path, so an IOException
                // delivered at label 1 is caught too. Other exception types propagate.
                try {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        val context = (receiver as SessionStore).context
                        // The data store comes from a property delegate, looked up with the
                        // session store's context and the first entry of PROPERTIES.
                        val store = SessionStore.dataStoreDelegate.getValue(
                            context,
                            SessionStoreProperties.PROPERTIES[0]
                        ) as DataStore<Any?>
                        val sessionId = payload as String
                        // The new session ID is applied inside updateData through an EditTransform
                        // wrapping this SessionIdWriter.
                        val writer = SessionIdWriter(sessionId, null, 0)
                        state = 1
                        if (store.updateData(EditTransform(writer, null, 1), this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: IOException) {
                    Log.w("FirebaseSessionsRepo", "Failed to update session Id: $e")
                }
                return UnitResult.INSTANCE
            }
            18 -> {
                // messages and client are read before the label check because the code after the
                // suspension point needs them on both the first run and a resumption.
                val messages = payload as ArrayList<*>
                val client = receiver as MessageActor
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val dependencies = SessionDependencies.INSTANCE
                    state = 1
                    loaded = dependencies.registeredSubscribers(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val subscribers = loaded as Map<*, *>
                // With no registered subscribers, nothing is sent or queued on this run.
                if (subscribers.isEmpty()) {
                    Log.d(
                        "SessionLifecycleClient",
                        "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent."
                    )
                } else {
                    val values: Collection<*> = subscribers.values
                    // Messages go out when at least one subscriber's a() returns true. The loop
                    // stops at the first such subscriber.
                    var collectionEnabled = false
                    if (!values.isEmpty()) {
                        val iterator = values.iterator()
                        while (iterator.hasNext()) {
                            if ((iterator.next() as SessionSubscriber).a()) {
                                collectionEnabled = true
                                break
                            }
                        }
                    }
                    if (collectionEnabled) {
                        // At most two messages are handled: the results of latestMessageByCode for
                        // code 2 and for code 1, with nulls dropped, then sorted by
                        // OrderComparator(18). For example, when only code-1 messages are present,
                        // one message is handled.
                        val latest = CollectionOps.sortedWith(
                            CollectionOps.filterNotNull(
                                ArrayOps.asList(
                                    arrayOf(
                                        MessageActor.latestMessageByCode(client, messages, 2),
                                        MessageActor.latestMessageByCode(client, messages, 1)
                                    )
                                )
                            ),
                            OrderComparator(18)
                        ) as List<Message>
                        for (message in latest) {
                            // A message is sent directly only when handler is a non-null
                            // Messenger. If handler is null, or send throws RemoteException, the
                            // message is passed to enqueueMessage instead.
                            if (client.handler as Messenger? != null) {
                                try {
                                    Log.d("SessionLifecycleClient", "Sending lifecycle " + message.what + " to service")
                                    val messenger = client.handler as Messenger?
                                    messenger?.send(message)
                                    continue
                                } catch (e: RemoteException) {
                                    Log.w("SessionLifecycleClient", "Unable to deliver message: " + message.what, e)
                                    client.enqueueMessage(message)
                                    continue
                                }
                            }
                            client.enqueueMessage(message)
                        }
                        return UnitResult.INSTANCE
                    }
                    Log.d("SessionLifecycleClient", "Data Collection is disabled for all subscribers. Skipping this Event")
                }
                return UnitResult.INSTANCE
            }
            19 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                val cache: PreferencesCache
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the cache comes from receiver, where it was stored before
                    // suspending, since locals do not survive the suspension.
                    cache = receiver as PreferencesCache
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    cache = payload as PreferencesCache
                    val data = cache.dataStore.data
                    receiver = cache
                    state = 1
                    // Only the first value emitted by the store's data flow is used.
                    loaded = FlowOps.first(data, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // The loaded values are copied into a new LinkedHashMap, so the snapshot handed to
                // applyPreferences does not share its map with the loaded one.
                val snapshot = Collections.unmodifiableMap((loaded as PreferencesSnapshot).values)
                val copy = LinkedHashMap(snapshot)
                PreferencesCache.applyPreferences(cache, PreferencesSnapshot(copy, true))
                return UnitResult.INSTANCE
            }
            20 -> {
                val actor = payload as MessageActor
                // remaining counts the messages still to handle. Each handled message decrements
                // it, and the body returns Unit when it reaches 0.
                val remaining = actor.remaining as AtomicInteger
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        // Label 1 resumes after receive: the delivered message goes to the handler
                        // saved in receiver. Label 2 resumes after the handler, so only the
                        // decrement remains.
                        if (label != 2) {
                            StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                    } else {
                        val handler = receiver as SuspendHandler
                        ResultChecks.throwOnFailure(result)
                        receiver = null
                        state = 2
                        if (handler.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    // After a resumed message is handled, the count drops by one. If messages
                    // remain, control falls into the receive loop below.
                    if (remaining.decrementAndGet() == 0) {
                        return UnitResult.INSTANCE
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The first run requires remaining to be above 0; otherwise it fails before
                    // receiving anything.
                    if (remaining.get() <= 0) {
                        StateChecks.fail("Check failed.")
                        return null
                    }
                }
                // Receives and handles queued messages until none remain
                while (true) {
                    ContextOps.ensureActive((actor.scope as CoroutineScope).coroutineContext)
                    val handler = actor.handler as SuspendHandler
                    val channel = actor.queue as MessageChannel
                    // The handler is saved in receiver before receive, so a resumption at label 1
                    // can still call it after receive suspends.
                    receiver = handler
                    state = 1
                    val message = MessageChannel.receive(channel, this)
                    if (message === suspended) {
                        // Both breaks lead to returning the suspension marker. The work continues
                        // through the label branches above when the coroutine resumes.
                        break
                    }
                    receiver = null
                    state = 2
                    if (handler.invoke(message, this) === suspended) {
                        break
                    }
                    if (remaining.decrementAndGet() == 0) {
                        return UnitResult.INSTANCE
                    }
                }
                return suspended
            }
            21 -> {
                val label = state
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                // Pass-through like variant 6. The service's process return, or the value
                // delivered on resume, is this body's result.
                val service = (receiver as ServiceHolder).service
                val request = payload as ServiceRequest
                state = 1
                return service.process(request, this)
            }
            22 -> {
                val onDone = payload as Function0<*>
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                if (label != 0 && label != 1) {
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                }
                // onDone runs once the set is loaded or loading failed, not on suspension
                try {
                    val loaded: Any?
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    } else {
                        val source = receiver as SetSource
                        state = 1
                        loaded = SetSource.load(source, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    // The loaded value is only checked to be a Set. A non-Set throws
                    // ClassCastException, and onDone still runs before the exception propagates.
                    loaded as Set<*>
                } catch (e: Throwable) {
                    onDone.invoke()
                    throw e
                }
                onDone.invoke()
                return UnitResult.INSTANCE
            }
            23 -> {
                // The value to emit was given to create as receiver. It is read first, then
                // receiver is cleared before emit so the instance does not hold the value while
                // suspended.
                val value = receiver
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = payload as FlowCollector<Any?>
                    receiver = null
                    state = 1
                    if (collector.emit(value, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            24 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // importBatch returns a pair whose first element is taken as the config list
                    // and whose second as a count. Both go to ImportResultBlock, which runs on the
                    // main dispatcher through withContext, so this body waits until that block
                    // finishes.
                    val imported = ConfigImport.importBatch(receiver as String, "", false)
                    val configs = imported.first as List<*>
                    val count = (imported.second as Number).toInt()
                    val dispatcher = MainDispatchers.MAIN
                    val activity = payload as UrlSchemeActivity
                    val block = ImportResultBlock(configs, count, activity, null, 0)
                    state = 1
                    if (CoroutineLaunch.withContext(dispatcher, block, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            25 -> {
                val activity = payload as UrlSchemeActivity
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Same import as variant 24, but the text comes from the holder's element.
                    // MainActivity is started before the result block runs, and ImportResultBlock
                    // receives 1 instead of 0 as its last argument.
                    val imported = ConfigImport.importBatch((receiver as ObjectHolder).element as String, "", false)
                    val configs = imported.first as List<*>
                    val count = (imported.second as Number).toInt()
                    val intent = Intent(activity, MainActivity::class.java)
                    intent.addFlags(131072)
                    activity.startActivity(intent)
                    val dispatcher = MainDispatchers.MAIN
                    val block = ImportResultBlock(configs, count, activity, null, 1)
                    state = 1
                    if (CoroutineLaunch.withContext(dispatcher, block, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            else -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = state
                // Unlike the other branches, this one does not reject unexpected labels. Any label
                // other than 0 only checks the result and returns Unit.
                ResultChecks.throwOnFailure(result)
                if (label == 0) {
                    val runner = receiver as StringTaskRunner
                    val text = payload as String
                    state = 1
                    // The runner's return is discarded; the body returns Unit once run completes.
                    if (runner.run(text, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
        }
    }
}
