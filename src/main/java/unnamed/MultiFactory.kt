/*
 * Packs many unrelated callback, factory and continuation roles into one class. Each constructor
 * stores the state for one role in value, and every interface method casts value to the type its
 * role expects. The FactoryParams constructor builds a list of constraint controllers, which
 * combineFlows later filters and merges into one flow. The map-backed instances serve either
 * addInitializer with createInitializerSet, or getOrCreateReference. The pause and resume hooks
 * share a timer's fields under its lock, and the network, task and HTTP callbacks forward results
 * to the object held in value.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.datastore.core.CorruptionHandler
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.work.impl.constraints.controllers.ConstraintController
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.gms.ads.internal.zzn
import com.google.android.gms.internal.ads.zzbuz
import com.google.android.gms.internal.ads.zzche
import com.google.android.gms.internal.ads.zzcnj
import com.google.android.gms.internal.ads.zzcsy
import com.google.android.gms.internal.ads.zzcsz
import com.google.android.gms.internal.ads.zzddj
import com.google.android.gms.internal.ads.zzdjz
import com.google.android.gms.internal.ads.zzfjf
import com.google.android.gms.internal.ads.zzfjg
import com.google.android.gms.internal.ads.zzfpv
import com.google.android.gms.internal.ads.zzfqw
import com.google.android.gms.internal.ads.zzhed
import com.google.android.gms.internal.consent_sdk.zzth
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import kotlin.jvm.functions.Function1
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * The constructor fixes type, but only l_3 branches on it. Every other method relies on the
 * runtime type of value, so calling one role's method on an instance built for another role ends
 * in a ClassCastException.
 */
