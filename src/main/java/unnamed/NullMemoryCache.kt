/*
 * One class serves many unrelated callback and interface roles. `kind` records the role the
 * constructor chose, and `value` holds the object that role works on. Most methods cast `value`
 * straight to the type their role expects, so calling a method on an instance built for another
 * role ends in a ClassCastException. Only `V`, `c0`, `d` and `n` branch on `kind`; the rest assume
 * one shape of `value`. Constructors are the only place `kind` is set, and most of them also fill
 * `value`. The companion keeps one shared kind-0 instance behind a class-level lock.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Build
import android.os.DeadObjectException
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.core.view.MenuProvider
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.constraints.controllers.ConstraintController

import coil3.Image
import coil3.memory.StrongMemoryCache
import coil3.target.Target

import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.internal.ads.zzajb
import com.google.android.gms.internal.ads.zzbsm
import com.google.android.gms.internal.ads.zzcer
import com.google.android.gms.internal.ads.zzco
import com.google.android.gms.internal.ads.zzefx
import com.google.android.gms.internal.ads.zzfwf
import com.google.android.gms.internal.ads.zzgzl
import com.google.android.gms.internal.ads.zzikp
import com.google.android.gms.internal.ads.zzml
import com.google.android.gms.internal.ads.zzmq
import com.google.android.gms.internal.ads.zzso
import com.google.common.util.concurrent.ListenableFuture
import com.journeyapps.barcodescanner.RotationCallback

import dev.pribevia.v2box.R
import dev.pribevia.v2box.ui.configs.ConfigsFragment

import io.github.g00fy2.quickie.QRScannerActivity

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ModuleClassResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass

import kotlinx.coroutines.flow.Flow

/**
 * The roles share one object. The constructor overload decides which methods are usable, because
 * each method reads `value` as one specific type.
 */
