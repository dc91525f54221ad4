/*
 * Runs one of fourteen coroutine bodies chosen by caseIndex, each written as a resumable state
 * machine over the label field. A caller invokes the object with a scope and a continuation.
 * invoke builds a fresh copy through create, which casts the captured argument to the type that
 * case expects, and then runs invokeSuspend on that copy. Each body stores the next label before
 * any suspending call and returns COROUTINE_SUSPENDED when that call suspends, so a later resume
 * re-enters invokeSuspend at the step after it. Cases act on screens, view models, workers and
 * session subscribers, and the last also copies bundled geo data files to storage.
 */
package unnamed

import android.util.Log
import androidx.work.impl.workers.ConstraintTrackingWorker
import coil3.target.ImageViewTarget
import com.google.firebase.sessions.api.SessionSubscriber
import dev.pribevia.v2box.ui.UserAssetActivity
import dev.pribevia.v2box.ui.chain.ChainServerActivity
import dev.pribevia.v2box.ui.home.HomeFragment
import dev.pribevia.v2box.ui.settings.SettingFragment
import java.io.File
import java.io.FileOutputStream
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** Several coroutine bodies in one class; [caseIndex] selects which one runs. */
class SuspendTask(val capturedArg: Any?, continuation: Continuation<Any?>?, val caseIndex: Int) :
    ks2(2, continuation),
    Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 starts a body from the top, 1 (or 2 in case 2)
     * continues after the suspending call that set it, and any other value reaches the branch that
     * reports a resume before invoke.
     */
    var label = 0

    /**
     * Makes a new instance for the same case with label back at 0, casting capturedArg to the type
     * that case needs. A mismatched argument throws ClassCastException, and any caseIndex outside
     * 0 to 12 is treated as 13. The value argument is not read.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            0 -> SuspendTask(capturedArg as ChainServerActivity, continuation, 0)
            1 -> SuspendTask(capturedArg as ServerGroupAdapter, continuation, 1)
            2 -> SuspendTask(capturedArg as ServerListViewModel, continuation, 2)
            3 -> SuspendTask(capturedArg as ConstraintTrackingWorker, continuation, 3)
            4 -> SuspendTask(capturedArg as fq0, continuation, 4)
            5 -> SuspendTask(capturedArg as HomeFragment, continuation, 5)
            6 -> SuspendTask(capturedArg as a31, continuation, 6)
            7 -> SuspendTask(capturedArg as vk1, continuation, 7)
            8 -> SuspendTask(capturedArg as cz, continuation, 8)
            9 -> SuspendTask(capturedArg as hj2, continuation, 9)
            10 -> SuspendTask(capturedArg as String, continuation, 10)
            11 -> SuspendTask(capturedArg as SettingFragment, continuation, 11)
            12 -> SuspendTask(capturedArg as nx2, continuation, 12)
            else -> SuspendTask(capturedArg as UserAssetActivity, continuation, 13)
        }
    }

    /**
     * p1 must be a CoroutineScope and p2 a Continuation, or the casts throw. Running the copy from
     * create leaves this object's label untouched, so the same instance can be invoked again.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
        if (caseIndex == 0) {
            // This body never completes normally
            task.invokeSuspend(Unit)
            // Whatever invokeSuspend returned for case 0 is dropped, and the caller is told the
            // body suspended.
            return COROUTINE_SUSPENDED
        }
        return task.invokeSuspend(Unit)
    }

    /**
     * Dispatches first on caseIndex and then on label. A return of COROUTINE_SUSPENDED means the
     * body will be resumed here later, with the awaited value in result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val it = capturedArg as ChainServerActivity
                val lazyViewModel = it.viewModelLazy
                when (label) {
                    0 -> {
                        wk1.C(result)
                        // Both reloads are started before collection begins. The
                        // ConfigsStateCollector is bound to the activity, so each emitted state is
                        // handled by that screen.
                        lazyViewModel.value.reloadConfigs()
                        lazyViewModel.value.loadSubscriptionNames()
                        val configsState = lazyViewModel.value.configsState
                        val collector = ConfigsStateCollector(2, it)
                        label = 1
                        configsState.X.a(collector, this)
                        return COROUTINE_SUSPENDED
                    }
                    // Reaching label 1 means the configsState collection returned, and this throws
                    // gz. The body therefore ends only with an exception or by cancellation.
                    1 -> {
                        wk1.C(result)
                        throw gz(0, 0)
                    }
                    else -> {
                        // Any label not set by this body means invokeSuspend ran in an unexpected
                        // state. bk.h gets the message, and null is returned instead of a result.
                        bk.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            1 -> {
                val it = capturedArg as ServerGroupAdapter
                when (label) {
                    0 -> {
                        wk1.C(result)
                        label = 1
                        // Passes 600L to hb0.a. If that call suspends, refresh waits until the
                        // resume at label 1.
                        if (hb0.a(600L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> wk1.C(result)
                    else -> {
                        bk.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached either straight from label 0 when the call did not suspend, or after
                // resuming at label 1, so refresh runs once per run.
                it.refresh()
                return Unit
            }
            2 -> {
                val it = capturedArg as ServerListViewModel

                val query = it.eventChannel
                val uiState = it.uiState

                when (label) {
                    0 -> {
                        wk1.C(result)
                        // Three outcomes. If a ping is already running, label 1 is set and
                        // PingWaitAction is sent. If no group has any config, label 2 is set and
                        // InvalidConfigsAction(0) is sent. Otherwise startPing runs. For example,
                        // groups with config counts [0, 3] stop the loop at the second group and
                        // start pinging, while [0, 0] or an empty group list sends the
                        // invalid-configs action.
                        if (!uiState.value.pinging) {
                            val any = uiState.value.groups
                            var hasValidConfig = false
                            for (cacheGroup in any) {
                                if (cacheGroup.configs.isNotEmpty()) {
                                    hasValidConfig = true
                                    break
                                } else continue
                            }
                            if (!hasValidConfig) {
                                val action = InvalidConfigsAction(0)
                                label = 2
                                val o = query.l(action, this)
                                if (o === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            } else {
                                it.startPing()
                                return Unit
                            }
                        } else {
                            label = 1
                            val o = query.l(PingWaitAction, this)

                            if (o === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    // Labels 1 and 2 both just finish, since the value returned by the send is not
                    // used.
                    1, 2 -> wk1.C(result)
                    else -> {
                        bk.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            3 -> {
                val it = capturedArg as ConstraintTrackingWorker
                when (label) {
                    0 -> {
                        wk1.C(result)
                        label = 1
                        // Returns whatever ConstraintTrackingWorker.c returns, COROUTINE_SUSPENDED
                        // included. On resume, label 1 hands the delivered value straight back as
                        // this body's result.
                        return ConstraintTrackingWorker.c(it, this)
                    }
                    1 -> {
                        wk1.C(result)
                        return result
                    }
                    else -> {
                        bk.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            4 -> {
                val it = capturedArg as fq0
                when (label) {
                    0 -> {
                        wk1.C(result)
                        val tVar = qs1.X
                        label = 1
                        // Passes qs1.X to it.a. The body ends with Unit whether or not that call
                        // suspended.
                        if (it.a(tVar, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> wk1.C(result)
                    else -> {
                        bk.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            5 -> {
                // The Home tab's promo card; the block lives in PromoTask, which HomeFragment starts.
                when (label) {
                    0 -> {
                        wk1.C(result)
                        label = 1
                        // Runs the PromoTask block inline in a scope built from this coroutine's
                        // context. This object is passed as the block's continuation, so the
                        // block's completion resumes this body at label 1.
                        val block = PromoTask(capturedArg as HomeFragment) as Function2<Any?, Any?, Any?>
                        if (block.invoke(CoroutineScope(context), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> wk1.C(result)
                    else -> {
                        bk.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            6 -> {
                val it = capturedArg as a31
                when (label) {
                    0 -> {
                        wk1.C(result)
                        label = 1
                        if (it.a(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> wk1.C(result)
                    else -> {
                        bk.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            7 -> {
                val it = capturedArg as vk1
                when (label) {
                    0 -> {
                        wk1.C(result)
                        val source = it.a
                        label = 1
                        // Same pass-through shape as case 3: the value from source.K is returned
                        // now, or it is returned at label 1 after a suspension. Case 8 below works
                        // the same way with it.x.
                        return source.K(this)
                    }
                    1 -> {
                        wk1.C(result)
                        return result
                    }
                    else -> {
                        bk.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            8 -> {
                val it = capturedArg as cz
                when (label) {
                    0 -> {
                        wk1.C(result)
                        label = 1
                        return it.x(this)
                    }
                    1 -> {
                        wk1.C(result)
                        return result
                    }
                    else -> {
                        bk.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            9 -> {
                val it = capturedArg as hj2
                when (label) {
                    0 -> {
                        wk1.C(result)
                        val flow = it.d
                        // Collects flow it.d with a cq0 collector built from the same object. The
                        // body finishes only when that collection returns.
                        val collector = cq0(1, it)
                        label = 1
                        if (flow.a(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> wk1.C(result)
                    else -> {
                        bk.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            10 -> {
                val k: Any?
                when (label) {
                    0 -> {
                        wk1.C(result)
                        label = 1
                        // k is the awaited value, either returned directly or delivered on resume
                        // at label 1. It must be a Map whose values are SessionSubscriber
                        // instances, or the casts below throw.
                        k = yo0.a.a(this)
                        if (k === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        wk1.C(result)
                        k = result
                    }
                    else -> {
                        bk.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val it = capturedArg as String
                // Each subscriber receives a vj2 built from the captured session string, followed
                // by a debug log line. An empty map notifies nobody.
                for (value in (k as Map<*, *>).values) {
                    val subscriber = value as SessionSubscriber
                    subscriber.b(vj2(it))
                    Log.d("SessionLifecycleClient", "Notified ${uj2.CRASHLYTICS} of new session $it")
                }
                return Unit
            }
            11 -> {
                val it = capturedArg as SettingFragment
                val loaded: Any?
                when (label) {
                    0 -> {
                        wk1.C(result)
                        val dataSource = BackgroundTask(2, null, 1)
                        label = 1
                        // Runs BackgroundTask(2, null, 1) through wk1.O with v90.Z. Its result, a
                        // nullable String, becomes loaded either here or on resume.
                        loaded = wk1.O(v90.Z, dataSource, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        wk1.C(result)
                        loaded = result
                    }
                    else -> {
                        bk.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null result blanks the text and hides the title and layout with View.GONE (8).
                // A non-null value, even an empty string, shows both with View.VISIBLE (0).
                val maxDevice = loaded as String?
                it.binding.maxDeviceText.setText(maxDevice ?: "")
                val isNotNull = maxDevice != null
                it.binding.maxDeviceTitle.setVisibility(if (isNotNull) 0 else 8)
                it.binding.maxDeviceLayout.setVisibility(if (isNotNull) 0 else 8)
                return Unit
            }
            12 -> {
                val it = capturedArg as nx2
                when (label) {
                    0 -> {
                        wk1.C(result)
                        label = 1
                        if (it.f(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> wk1.C(result)
                    else -> {
                        bk.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val it = capturedArg as UserAssetActivity
                when (label) {
                    0 -> {
                        wk1.C(result)
                        val assetManager = it.assets
                        val geoFolder = ContentUtils.getGeoDir(it)
                        try {
                            // Only these three names are copied, and only when they exist at the
                            // root of the app's assets.
                            val geofilesNeed = arrayOf("geosite.dat", "geoip.dat", "geoip-only-cn-private.dat")
                            val assetFiles = assetManager.list("")
                            // A null asset listing skips copying entirely, but the body still goes
                            // on to the next step.
                            if (assetFiles != null) {
                                val selectedFiles = assetFiles.filter { it in geofilesNeed }
                                // Files already in the geo folder are skipped, so existing copies
                                // are never overwritten. For example, with geosite.dat and
                                // geoip.dat bundled and geoip.dat already present, only
                                // geosite.dat is copied.
                                val filesToCopy = selectedFiles.filterNot { File(geoFolder, it).exists() }
                                filesToCopy.forEach { fileName ->
                                    val outFile = File(geoFolder, fileName)
                                    val inputStream = assetManager.open(fileName)
                                    try {
                                        inputStream.use {
                                            val outputStream = FileOutputStream(outFile)
                                            outputStream.use {
                                                inputStream.copyTo(outputStream)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // Rethrowing ends the forEach, so files later in the list
                                        // are not tried in this pass.
                                        outFile.delete()
                                        throw e
                                    }
                                    val absolutePath = outFile.absolutePath
                                }
                            }
                        } catch (e: Exception) {
                            // Copy failures are logged; a partly written file is removed so a later run copies it again
                            Log.e("UserAssetActivity", "Failed to copy geo files", e)
                        }
                        // Runs after the copy step whether or not it failed, because copy errors
                        // are caught above. MainSuspendTask case 9 is passed to wk1.O with zi1.a,
                        // and this body resumes at label 1.
                        val cv1 = MainSuspendTask(it, null, 9)
                        label = 1
                        if (wk1.O(zi1.a, cv1, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> wk1.C(result)
                    else -> {
                        bk.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