class MultiFactory(val type: Int, var value: Any?) :
    ListUpdateCallback, Callback, Factory<Any?>, CornerSizeUnaryOperator, CorruptionHandler<Any?>, zzth, zzche,
    zzcnj, zzfpv, zzn, zzhed, zzfjg, zzdjz, OnFailureListener, Continuation<Any?, Any?> {

    /**
     * Builds the type 8 controller list: three ConnectivityController entries from the primary,
     * network and secondary trackers. It then adds one capability controller on API 28 and above,
     * or four constraints built from the service tracker below it.
     */
    constructor(b: FactoryParams) : this(8, null) {
        val label = Constants.label
        val primary = b.primaryTracker as Parcel
        val service = b.serviceTracker as ServiceRef
        val first = ConnectivityController(primary, 0)
        val network = b.networkTracker as NetworkRef
        val second = ConnectivityController(network)
        val secondary = b.secondaryTracker as Parcel
        val list = CollectionUtils.toArrayList(
            arrayOf<ConstraintController>(first, second, ConnectivityController(secondary, 2))
        )
        if (Build.VERSION.SDK_INT >= 28) {
            val context = b.context as Context
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            list.add(NetworkCapabilityController(manager))
        } else {
            list.addAll(
                CollectionUtils.toList(
                    arrayOf<TrackedConstraint>(
                        ConnectivityFlowSource(Objects.requireNonNull(service), 0),
                        ConnectivityFlowSource(service, 1),
                        ServiceStateConstraint(service),
                        ServiceFlagConstraint(service)
                    )
                ) as Collection<ConstraintController>
            )
        }
        // value is set only once the list is complete, so combineFlows sees every controller in
        // the order added here.
        value = list
    }

    /**
     * Type 11: l_3 later releases this holder's engine, and requireNonNull makes a null holder
     * fail here instead of there.
     */
    constructor(lf: ContextHolder) : this(11, Objects.requireNonNull(lf))

    constructor(i: Int) : this(6, IntArrayState.of(IntArray(i)))

    /**
     * The Byte argument only separates this overload from the one-Int constructor, and type
     * becomes i. Only 10 (a HashMap for getOrCreateReference) and 4 (a LinkedHashMap for
     * addInitializer) get a map; any other i leaves value null.
     */
    constructor(i: Int, b: Byte) : this(i, null) {
        when (i) {
            10 -> value = HashMap<Any, Any>()
            4 -> value = LinkedHashMap<Any, Any>()
        }
    }

    companion object {
        @JvmStatic
        fun watchNetwork(context: Context): MultiFactory {
            val manager = context.getSystemService("connectivity") as ConnectivityManager?
            val factory = MultiFactory(0, 0.toByte())
            if (manager != null) {
                val callback = NetworkWatcher(factory)
                try {
                    manager.registerDefaultNetworkCallback(callback)
                    return factory
                } catch (e: RuntimeException) {
                    synchronized(MultiFactory::class.java) {
                        factory.value = null
                        return factory
                    }
                }
            }
            return factory
        }
    }

    /**
     * Needs a type 4 instance. Each class may be added once: a repeat goes to
     * Errors.illegalArgument and leaves the first initializer in place. For example, adding A,
     * then B, then A again keeps A and B in that order.
     */
    fun addInitializer(kc: KClass<*>, function: Function1<*, *>) {
        @Suppress("UNCHECKED_CAST") val map = value as LinkedHashMap<Any?, Any?>
        if (!map.containsKey(kc)) {
            map[kc] = ViewModelInitializer(kc, function)
            return
        }
        Errors.illegalArgument(
            Strings.concat("A `initializer` with the same `clazz` has already been added: ", kc.w(), ".")
        )
    }

    override fun b_3(): Any {
        return ViewModelWrapper((value as ClientRequest).app as Application)
    }

    override fun c(m: Payload): Any? {
        @Suppress("UNCHECKED_CAST")
        return (value as Function1<Any?, Any?>).invoke(m)
    }

    override fun d(input: zzfjf): zzddj {
        return (value as ViewModelFactoryHolder).create(input)
    }

    /**
     * A size that is already a CornerSizeOffset is returned as is, so offsets do not stack. Any
     * other size is wrapped with the negated inset, e.g. an inset of 4 gives an offset of -4.
     */
    fun offsetCornerSize(size: CornerSize): CornerSize {
        if (size is CornerSizeOffset) return size
        return OffsetCornerSize(-(value as ShapeSource).inset(), size)
    }

    /**
     * Rewrites only a task that failed without being canceled and whose exception is an
     * AppSetIdException. Codes 43001, 43002, 43003 and 17 retry through the fallback holder, while
     * 43000 and 15 become failed tasks with the messages below. Every other code, and every
     * successful or canceled task, returns m unchanged.
     */
    override fun g(m: TaskResult): Any? {
        with(value as SetBuilderImpl) {
            if (!m.succeeded() && !m.canceled) {
                val e = m.exception()
                if (e is AppSetIdException) {
                    val errorCode = e.status.code
                    if (errorCode == 43001 || errorCode == 43002 || errorCode == 43003 || errorCode == 17) {
                        return (fallback as TaskHolder).fetch()
                    } else if (errorCode == 43000) {
                        return TaskFactory.failed(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                    } else if (errorCode == 15) {
                        return TaskFactory.failed(Exception("The operation to get app set ID timed out. Please try again later."))
                    }
                }
            }
        }
        return m
    }

    /**
     * Reads the Context from the provider on each call and returns its package name. A null name
     * goes to NullChecks.fail, and null is returned only if that call returns.
     */
    override fun get(): Any? {
        val packageName: String? = ((value as Provider<*>).get() as Context).packageName
        if (packageName != null) {
            return packageName
        }
        NullChecks.fail("Cannot return null from a non-@Nullable @Provides method")
        return null
    }

    /**
     * Copies the initializers out in the LinkedHashMap's insertion order, so the set follows the
     * order of the addInitializer calls.
     */
    fun createInitializerSet(): InitializerSet {
        @Suppress("UNCHECKED_CAST")
        val collection = (value as LinkedHashMap<Any?, ViewModelInitializer>).values
        val initializers = collection.toTypedArray()
        return InitializerSet(*initializers)
    }

    /**
     * A ContinuationState whose label has the sign bit set is reused with the bit cleared, e.g.
     * Int.MIN_VALUE + 1 becomes 1; any other continuation gets a new state. Label 0 moves to 1
     * before sending, so a resume enters the second branch and ends in IllegalBranchException
     * instead of sending again. Any other label means resume came before invoke.
     */
    fun dispatchSuspend(item: FlowItem, continuation: ContinuationCallback) {
        val state: ContinuationState
        if (continuation is ContinuationState && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            state = continuation
        } else {
            state = ContinuationState(this, continuation)
        }
        val o = state.result
        when (state.label) {
            0 -> {
                Default.throwOnFailure(o)
                val target = value as SuspendTarget
                state.label = 1
                target.send(item, state)
            }

            1 -> {
                Default.throwOnFailure(o)
                throw IllegalBranchException(0.toByte())
            }

            else -> Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * For each action, a listener keyed in jsonListeners takes the JSON as is; otherwise a
     * listener in mapListeners gets it flattened, top-level keys only, into a string map via
     * optString. Actions with null data, or whose key has neither listener, are skipped, and the
     * spec itself is returned.
     */
    override fun l(o: Any?): Any? {
        val ll = o as NotificationSpec
        with(value as NotificationActionHolder) {
            val d = this.registry
            @Suppress("UNCHECKED_CAST")
            (ll.payload.actions as ArrayList<NotificationAction>).forEach {
                val a = d.jsonListeners
                val key = it.key
                val json = it.data
                if (a.containsKey(key) && json != null) {
                    (a[key] as zzcsz).c(json)
                } else {
                    val b = d.mapListeners
                    if (b.containsKey(key) && json != null) {
                        val listener = b[key] as zzcsy
                        val map = HashMap<String, String>()
                        json.keys().forEach { key ->
                            val value = json.optString(key)
                            if (value != null) {
                                map[key] = value
                            }
                        }
                        listener.a(map)
                    }
                }
            }
        }
        return ll
    }

    /**
     * Keeps the controllers whose c accepts workItem. It then maps each, in list order, to the
     * flow b gives for the item's requirements and combines those flows into one.
     */
    fun combineFlows(workItem: WorkItem): Flow<*> {
        @Suppress("UNCHECKED_CAST") var list = value as List<ConstraintController>
        list = list.filter { it.c(workItem) }
        @Suppress("UNCHECKED_CAST")
        return MultiFlow.wrap(
            CombineFlowBuilder(
                1, (ListUtils.toList(list.map { it.b(workItem.requirements) }) as Collection<Flow<*>>).toTypedArray()
            )
        )
    }

    /**
     * Needs a type 10 instance. Because the method is synchronized on this instance, concurrent
     * callers asking for the same key get the same AtomicReference, created empty on the first
     * request.
     */
    @Synchronized
    fun getOrCreateReference(s: String): AtomicReference<Any?>? {
        @Suppress("UNCHECKED_CAST")
        with(value as HashMap<String, AtomicReference<Any?>>) {
            if (!containsKey(s)) {
                this[s] = AtomicReference()
            }
            return this[s]
        }
    }

    /**
     * Network failures resume the pending continuation with a failure wrapping e, instead of
     * throwing here.
     */
    override fun onFailure(call: Call, e: IOException) {
        (value as PendingContinuation).resumeWith(
            Default.failure(e)
        )
    }

    override fun onResponse(call: Call, response: Response) {
        (value as PendingContinuation).resume(response, CancellationHook.INSTANCE)
    }

    override fun q(e: Exception) {
        with(value as ViewModelProviderHolder) {
            // Throwing InterruptedException clears the thread's interrupt flag. Setting the flag
            // again before reporting lets code further up the stack still see the interrupt.
            if (e is InterruptedException) Thread.currentThread().interrupt()
            (reporter as ErrorReporter).report(2025, -1L, e)
        }
    }

    override fun s(o: Any?) {
        (value as EmitterHolder).sink.deliver(o as NotificationSpec)
    }

    /**
     * Pauses both timer tasks under the timer's lock. A live task is cancelled and its time left
     * is kept, e.g. a deadline of 5000 with the clock at 3200 stores 1800. An absent or already
     * cancelled task stores -1, and pausing twice does nothing.
     */
    override fun s0() {
        with((value as PlaybackHolder).timer) {
            synchronized(this) {
                if (paused) {
                } else {
                    if (firstTask == null || firstTask.isCancelled) {
                        firstRemaining = -1L
                    } else {
                        firstTask.cancel(false)
                        firstRemaining = firstDeadline - clock.now()
                    }
                    if (secondTask == null || secondTask.isCancelled) {
                        secondRemaining = -1L
                    } else {
                        secondTask.cancel(false)
                        secondRemaining = secondDeadline - clock.now()
                    }
                    paused = true
                }
            }
        }
    }

    /**
     * Resumes under the same lock as s0. A task is rescheduled only if it exists, is cancelled and
     * has more than 0 time left, so slots that s0 marked -1 stay idle. Calling this while not
     * paused does nothing.
     */
    override fun z0() {
        with((value as PlaybackHolder).timer) {
            synchronized(this) {
                if (paused) {
                    if (firstTask != null && (firstRemaining > 0L) && firstTask.isCancelled) scheduleFirst(firstRemaining)
                    if (secondTask != null && (secondRemaining > 0L) && secondTask.isCancelled) scheduleSecond(secondRemaining)
                    paused = false
                }
            }
        }
    }

    override fun t(e: Throwable) {
    }

    /**
     * Type 11 releases the ContextHolder's engine, 12 passes o to the EventChannel, and any other
     * type hands the ActionHolder's target and signal to o.
     */
    override fun l_3(o: Any?) {
        when (type) {
            11 -> {
                o as zzbuz
                Logger.log("Releasing engine reference.")
                (value as ContextHolder).engine.release()
            }
            12 -> (value as EventChannel).accept(o as zzbuz)
            else -> {
                with(value as ActionHolder) {
                    (o as zzfqw).a(this.target, this.signal as Signal)
                }
            }
        }
    }
}