class NullMemoryCache : BaseGmsClient.ConnectionProgressReportCallbacks, RotationCallback, MenuBuilder.Callback,
    FutureCallback<Any?>, StrongMemoryCache, Target, JavaClassFinder, ModuleClassResolver, SQLiteDriver, zzajb,
    zzfwf<Any?>, BaseGmsClient.BaseConnectionCallbacks, zzcer, zzgzl<Any?>, zzmq, zzefx {

    // Selects which of the merged callback roles this instance serves.
    @JvmField
    val kind: Int

    // The role-specific target the callbacks act on.
    @JvmField
    var value: Any? = null

    /**
     * Builds the constraint-controller list that `track` later reads. The list holds three
     * controllers from the trackers in `la`, plus network controllers that depend on the API
     * level.
     */
    constructor(la: la0) {
        this.kind = 19
        val tag = n83.a
        val primaryTracker = la.Z as j40
        val networkTracker = la.s0 as ur1
        val first = ak(primaryTracker, 0)
        val stateTracker = la.r0 as bk
        val second = ak(stateTracker)
        val secondaryTracker = la.t0 as j40
        val list = yy.f0(arrayOf<ConstraintController<*>>(first, second, ak(secondaryTracker, 4)))
        // From API 28 on, a single controller built on the system ConnectivityManager covers the
        // network. Older levels add four controllers that all wrap the same network tracker.
        if (Build.VERSION.SDK_INT >= 28) {
            val context = la.Y as Context
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            list.add(rr1(manager))
        } else {
            list.addAll(
                yy.d0(
                    arrayOf<nj>(
                        ak(Objects.requireNonNull(networkTracker), 2), ak(networkTracker, 3),
                        pr1(networkTracker), or1(networkTracker)
                    )
                ) as Collection<ConstraintController<*>>
            )
        }
        // The list stays mutable, and `track` casts it back to ArrayList.
        this.value = list
    }

    /**
     * Kind 0 wraps a process-wide `ay3` stored in `ay3.r0`. It is created on first use, so every
     * kind-0 instance shares it. This constructor takes no lock itself; `getInstance` calls it
     * under the class lock.
     */
    constructor(context: Context) {
        this.kind = 0
        if (ay3.r0 == null) {
            ay3.r0 = ay3(context, 16)
        }
        this.value = ay3.r0
        ud5.o(context)
    }

    constructor(client: pj) {
        this.kind = 1
        Objects.requireNonNull(client)
        this.value = client
    }

    /**
     * The Char parameter only tells this overload apart from the others. `value` stays null.
     */
    constructor(kind: Int, char: Char) {
        this.kind = kind
    }

    /**
     * The Byte parameter only selects this overload. Kind 10 looks up the cropping quirk, and kind
     * 20 starts an empty thread-safe list. Every other kind gets the LinkedHashMap that `putAll`
     * writes into.
     */
    constructor(kind: Int, byte: Byte) {
        this.kind = kind
        when (kind) {
            10 -> {
                this.value = ee0.a.b(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
            }
            20 -> {
                this.value = CopyOnWriteArrayList<Any?>()
            }
            else -> {
                this.value = LinkedHashMap<Any, Any>()
            }
        }
    }

    constructor(kind: Int, any: Any?) {
        this.kind = kind
        this.value = any
    }

    constructor(af4: af4) {
        this.kind = 28
        val na: ye4 = af4.V
        this.value = e84(af4.g as zzikp, af4.U as zzikp, bg4(na, 18), af4.W as zzikp, af4.u as zzikp, 9)
    }

    /**
     * Kind 26 keeps only the future. `g` and `l` remove that same future from `l94.l` once it
     * completes.
     */
    constructor(owner: l94, listenableFuture: ListenableFuture<*>) {
        this.kind = 26
        this.value = listenableFuture
    }

    constructor(supportSQLiteOpenHelper: SupportSQLiteOpenHelper) {
        this.kind = 16
        this.value = supportSQLiteOpenHelper
    }

    /**
     * Kind 18 starts a counter at zero. The `xg2` argument is not kept.
     */
    constructor(xg2: xg2) {
        this.kind = 18
        this.value = AtomicInteger(0)
    }

    constructor(n34: n34) {
        this.kind = 24
        Objects.requireNonNull(n34)
        this.value = n34
    }

    /**
     * Kind 14 stores a new `b0` built around the given block, not the block itself.
     */
    constructor(str: String, block: b0) {
        this.kind = 14
        this.value = b0(9, block)
    }

    /**
     * Kind 11 wraps a new IntArray of the requested size in `do2`, which `collect` delegates to.
     */
    constructor(int: Int) {
        this.kind = 11
        this.value = do2(IntArray(int))
    }

    companion object {
        @JvmField
        var instance: NullMemoryCache? = null

        /**
         * This is the same class lock `clearScopedGpid` uses, so creating the shared instance and
         * clearing its keys never overlap. Repeated calls return the first instance created.
         */
        @JvmStatic
        fun getInstance(context: Context): NullMemoryCache {
            synchronized(NullMemoryCache::class.java) {
                if (instance == null) {
                    instance = NullMemoryCache(context)
                }
                return instance!!
            }
        }

        @JvmStatic
        fun ofSingleChar(text: String?): NullMemoryCache {
            // Only a one-character string produces a state from `r66.f`. For example, "a" passes
            // the character 'a', while null, "" or "ab" all give UNINITIALIZED. The result is
            // always kind 29.
            val state = if (!TextUtils.isEmpty(text) && text!!.length <= 1) r66.f(text[0]) else w66.UNINITIALIZED
            return NullMemoryCache(29, state)
        }
    }

    /**
     * Needs `value` to be a `tc4`. It first prepares and builds an audio sink, then builds the
     * audio renderer on that sink, then builds the video renderer. The returned array holds the
     * audio renderer first and the video renderer second.
     */
    fun buildRenderers(handler: Handler?, videoListener: z66?, audioListener: z66?): Array<zzml> {
        val factory = value as tc4
        val defaultSelector = id6.s0
        val context: Context? = factory.X
        val sinkBuilder = zg6(context)
        zk1.M(!sinkBuilder.c)
        // The builder's `c` flag is checked and then set, which marks this builder as used by this
        // call.
        sinkBuilder.c = true
        if (sinkBuilder.f == null) {
            val processors = arrayOf<zzco>()
            sinkBuilder.f = nr3(processors)
        }
        val existingCapabilities = sinkBuilder.e
        val existingProvider = sinkBuilder.g
        // Defaults are filled in and a new capabilities object is built only when none exists.
        // Otherwise the provider and `d` fields are only checked, not filled.
        if (existingCapabilities == null) {
            if (existingProvider == null) {
                sinkBuilder.g = xg6(context)
            }
            if (sinkBuilder.d == null) {
                sinkBuilder.d = zzso.U
            }
            val config = dq4()
            var fallback: ff6? = null
            // Trace for a null context: `X` is null, `Y` first takes `ff6.c`, and `fallback`
            // becomes `sinkBuilder.b`. Because `appContext` is then null, `Y` ends up as
            // `sinkBuilder.b`. With a non-null context whose application context is also null, `Y`
            // ends up null.
            config.X = context?.applicationContext
            if (context == null) {
                config.Y = ff6.c
            }
            if (context == null) {
                fallback = sinkBuilder.b
            }
            val appContext = config.X as Context?
            if (appContext == null) {
                config.Y = fallback
            }
            config.Z = sinkBuilder.g
            // Falls back to a provider built from the application context when the builder had
            // none.
            if (config.Z == null) {
                config.Z = xg6(appContext)
            }
            sinkBuilder.e = ug6(config)
        } else {
            zk1.M(existingProvider == null)
            zk1.M(sinkBuilder.d == null)
        }
        val sink = dh6(sinkBuilder)
        val adapterFactory = ox3(context, false)
        val audioRenderer = com.google.android.gms.internal.ads.x9(context, adapterFactory, handler, audioListener, sink)
        val videoBuilder = pb3()
        videoBuilder.Y = context
        videoBuilder.Z = id6.s0
        videoBuilder.r0 = ox3(context, false)
        videoBuilder.Z = defaultSelector
        videoBuilder.s0 = handler
        videoBuilder.t0 = videoListener
        zk1.M(!videoBuilder.X)
        // The handler and the video listener are checked as a pair: both must be null or both must
        // be set.
        val builderHandler = videoBuilder.s0 as Handler?
        zk1.M(
            builderHandler == null && (videoBuilder.t0 as z66?) == null ||
                builderHandler != null && (videoBuilder.t0 as z66?) != null
        )
        videoBuilder.X = true
        return arrayOf<zzml>(audioRenderer, qe3(videoBuilder))
    }

    /**
     * Needs the kind-0 `ay3`. It removes two stored keys while holding the class lock, so it
     * cannot run while `getInstance` is creating the shared instance.
     */
    fun clearScopedGpid() {
        synchronized(NullMemoryCache::class.java) {
            val ay3 = this.value as ay3
            ay3.w("vendor_scoped_gpid_v2_id")
            ay3.w("vendor_scoped_gpid_v2_creation_time")
        }
    }

    /**
     * Runs when the connection comes up. It fetches the service from the client while holding the
     * `vm.r0` lock. On DeadObjectException it logs and calls `H()`. In every case it ends by
     * waking all threads waiting on that lock, so a waiting caller is released whether or not a
     * service was obtained.
     */
    override fun T() {
        val vm = value as vm1
        synchronized(vm.r0) {
            try {
                val client: pj? = vm.s0 as lw3?
                if (client != null) {
                    vm.u0 = client.v() as nw3?
                }
            } catch (e: DeadObjectException) {
                le1.r0("Unable to obtain a cache service instance.", e)
                (value as vm1).H()
            }
            ((value as vm1).r0 as java.lang.Object).notifyAll()
        }
    }

    /**
     * Kind 5 sends a timeout to the request as an error through `d`. Any other failure completes
     * the request through `b` with an empty list. All other kinds close the stored `d01` on
     * failure.
     */
    override fun V(e: Throwable) {
        when (kind) {
            5 -> {
                val isTimeout = e is TimeoutException
                val request = value as ro
                if (isTimeout) {
                    request.d(e)
                } else {
                    request.b(Collections.EMPTY_LIST)
                }
            }
            else -> (value as d01).close()
        }
    }

    /**
     * The memory-cache role keeps no size state, so trimming does nothing, `clear` does nothing,
     * `e` reports 0, and lookups miss.
     */
    override fun a(size: Long) {}

    /**
     * Kind 24 success callback. The result is only cast, and the engine held by the stored `n34`
     * is released.
     */
    override fun c(o: Any?) {
        o as zzbsm?
        le1.d0("Releasing engine reference.")
        (value as n34).s0.r()
    }

    /**
     * Kind 3 ignores this call. For a Toolbar, registered menu providers are notified only when
     * there is no presenter or its `j()` returns false. After that, any callback set in `f1` is
     * always forwarded the menu.
     */
    override fun c0(menu: xl1?) {
        when (kind) {
            3 -> return
            else -> {
                val toolbar = value as Toolbar
                val presenter = toolbar.r0.K0
                if (presenter == null || !presenter.j()) {
                    for (provider in toolbar.X0.Y as CopyOnWriteArrayList<MenuProvider>) {
                        provider.d(menu)
                    }
                }
                val callback = toolbar.f1
                callback?.c0(menu)
            }
        }
    }

    override fun clear() {}

    /**
     * Kind 5 hands the request a copy of the result list, so later changes to the source list do
     * not reach it. Other kinds only cast the result.
     */
    override fun d(result: Any?) {
        when (kind) {
            5 -> {
                val list = result as List<*>
                val copy = ArrayList(list)
                (value as ro).b(copy)
            }
            else -> {
                result as Void?
            }
        }
    }

    override fun e(): Long {
        return 0L
    }

    /**
     * Elapsed time is measured against the wall clock. For example, a start of 1000 and a current
     * time of 1250 report 250 along with the code.
     */
    override fun f(startMillis: Long, code: Int) {
        val elapsed = System.currentTimeMillis() - startMillis
        (value as lb5).b(elapsed, code)
    }

    /**
     * Completion in either direction, success here or failure in `l`, removes the stored future
     * from `l94.l`.
     */
    override fun g(result: Any?) {
        result as Void?
        l94.l.remove(value as ListenableFuture<*>)
    }

    /**
     * Always a miss, whatever `k` has stored through the `mg4` delegate.
     */
    override fun h(key: ul1): vl1? {
        return null
    }

    override fun i(fqName: hs0) {}

    override fun j(fqName: hs0): j92 {
        return j92(fqName)
    }

    /**
     * Writes are passed on to the `mg4` held in `value`.
     */
    override fun k(key: ul1, image: Image, extras: Map<String, Any>, size: Long) {
        (value as mg4).m(key, image, extras, size)
    }

    override fun l(t: Throwable) {
        l94.l.remove(value as ListenableFuture<*>)
    }

    /**
     * Builds a class name from the class id, then loads it through the stored ClassLoader without
     * running static initializers. If the class cannot be found, the result is null instead of an
     * exception.
     */
    override fun m(request: c41): z82? {
        val classId = request.a
        val packageName = classId.a
        var className = jp2.X(classId.b.a.a, '.', '$')
        // Unless the package's `c()` check holds, the package text and a dot are put in front of
        // the name. For example, package p.q and name N give p.q.N.
        if (!packageName.a.c()) {
            className = packageName.a.a + "." + className
        }
        val loader = value as ClassLoader?
        var found: Class<*>? = null
        try {
            found = Class.forName(className, false, loader)
        } catch (e: ClassNotFoundException) {
            // Not loadable here: report no class.
        }
        if (found != null) {
            return z82(found)
        }
        return null
    }

    /**
     * Kind 3 handles the two sort menu items. Each one updates the label, saves SORT_BY_PING in
     * CONFIGS_SETTINGS with `apply` (which writes asynchronously), then calls `w20.g`. Any other
     * item, and any other kind, returns false, leaving the event unhandled.
     */
    override fun n(menu: xl1?, item: MenuItem?): Boolean {
        when (kind) {
            3 -> {
                val fragment = value as ConfigsFragment
                val itemId = item!!.itemId
                if (itemId == R.id.sortByCreatedAtMenuItem) {
                    fragment.U().D0.setText(fragment.n(R.string.txt_configFragment_createdAt))
                    val editor: SharedPreferences.Editor =
                        fragment.M().getSharedPreferences("CONFIGS_SETTINGS", 0).edit()
                    editor.putBoolean("SORT_BY_PING", false)
                    editor.apply()
                    w20.g(fragment.W(), null, false, null, 31)
                } else {
                    if (itemId != R.id.sortByPingMenuItem) {
                        return false
                    }
                    fragment.U().D0.setText(fragment.n(R.string.txt_configFragment_ping))
                    val editor: SharedPreferences.Editor =
                        fragment.M().getSharedPreferences("CONFIGS_SETTINGS", 0).edit()
                    editor.putBoolean("SORT_BY_PING", true)
                    editor.apply()
                    w20.g(fragment.W(), null, false, null, 31)
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * The file name plays no part. The connection always wraps `x0()` of the stored helper.
     */
    override fun o(fileName: String): SQLiteConnection {
        return iq2((value as SupportSQLiteOpenHelper).x0())
    }

    /**
     * Clears the cached service under the same lock `T` uses, and wakes waiters so none of them
     * keep waiting on a suspended connection.
     */
    override fun onConnectionSuspended(cause: Int) {
        val vm = value as vm1
        synchronized(vm.r0) {
            vm.u0 = null
            (vm.r0 as java.lang.Object).notifyAll()
        }
    }

    /**
     * A result whose `Y` is 0 counts as success and calls `b` on the client with `u()`. Any other
     * value goes to the connection-failed listener when one is set; otherwise it is dropped.
     */
    override fun p(result: l30) {
        val success = result.Y == 0
        val client = value as pj
        if (success) {
            client.b(null, client.u())
            return
        }
        val listener: BaseGmsClient.BaseOnConnectionFailedListener? = client.D0
        listener?.onConnectionFailed(result)
    }

    /**
     * Uses the same elapsed-time calculation as `f`, but passes the code first and the elapsed
     * time second.
     */
    override fun q(startMillis: Long, message: String?, code: Int) {
        val elapsed = System.currentTimeMillis() - startMillis
        (value as lb5).e(code, elapsed, null, null, message)
    }

    /**
     * A null resolver leads to a call to `w21.r` and then a NullPointerException, so the lookup
     * never goes ahead without a resolver.
     */
    override fun r(javaClass: JavaClass): ClassDescriptor? {
        val resolver = value as x53?
        if (resolver == null) {
            w21.r("resolver")
            throw NullPointerException()
        }
        return resolver.A(javaClass)
    }

    override fun s(key: ul1): Boolean {
        return false
    }

    /**
     * Coil target role for the QR scanner. It turns the image into a bitmap and starts a scan job
     * with the activity's formats, the bitmap, and references to its onSuccess and onFailure
     * methods.
     */
    override fun t(image: Image) {
        val width = image.width
        val height = image.f()
        val isBitmapImage = image is wk
        var config: Bitmap.Config?
        if (isBitmapImage) {
            config = (image as wk).a.config
        } else {
            config = null
        }
        // Images that are not bitmap-backed, or that have no config, are drawn as ARGB_8888.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888
        }
        var bitmap: Bitmap? = if (isBitmapImage) (image as wk).a else null
        // The wrapped bitmap is reused only if it matches the image's reported width, height and
        // config. For example, a 100x100 RGB_565 `wk` reporting 100x100 is reused as it is. The
        // `!!` is reached only when `isBitmapImage` is true, because the first test
        // short-circuits.
        if (!isBitmapImage || bitmap!!.width != width || bitmap.height != height || bitmap.config != config) {
            bitmap = Bitmap.createBitmap(width, height, config)
            image.b(Canvas(bitmap))
        }
        val activity = value as QRScannerActivity
        val formats = activity.S0
        val onSuccess = w6(1, activity, QRScannerActivity::class.java, "onSuccess", "onSuccess(Ljava/lang/String;)V", 0, 0, 22)
        val onFailure = w6(1, activity, QRScannerActivity::class.java, "onFailure", "onFailure(Ljava/lang/Throwable;)V", 0, 0, 23)
        ss3.R(u60.a(jg0.a), null, null, xk(formats, bitmap, onSuccess, onFailure, null), 3)
    }

    /**
     * Needs the kind-11 `do2`.
     */
    suspend fun collect(collector: ew2): Nothing {
        (value as do2).a(collector)
    }

    fun refresh() {
        (value as rs0).x0.R()
    }

    /**
     * Needs the LinkedHashMap from the Byte constructor. Null values, the listed scalars, String,
     * and boxed arrays are stored unchanged. Primitive arrays are copied into boxed arrays, so an
     * IntArray [1, 2] is stored as an Array<Int?> [1, 2].
     */
    fun putAll(values: HashMap<*, *>) {
        for (entry in values.entries) {
            val key = entry.key as String
            var entryValue: Any? = entry.value
            val target = value as LinkedHashMap<String, Any?>
            if (entryValue == null) {
                entryValue = null
            } else {
                val type: KClass<*> = entryValue::class
                if (type != Boolean::class && type != Byte::class && type != Int::class &&
                    type != Long::class && type != Float::class && type != Double::class &&
                    type != String::class && type != Array<Boolean>::class &&
                    type != Array<Byte>::class && type != Array<Int>::class &&
                    type != Array<Long>::class && type != Array<Float>::class &&
                    type != Array<Double>::class && type != Array<String>::class
                ) {
                    // Primitive arrays are stored as boxed arrays.
                    val boxed: Array<*>
                    if (type == BooleanArray::class) {
                        val primitives = entryValue as BooleanArray
                        val length = primitives.size
                        val result = arrayOfNulls<Boolean>(length)
                        boxed = result
                        for (i in 0 until length) {
                            result[i] = primitives[i]
                        }
                    } else if (type == ByteArray::class) {
                        val primitives = entryValue as ByteArray
                        val length = primitives.size
                        val result = arrayOfNulls<Byte>(length)
                        boxed = result
                        for (i in 0 until length) {
                            result[i] = primitives[i]
                        }
                    } else if (type == IntArray::class) {
                        val primitives = entryValue as IntArray
                        val length = primitives.size
                        val result = arrayOfNulls<Int>(length)
                        boxed = result
                        for (i in 0 until length) {
                            result[i] = primitives[i]
                        }
                    } else if (type == LongArray::class) {
                        val primitives = entryValue as LongArray
                        val length = primitives.size
                        val result = arrayOfNulls<Long>(length)
                        boxed = result
                        for (i in 0 until length) {
                            result[i] = primitives[i]
                        }
                    } else if (type == FloatArray::class) {
                        val primitives = entryValue as FloatArray
                        val length = primitives.size
                        val result = arrayOfNulls<Float>(length)
                        boxed = result
                        for (i in 0 until length) {
                            result[i] = primitives[i]
                        }
                    } else {
                        if (type != DoubleArray::class) {
                            // On an unsupported type, the method calls `zg2.o` and returns at
                            // once. Entries already written stay in the map, and the remaining
                            // ones are skipped; the HashMap's iteration order decides which those
                            // are.
                            zg2.o("Key ", key, " has invalid type ", type)
                            return
                        }
                        val primitives = entryValue as DoubleArray
                        val length = primitives.size
                        val result = arrayOfNulls<Double>(length)
                        boxed = result
                        for (i in 0 until length) {
                            result[i] = primitives[i]
                        }
                    }
                    entryValue = boxed
                }
            }
            target.put(key, entryValue)
        }
    }

    /**
     * Needs the kind-19 controller list. It keeps the controllers for which `c(spec)` holds, takes
     * `b(spec.j)` from each one kept, and passes the resulting flows to `xa3.g` to combine them
     * into one.
     */
    fun track(spec: o93): Flow<*> {
        val controllers = value as ArrayList<ConstraintController<*>>
        val active = controllers.filter { it.c(spec) }
        val flows = active.map { it.b(spec.j) }.toList().toTypedArray()
        return xa3.g(r40(1, flows))
    }
}
