/*
 * Implements several callback interfaces in one class. The integer kind picks what each override
 * does, and each branch casts primary and secondary to the types it needs. The callbacks cover
 * starting a review flow, checking capture-session surfaces, forwarding image events, proxy
 * authentication, purchase acknowledgement, switching the GL input format, completing futures,
 * writing to the event store and creating components.
 */
package unnamed

import android.content.Context
import android.os.Trace
import android.view.Surface

import androidx.camera.core.SurfaceRequest.TransformationInfoListener
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.components.ComponentFactory
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor

import dev.pribevia.v2box.ui.MainActivity
import dev.pribevia.v2box.ui.settings.about.AboutActivity

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Shared implementation of several single-method callbacks; [kind] selects the behaviour
 * and [primary] / [secondary] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class DispatchAdapter : OnCompleteListener<Any?>, AcknowledgePurchaseResponseListener, AsyncFunction<Any?, Any?>,
  Config.OptionMatcher, ComponentFactory<Any?>, TransformationInfoListener, Authenticator,
  ImageReaderProxy.OnImageAvailableListener, Resolver<Any?>,
  SynchronizationGuard.CriticalSection<Any?> {
  /**
   * Picks the branch in each override. The shown code uses 0, 2, 4, 8, 9, 10, 12, 14 and 15; any
   * other value takes the else branch of whichever method is called.
   */
  @JvmField val kind: Int

  /**
   * primary and secondary are untyped and every method casts them with as, so they must hold the
   * types that the chosen branch expects or a ClassCastException is thrown.
   */
  @JvmField val primary: Any?

  @JvmField val secondary: Any?

  constructor(
    first: Any?,
    kind: Int,
    second: Any?,
  ) {
    this.kind = kind
    primary = first
    secondary = second
  }

  /**
   * Builds the review callback with kind 8, which onComplete sends to its else branch. The
   * activity becomes primary and the review client secondary, the reverse of the argument order.
   */
  constructor(
    reviewClient: ReviewClient,
    activity: MainActivity,
  ) : this(activity, 8, reviewClient)

  /**
   * Runs when the review-details task finishes. Only on success does it start the review flow for
   * the activity, using the task's result, and attach a follow-up listener.
   */
  override fun onComplete(task: PendingTask) {
    when (kind) {
      0 -> {
        val activity = primary as AboutActivity
        val reviewClient = secondary as ReviewClient
        if (task.isSuccessful()) reviewClient.launchReviewFlow(activity, task.getResult() as ReviewDetails).addCompleteListener(TaskListener(1))
        else task.getException()
      }
      else -> {
        val reviewClient = secondary as ReviewClient
        val activity = primary as MainActivity
        if (task.isSuccessful()) reviewClient.launchReviewFlow(activity, task.getResult() as ReviewDetails).addCompleteListener(ReviewFlowListener())
      }
    }
  }

  override fun apply(input: Any?): ListenableFuture<Any?> {
    when (kind) {
      2 -> {
        // The session is closed and the surface released before the session's future is returned,
        // so work chained onto that future runs after both steps.
        val session = primary as androidx.camera.camera2.internal.i
        val surface: ManagedSurface = secondary as ProcessorSurface
        session.close()
        surface.release()
        return session.a() as ListenableFuture<Any?>
      }
      else -> {
        val session = primary as androidx.camera.camera2.internal.p
        val surfaces = secondary as ArrayList<*>
        val results = input as List<*>
        CameraLog.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + results)
        // There are three outcomes. No results gives an immediate result carrying
        // IllegalArgumentException. Any null result gives SurfaceClosedError naming the matching
        // surface. Otherwise the list passes through unchanged. For [s1, null, s3] the error names
        // surfaces[1], because indexOf finds only the first null.
        val future = if (results.isEmpty()) ImmediateResult(1, IllegalArgumentException("Unable to open capture session without surfaces"))
        else if (results.contains(null)) {
          // Report the surface that was closed before it could be obtained.
          val surface = surfaces[results.indexOf(null)] as ManagedSurface
          val ex = SurfaceClosedError("Surface closed", surface)
          ImmediateResult(1, ex)
        } else {
          FutureUtils.immediate(results)
        }
        return future as ListenableFuture<Any?>
      }
    }
  }

  override fun onImageAvailable(imageReader: ImageReaderProxy) {
    when (kind) {
      // The reader passed in is ignored; primary is forwarded to the listener held in secondary
      // instead. Kind 9 expects a WrappedImageReader there and other kinds a
      // ForwardingImageReader.
      9 -> (secondary as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(primary as WrappedImageReader)
      else -> (secondary as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(primary as ForwardingImageReader)
    }
  }

  override fun authenticate(route: Route?, response: Response): Request? {
    val username = primary as String
    val password = secondary as String
    // If the request already carried Proxy-Authorization, these credentials have been tried.
    // Returning null tells OkHttp to stop retrying and hand back the response.
    if (response.request.header("Proxy-Authorization") != null) return null
    // Credentials.basic encodes the username and password as a Basic authorization value. The
    // rebuilt request keeps everything else from the failed one.
    return response.request.newBuilder()
      .header("Proxy-Authorization", Credentials.basic(username, password))
      .build()
  }

  override fun onAcknowledgePurchaseResponse(result: BillingResponse) {
    val receipt = primary as PurchaseRecord
    val billing = secondary as BillingManager
    // Code 0 is the Play Billing OK code. The receipt is stored in the shared acknowledgedPurchase
    // before onAcknowledged runs, so the callback can already read it. Any other code goes to
    // onError with the debug message.
    if (result.responseCode == 0) {
      BillingManager.acknowledgedPurchase = receipt
      (billing.onAcknowledged as Function1<Any?, Any?>).invoke(receipt)
    } else {
      (billing.onError as Function1<Any?, Any?>).invoke("Error acknowledging purchase: " + result.debugMessage)
    }
  }

  override fun onTransformationInfoUpdate(info: TransformInfo) {
    val imageScaler = primary as DefaultProcessor
    val converterProvider = secondary as PreviewSurfaceRequest
    // YUV is chosen only when the dynamic range is 10-bit HDR and the update has a camera
    // transform. HDR without a transform stays on DEFAULT.
    val useYuv = converterProvider.dynamicRange.is10BitHdr() && info.hasCameraTransform
    val format = if (useYuv) InputFormat.YUV else InputFormat.DEFAULT
    val scalingNode = imageScaler.renderer
    // The renderer must be initialized, and this call must run on its GL thread, before its input
    // format is read or changed.
    GlChecks.checkInitialized(scalingNode.initialized as AtomicBoolean, true)
    GlChecks.checkThread(scalingNode.glThread as Thread)
    // Reapplying only when the format differs keeps the output target from being reconfigured on
    // every transformation update.
    if (scalingNode.inputFormat as InputFormat != format) {
      scalingNode.inputFormat = format
      scalingNode.applyFormat(scalingNode.outputTarget)
    }
  }

  /**
   * Each branch arranges for the completer to be finished later and returns a label describing the
   * future.
   */
  override fun attachCompleter(completer: FutureCompleter): Any? {
    when (kind) {
      10 -> {
        val provider = primary as androidx.camera.lifecycle.a
        val config = secondary as androidx.camera.core.c
        // The chain is built while holding the lock on the provider's a field. It uses direct
        // executors, so each step runs on the thread that finished the previous one. The
        // completion callback gets both the completer and config.
        synchronized(provider.a) {
          val initial = ChainedFuture.from(ImmediateResult.EMPTY)
          val step = InitStep(2, config)
          val chained = FutureUtils.transformAsync(initial, AsyncStep(13, step), ExecutorUtils.direct())
          val callback = CompletionCallback(completer, 18, config)
          val executor = ExecutorUtils.direct()
          chained.whenDone(CallbackRunner(chained, 0, callback), executor)
        }
        return "ProcessCameraProvider-initializeCameraX"
      }
      12 -> {
        val request = primary as PreviewSurfaceRequest
        val atomicReference = secondary as AtomicReference<Any?>
        // Publishes the completer so that holders of this reference can finish it later. The label
        // includes the request's hash code.
        atomicReference.set(completer)
        return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
      }
      14 -> {
        val view = primary as androidx.camera.view.g
        val surface = secondary as Surface
        CameraLog.debug("TextureViewImpl", "Surface set on Preview.")
        // The surface goes to the request on a direct executor, and the forwarder passes the
        // request's result on to the completer.
        view.h.provideSurface(surface, ExecutorUtils.direct(), CompletionForwarder(1, completer))
        return "provideSurface[request=" + view.h + " surface=" + surface + "]"
      }
      else -> {
        val executor = primary as Executor
        val block = secondary as Function0<*>
        // Cancelling the completer sets this flag, which is shared with the task. The block runs
        // on the given executor, not on the calling thread.
        val atomicBoolean = AtomicBoolean(false)
        completer.addCancellationListener(CancelFlagSetter(atomicBoolean, 1), InlineExecutor.INSTANCE)
        val runnable = GuardedTask(atomicBoolean, completer, block, 1)
        executor.execute(runnable)
        return UnitValue.INSTANCE
      }
    }
  }

  /**
   * Runs as the guard's critical section and returns null in both branches.
   */
  override fun execute(): Any? {
    val uploader = primary as EventUploader
    when (kind) {
      15 -> {
        val events = secondary as Iterable<*>
        uploader.eventStore.recordEvents(events)
      }
      else -> {
        // Each entry maps a log source key to a dropped count, recorded with reason
        // INVALID_PAYLOD. For example, an entry "a" to 3 records 3 drops for "a".
        for (entry in (secondary as HashMap<*, *>).entries) {
          val store: ClientHealthMetricsStore = uploader.metricsStore
          val count = (entry.value as Int).toLong()
          val key = entry.key as String
          store.recordLogEventDropped(count, DropReason.INVALID_PAYLOD, key)
        }
      }
    }
    return null
  }

  override fun create(container: DependencyContainer): Any? {
    val name = primary as String
    when (kind) {
      4 -> {
        val definition = secondary as ComponentDefinition
        // The trace section named after the component is ended in finally, so it closes even when
        // the factory throws.
        try {
          Trace.beginSection(name)
          return definition.factory.create(container)
        } finally {
          Trace.endSection()
        }
      }
      else -> {
        // Gets the Context from the container, extracts the version from it and pairs that version
        // with the name.
        val version = (secondary as VersionExtractor<Context>).extract(container.get(Context::class.java) as Context)
        return LibraryVersionEntry(name, version)
      }
    }
  }
}
