/*
 * One callback object implementing many interfaces, where kind and the two operand fields decide
 * what each interface method does; the casts of first and second succeed only when the called
 * method fits what the kind supplied. It handles purchase acknowledgement results, camera session
 * surface futures, preview transformation updates, forwarding of available images, a local DNS
 * switch, event store writes, future completer setup and in-app review task results. The
 * two-argument typed constructor fixes kind 6, which selects the main activity branch of k().
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest$TransformationInfoListener;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.concurrent.futures.CallbackToFutureAdapter$Resolver;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.common.util.concurrent.ListenableFuture;

import dev.pribevia.v2box.ui.MainActivity;
import dev.pribevia.v2box.ui.settings.about.AboutActivity;
import dev.pribevia.v2box.ui.settings.dns.DNSActivity;
import dev.pribevia.v2box.util.IosSwitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

public final class MultiListener implements OnCompleteListener, AcknowledgePurchaseResponseListener, AsyncFunction, Config.OptionMatcher, IosSwitch.OnCheckedChangeListener, SurfaceRequest$TransformationInfoListener, ImageReaderProxy.OnImageAvailableListener, CallbackToFutureAdapter$Resolver, SynchronizationGuard.CriticalSection {

    // Selects which behaviour the shared callback methods run.
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Stores the launcher in second and the activity in first, the order in which the default
     * branch of k() reads them.
     */
    public MultiListener(ReviewLauncher navController, MainActivity activity) {
        this.kind = 6;
        this.second = navController;
        this.first = activity;
    }

    @Override
    public void a(AcknowledgeResult result) {
        PurchaseDetails billingInfo = (PurchaseDetails) first;
        PurchaseStateHolder purchaseInfo = (PurchaseStateHolder) second;
        // getClass() acts as a null check: a null result throws NullPointerException here.
        result.getClass();
        // Response code 0 counts as success. The purchase is stored in the static
        // lastAcknowledged, which all holders share, before onAcknowledged runs.
        if (result.responseCode == 0) {
            PurchaseStateHolder.lastAcknowledged = billingInfo;
            purchaseInfo.onAcknowledged.invoke(billingInfo);
        } else {
            // Any other code is reported through onError, with the debug message appended.
            purchaseInfo.onError.invoke("Error acknowledging purchase: " + result.debugMessage);
        }
    }

    @Override
    public ListenableFuture apply(Object obj) {
        switch (this.kind) {
            case 2:
                androidx.camera.camera2.internal.i captureSession = (androidx.camera.camera2.internal.i) this.first;
                DeferredSurface managedSurface = (ManagedSurface) this.second;
                Void ignored = (Void) obj;
                // Closes the session and releases the managed surface before returning the future
                // from a() on the same session.
                captureSession.close();
                managedSurface.release();
                return captureSession.a();
            default:
                androidx.camera.camera2.internal.p sessionBase = (androidx.camera.camera2.internal.p) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                // The code reads positions in list as matching positions in arrayList when it
                // picks the surface to report.
                List list = (List) obj;
                StringBuilder message = new StringBuilder("[");
                message.append(sessionBase);
                message.append("] getSurface done with results: ");
                message.append(list);
                CameraLog.debug("SyncCaptureSessionBase", message.toString());
                // An empty result list fails the future with IllegalArgumentException, because a
                // session cannot open without surfaces.
                if (list.isEmpty()) {
                    ResolvedFuture failed = new ResolvedFuture(1, new IllegalArgumentException("Unable to open capture session without surfaces"));
                    return failed;
                } else if (list.contains(null)) {
                    ClosedSurfaceException closed = new ClosedSurfaceException("Surface closed", (DeferredSurface) arrayList.get(list.indexOf(null)));
                    return new ResolvedFuture(1, closed);
                } else {
                    // When every surface is present, the list itself becomes an already completed
                    // future.
                    return FutureHelpers.immediate(list);
                }
        }
    }

    @Override
    public void b(TransformationDetails details) {
        ProcessorHolder holder = (ProcessorHolder) this.first;
        // YUV is chosen only when the camera's a() is true and the details prefer YUV; in every
        // other case the format is DEFAULT.
        FrameFormat format = ((PreviewSurfaceRequest) this.second).camera.a() && details.yuvPreferred ? FrameFormat.YUV : FrameFormat.DEFAULT;
        FrameRenderer renderer = holder.processor;
        // The renderer must be ready and must have a surface, otherwise the checks fail before
        // anything changes.
        Checks.check(renderer.ready, true);
        Checks.checkNotNull(renderer.surface);
        // The renderer is reconfigured only when the format actually changes, and it reuses its
        // current input.
        if (renderer.outputFormat != format) {
            renderer.outputFormat = format;
            renderer.reconfigure(renderer.currentInput);
        }
    }

    @Override
    public void c(ImageReaderProxy imageReaderProxy) {
        // Both branches forward to the listener in second but pass the reader from first instead
        // of the incoming proxy, so the listener always sees the wrapping reader.
        switch (this.kind) {
            case 7:
                WrappedImageReader wrappedReader = (WrappedImageReader) this.first;
                ((ImageReaderProxy.OnImageAvailableListener) this.second).c(wrappedReader);
                return;
            default:
                TrackedImageReader trackedReader = (TrackedImageReader) this.first;
                ((ImageReaderProxy.OnImageAvailableListener) this.second).c(trackedReader);
                return;
        }
    }

    @Override
    public void onCheckedChanged(IosSwitch iosSwitch, boolean z) {
        SharedPreferences sharedPreferences = (SharedPreferences) this.first;
        DNSActivity dNSActivity = (DNSActivity) this.second;
        int i = DNSActivity.INITIAL_INDEX;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("pref_local_dns_enabled", z);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background; the views are updated from z directly.
        editor.apply();
        dNSActivity.updateDnsViews(z);
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            // Kind 13 passes the whole iterable in second to eventStore.I in one call; null is
            // returned because the section has no result.
            case 13:
                ((EventUploader) this.first).eventStore.I((Iterable) this.second);
                return null;
            default:
                // Otherwise second maps a key string to a count. Each entry is recorded in the
                // metrics store with INVALID_PAYLOD as the drop reason, and an empty map records
                // nothing.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    ((EventUploader) this.first).metricsStore.h(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public Object j0(FutureCompleter completer) {
        switch (this.kind) {
            case 8:
                androidx.camera.lifecycle.a provider = (androidx.camera.lifecycle.a) this.first;
                androidx.camera.core.c cameraCore = (androidx.camera.core.c) this.second;
                provider.getClass();
                // Under the provider's lock on a, chains the initialization for cameraCore onto an
                // already completed empty future. The completer is settled by a listener that the
                // direct executor runs when the chain finishes.
                synchronized (provider.a) {
                    ChainedFuture chain = ChainedFuture.from(ResolvedFuture.EMPTY);
                    IndexedFunction initFunction = new IndexedFunction(2, cameraCore);
                    ChainedFuture transformed = FutureHelpers.transformAsync(chain, new IndexedAsyncFunction(6, initFunction), Constants2.directExecutor());
                    CustomTabsResult callback = new CustomTabsResult(17, completer, cameraCore, false);
                    CurrentThreadExecutor callbackExecutor = Constants2.directExecutor();
                    transformed.addListener(new ListenerRunnable(transformed, 0, callback), callbackExecutor);
                }
                // The returned string serves as the resolver's debug tag; the completer is settled
                // later by the chained listener.
                return "ProcessCameraProvider-initializeCameraX";
            case 10:
                PreviewSurfaceRequest request = (PreviewSurfaceRequest) this.first;
                ((AtomicReference) this.second).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            case 12:
                androidx.camera.view.g viewImpl = (androidx.camera.view.g) this.first;
                Surface surface = (Surface) this.second;
                CameraLog.debug("TextureViewImpl", "Surface set on Preview.");
                // h must be non-null here or a NullPointerException follows. The consumer built
                // around the completer receives the outcome of the surface request.
                viewImpl.h.provideSurface(surface, Constants2.directExecutor(), new IndexedConsumer(1, completer));
                return "provideSurface[request=" + viewImpl.h + " surface=" + surface + "]";
            default:
                Executor executor = (Executor) this.first;
                Function0 function0 = (Function0) this.second;
                // The flag is shared by the cancellation listener and the task run on executor, so
                // the task can see whether the future was cancelled.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                completer.addCancellationListener(new FlagRunnable(atomicBoolean, 1), InlineExecutor.INSTANCE);
                executor.execute(new GuardedInvoker(atomicBoolean, completer, function0, 1));
                // This branch returns a fixed value as its tag instead of a descriptive string.
                return NoResult.VALUE;
        }
    }

    @Override
    public void k(PendingTask task) {
        switch (this.kind) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) this.first;
                ReviewLauncher launcher = (ReviewLauncher) this.second;
                int i = AboutActivity.defaultValue;
                // getClass() acts as a null check on task.
                task.getClass();
                // On success, the review token result starts the review flow on this activity and
                // the returned task gets a completion listener. On failure, the exception is read
                // and nothing else happens.
                if (task.isSuccessful()) {
                    PendingTask next = launcher.launchFlow(aboutActivity, (ReviewToken) task.getResult());
                    next.getClass();
                    next.addCompleteListener(new StringBuilderHelper(1));
                    return;
                }
                task.getException();
                return;
            default:
                ReviewLauncher navController = (ReviewLauncher) this.second;
                MainActivity activity = (MainActivity) this.first;
                boolean z = MainActivity.initialized;
                task.getClass();
                // The same flow runs for the main activity, but a failed task does nothing here.
                if (task.isSuccessful()) {
                    PendingTask next2 = navController.launchFlow(activity, (ReviewToken) task.getResult());
                    next2.getClass();
                    next2.addCompleteListener(new TaskCompleteListener(1));
                }
                return;
        }
    }

    /**
     * General constructor: the caller picks the branch through kind and must pass operands of the
     * types that branch casts to.
     */
    public MultiListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
