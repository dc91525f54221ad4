/*
 * Packs many unrelated small jobs into one Runnable. The kind given at construction picks one
 * switch branch, and that branch casts target and argument to the types it needs. The branches
 * cover camera image, session, surface and use-case callbacks, WorkManager cancellation, returning
 * a barcode scan result to its activity, provider injection, constraint listener fan-out, thread
 * setup, completion signalling and a status text update. Any kind without a case, including values
 * above 28, falls to the default, which updates MainActivity's status text. The runnable keeps no
 * mutable state of its own, so every effect lands on target or argument.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.camera2.TotalCaptureResult;
import android.os.StrictMode;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.internal.Camera2CameraControlImpl$CaptureResultListener;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.SessionConfig$ErrorListener;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.constraints.ConstraintListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.journeyapps.barcodescanner.CaptureActivity;

import dev.pribevia.v2box.ui.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/* Runs one of several small tasks, selected by kind, on a target and an argument. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // imagePath and segmentIndex are used only by kind 11; imagePath stays null unless the
        // frame is saved successfully.
        String imagePath = null;
        int segmentIndex = 0;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ForwardingImageReader imageReader = (ForwardingImageReader) target;
                ((ImageReaderProxy.OnImageAvailableListener) argument).onImageAvailable(imageReader);
                return;
            case 1:
                CompletionSignal completionSignal = (CompletionSignal) target;
                Runnable runnable = (Runnable) argument;
                // The finally block signals completion even when the runnable throws, so anything
                // waiting on the signal is released while the exception still propagates.
                try {
                    runnable.run();
                    return;
                } finally {
                    completionSignal.signal();
                }
            case 2:
                androidx.camera.camera2.internal.b cameraControl = (androidx.camera.camera2.internal.b) target;
                ResultContinuation resultContinuation = (ResultContinuation) argument;
                // The listener waits for the session update id taken from r(). The tag is replaced
                // by a readable description only after registration succeeds, and a registration
                // failure completes the future with that exception instead of throwing.
                long sessionUpdateId = cameraControl.r();
                ResultContinuation waitContinuation = new ResultContinuation();
                waitContinuation.cancellationFuture = new SettableResult();
                CompleterFuture completerFuture = new CompleterFuture(waitContinuation);
                waitContinuation.future = completerFuture;
                waitContinuation.tag = SessionUpdateWaiter.class;
                try {
                    cameraControl.j(new SessionUpdateListener(sessionUpdateId, waitContinuation));
                    waitContinuation.tag = "waitForSessionUpdateId:" + sessionUpdateId;
                } catch (Exception e) {
                    completerFuture.setException(e);
                }
                // The outcome of the wait future is forwarded to the caller's continuation on a
                // direct executor, so no extra thread hop occurs.
                FutureChains.propagate(true, completerFuture, resultContinuation, ExecutorHelpers.direct());
                return;
            case 3:
                androidx.camera.camera2.internal.b cameraControl2 = (androidx.camera.camera2.internal.b) target;
                SessionCallback sessionCallback = (SessionCallback) argument;
                ListenerRegistry registry = cameraControl2.z;
                ((HashSet) registry.listeners).remove(sessionCallback);
                ((ArrayMap) registry.executors).remove(sessionCallback);
                return;
            case 4:
                CaptureResultDispatcher dispatcher = (CaptureResultDispatcher) target;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) argument;
                // Listeners that return true are collected and removed after the loop, because
                // removing from the HashSet while iterating it would throw
                // ConcurrentModificationException.
                HashSet hashSet = new HashSet();
                HashSet listeners = (HashSet) dispatcher.listeners;
                for (Camera2CameraControlImpl$CaptureResultListener listener : (HashSet<Camera2CameraControlImpl$CaptureResultListener>) listeners) {
                    if (listener.onCaptureResult(totalCaptureResult)) {
                        hashSet.add(listener);
                    }
                }
                if (!hashSet.isEmpty()) {
                    listeners.removeAll(hashSet);
                }
                return;
            case 5:
                ((Surface) target).release();
                ((SurfaceTexture) argument).release();
                return;
            case 6:
                androidx.camera.camera2.internal.f camera = (androidx.camera.camera2.internal.f) target;
                ResultContinuation resultContinuation2 = (ResultContinuation) argument;
                ItemBinding itemBinding = camera.K0;
                // Without a bound item the answer is false; otherwise the result comes from the
                // lookup by the use case id derived from the binding.
                if (itemBinding == null) {
                    resultContinuation2.set(Boolean.FALSE);
                    return;
                }
                String useCaseId = androidx.camera.camera2.internal.f.x(itemBinding);
                resultContinuation2.set(camera.X.x(useCaseId));
                return;
            case 7:
                androidx.camera.camera2.internal.f camera2 = (androidx.camera.camera2.internal.f) target;
                String useCaseName = (String) argument;
                camera2.u("Use case " + useCaseName + " INACTIVE", null);
                LinkedHashMap linkedHashMap = (LinkedHashMap) camera2.X.Z;
                if (linkedHashMap.containsKey(useCaseName)) {
                    UseCaseState useCaseState = (UseCaseState) linkedHashMap.get(useCaseName);
                    useCaseState.active = false;
                    // The use case was just marked inactive, so it leaves the map only when it is
                    // also no longer attached.
                    if (!useCaseState.attached) {
                        linkedHashMap.remove(useCaseName);
                    }
                }
                // L() runs after the map update, so it sees the use case's new state.
                camera2.L();
                return;
            case 8:
                ((SessionConfig$ErrorListener) target).a((SessionSnapshot) argument);
                return;
            case 9:
                // Cancels the single work item whose id is the UUID's string form.
                TextReaders.cancel((WorkRuntime) target, ((UUID) argument).toString());
                return;
            case 10:
                WorkDatabase workDatabase = (WorkDatabase) target;
                WorkRuntime workRuntime = (WorkRuntime) argument;
                // Each id returned by the query is cancelled in turn. Then the current time, in
                // milliseconds since the epoch, is stored under last_cancel_all_time_ms.
                Iterator iterator = workDatabase.x().p().iterator();
                while (iterator.hasNext()) {
                    TextReaders.cancel(workRuntime, (String) iterator.next());
                }
                // getClass() here only null-checks the configuration member; its value is not
                // used.
                workRuntime.configuration.d.getClass();
                workDatabase.s().b(new LongPreference("last_cancel_all_time_ms", Long.valueOf(System.currentTimeMillis())));
                return;
            case 11:
                MigrationSet migrationSet = (MigrationSet) target;
                BarcodeCapture capture = (BarcodeCapture) argument;
                DecodedResult decodedResult = capture.result;
                ScanSession scanSession = (ScanSession) migrationSet.session;
                CaptureActivity captureActivity = scanSession.activity;
                // When the session asks for the image, the YUV frame is compressed to JPEG at
                // quality 90 and decoded back at half width and height (inSampleSize 2). It is
                // rotated when the frame's rotation is non-zero and written as a quality-100 JPEG
                // temp file in the activity's cache dir. For example, a 1280x720 frame becomes a
                // 640x360 bitmap, or 360x640 after a 90-degree rotation.
                if (scanSession.saveImage) {
                    FrameData frameData = capture.frame;
                    RawImage rawImage = frameData.image;
                    int rotation = frameData.rotation;
                    int width = rawImage.width;
                    int height = rawImage.height;
                    YuvImage yuvImage = new YuvImage(rawImage.data, frameData.imageFormat, width, height, null);
                    Rect rect = new Rect(0, 0, width, height);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        decodeByteArray = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(), decodeByteArray.getHeight(), matrix, false);
                    }
                    try {
                        File createTempFile = File.createTempFile("barcodeimage", ".jpg", captureActivity.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                        decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath = createTempFile.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w("au", "Unable to create temporary file and store bitmap! " + e);
                    }
                }
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", decodedResult.text);
                intent.putExtra("SCAN_RESULT_FORMAT", decodedResult.format.toString());
                byte[] rawBytes = decodedResult.rawBytes;
                // Raw bytes are attached only when present and non-empty; the metadata extras
                // below are each added only when their key has a value.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map map = decodedResult.metadata;
                if (map != null) {
                    ResultMetadataKey metadataKey = ResultMetadataKey.UPC_EAN_EXTENSION;
                    if (map.containsKey(metadataKey)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", map.get(metadataKey).toString());
                    }
                    Number number = (Number) map.get(ResultMetadataKey.ORIENTATION);
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    String errorCorrectionLevel = (String) map.get(ResultMetadataKey.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    Iterable<byte[]> iterable = (Iterable) map.get(ResultMetadataKey.BYTE_SEGMENTS);
                    if (iterable != null) {
                        // Each byte segment gets its own extra with a zero-based suffix. For
                        // example, two segments give SCAN_RESULT_BYTE_SEGMENTS_0 and
                        // SCAN_RESULT_BYTE_SEGMENTS_1.
                        for (byte[] segment : iterable) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment);
                            segmentIndex++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // -1 is the value of Activity.RESULT_OK. The result is set before the session
                // closes and finishes the activity, so the caller receives it.
                captureActivity.setResult(-1, intent);
                scanSession.closeAndFinish();
                return;
            case 12:
                BackCallbackBase callbackBase = (BackCallbackHost) target;
                BackInvokedHelper backInvokedHelper = (BackInvokedHelper) argument;
                callbackBase.dispatcher.register(new CallbackTask(backInvokedHelper, 0, callbackBase));
                return;
            case 13:
                LazyProviderSlot providerSlot = (LazyProviderSlot) target;
                Provider provider = (Provider) argument;
                // provide may succeed only once, while the slot still holds the EMPTY marker. The
                // handler is swapped out and the provider stored under the slot's lock, but the
                // handler is invoked after the lock is released.
                if (providerSlot.delegate == LazyProviderSlot.EMPTY) {
                    Deferred.DeferredHandler deferredHandler;
                    synchronized (providerSlot) {
                        deferredHandler = providerSlot.handler;
                        providerSlot.handler = null;
                        providerSlot.delegate = provider;
                    }
                    deferredHandler.handle(provider);
                } else {
                    Errors.illegalState("provide() can be called only once.");
                }
                return;
            case 14:
                ProviderSet providerSet = (ProviderSet) target;
                Provider provider2 = (Provider) argument;
                synchronized (providerSet) {
                    // Until values exists, providers queue in pending. Once it exists, each
                    // provider is resolved with get() at once and its value added, both under the
                    // set's lock.
                    if (providerSet.values == null) {
                        providerSet.pending.add(provider2);
                    } else {
                        providerSet.values.add(provider2.get());
                    }
                }
                return;
            case 15:
                List list = (List) target;
                ConstraintState constraintState = (ConstraintState) argument;
                // Every listener receives the same constraint value, in list order.
                for (ConstraintListener constraintListener : (List<ConstraintListener>) list) {
                    constraintListener.a(constraintState.value);
                }
                return;
            case 16:
                ThreadSettings threadSettings = (ThreadSettings) target;
                Runnable runnable2 = (Runnable) argument;
                // Priority and, when present, the StrictMode policy are applied to the current
                // thread before the runnable runs. Nothing here resets them, so they stay in
                // effect on that thread afterwards.
                android.os.Process.setThreadPriority(threadSettings.priority);
                StrictMode.ThreadPolicy threadPolicy = threadSettings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable2.run();
                return;
            case 17:
                ((SurfaceRequestHandler) target).onSurfaceRequested((SurfaceRequestTicket) argument);
                return;
            case 18:
                GlSurfaceProcessor surfaceProcessor = (GlSurfaceProcessor) target;
                SurfaceOutput surfaceOutput = (SurfaceOutput) argument;
                // N registers a callback for this output on the processor's executor and returns
                // the surface to render into. The renderer is given that surface, and the map keys
                // it by its output.
                Surface outputSurface = surfaceOutput.N(surfaceProcessor.executor, new SurfaceOutputCallback(surfaceProcessor, 1, surfaceOutput));
                surfaceProcessor.renderer.registerOutputSurface(outputSurface);
                surfaceProcessor.outputSurfaces.put(surfaceOutput, outputSurface);
                return;
            case 19:
                GlSurfaceProcessor surfaceProcessor2 = (GlSurfaceProcessor) target;
                SurfaceRequestInfo requestInfo = (SurfaceRequestInfo) argument;
                // inputCount rises before the GL checks, which require an initialized renderer and
                // a call on the GL thread. A new SurfaceTexture on the renderer's texture is sized
                // to the requested resolution, wrapped in a Surface and handed to the request.
                // Cancellation and release callbacks run on the processor executor, and frames
                // arrive through glHandler.
                surfaceProcessor2.inputCount++;
                GlRenderer renderer = surfaceProcessor2.renderer;
                GlChecks.checkState((AtomicBoolean) renderer.initialized, true);
                GlChecks.checkThread((Thread) renderer.glThread);
                SurfaceTexture surfaceTexture = new SurfaceTexture(renderer.textureId);
                Size size = requestInfo.resolution;
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                ProcessorExecutor executor = surfaceProcessor2.executor;
                requestInfo.setCancellationListener(executor, new RequestCallback(surfaceProcessor2, 5, requestInfo));
                requestInfo.provideSurface(surface, executor, new SurfaceReleaseCallback(surfaceProcessor2, requestInfo, surfaceTexture, surface));
                surfaceTexture.setOnFrameAvailableListener(surfaceProcessor2, surfaceProcessor2.glHandler);
                return;
            case 20:
                SurfaceHandle surfaceHandle = (SurfaceHandle) target;
                String stackTrace = (String) argument;
                try {
                    // get() blocks until the termination future completes; the log then carries
                    // the decremented used count and the current total count.
                    surfaceHandle.terminationFuture.get();
                    surfaceHandle.logSurfaceCount("Surface terminated", SurfaceHandle.USED_COUNT.decrementAndGet(), SurfaceHandle.TOTAL_COUNT.get());
                    return;
                } catch (Exception e) {
                    // A failed termination is logged with the stack trace passed in, then rethrown
                    // as IllegalArgumentException. The message is built while holding the surface
                    // lock, so closed and useCount are read together.
                    Logger3.error("DeferrableSurface", "Unexpected surface termination for " + surfaceHandle + "\nStack Trace:\n" + stackTrace);
                    synchronized (surfaceHandle.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surfaceHandle, surfaceHandle.closed, Integer.valueOf(surfaceHandle.useCount)), e);
                    }
                }
            case 21:
                Callable callable = (Callable) target;
                com.google.firebase.concurrent.c completer = (com.google.firebase.concurrent.c) argument;
                try {
                    // The callable's value, or any Exception it throws, goes to the completer, so
                    // such a failure completes it instead of escaping run().
                    completer.a(callable.call());
                    return;
                } catch (Exception e) {
                    completer.b(e);
                    return;
                }
            case 22:
                DualSurfaceProcessor dualProcessor = (DualSurfaceProcessor) target;
                SurfaceRequestInfo requestInfo2 = (SurfaceRequestInfo) argument;
                dualProcessor.inputCount++;
                DualRenderer dualRenderer = dualProcessor.renderer;
                boolean isPrimary = requestInfo2.isPrimary;
                Size size2 = requestInfo2.resolution;
                GlChecks.checkState((AtomicBoolean) dualRenderer.initialized, true);
                GlChecks.checkThread((Thread) dualRenderer.glThread);
                // A primary request gets the primary texture and any other request the secondary
                // one. Only the secondary texture gets the frame listener on glHandler; the
                // primary texture is just stored.
                int textureId = dualRenderer.primaryTextureId;
                if (!isPrimary) {
                    textureId = dualRenderer.secondaryTextureId;
                }
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureId);
                surfaceTexture2.setDefaultBufferSize(size2.getWidth(), size2.getHeight());
                Surface surface2 = new Surface(surfaceTexture2);
                requestInfo2.provideSurface(surface2, dualProcessor.executor, new DualSurfaceReleaseCallback(dualProcessor, surfaceTexture2, surface2));
                if (isPrimary) {
                    dualProcessor.primaryTexture = surfaceTexture2;
                    return;
                } else {
                    dualProcessor.secondaryTexture = surfaceTexture2;
                    surfaceTexture2.setOnFrameAvailableListener(dualProcessor, dualProcessor.glHandler);
                    return;
                }
            case 23:
                DualSurfaceProcessor dualProcessor2 = (DualSurfaceProcessor) target;
                SurfaceOutput surfaceOutput2 = (SurfaceOutput) argument;
                // Works as in kind 18, but for the dual processor, with its own executor, renderer
                // and output map.
                Surface outputSurface2 = surfaceOutput2.N(dualProcessor2.executor, new SurfaceOutputCallback(dualProcessor2, 2, surfaceOutput2));
                dualProcessor2.renderer.registerOutputSurface(outputSurface2);
                dualProcessor2.outputSurfaces.put(surfaceOutput2, outputSurface2);
                return;
            case 24:
                ((rt) target).E((CoroutineContextType) argument);
                return;
            case 25:
                Releasable releasable = (Releasable) target;
                Releasable other = (Releasable) argument;
                // target is always released first; argument may be null and is released only when
                // present.
                releasable.release();
                if (other == null) {
                    return;
                }
                other.release();
                return;
            case 26:
                JobService jobService = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) argument;
                int schedulerState = JobInfoSchedulerService.X;
                // false means the finished job asks for no reschedule.
                jobService.jobFinished(jobParameters, false);
                return;
            case 27:
                androidx.camera.core.impl.b observable = (androidx.camera.core.impl.b) target;
                androidx.camera.core.impl.a observer = (androidx.camera.core.impl.a) argument;
                observable.a.i(observer);
                return;
            case 28:
                androidx.camera.core.impl.a observer2 = (androidx.camera.core.impl.a) target;
                ObservedValue observedValue = (ObservedValue) argument;
                // The value is passed on only while the flag X returns true; otherwise the update
                // is dropped.
                if (observer2.X.get()) {
                    observedValue.getClass();
                    observer2.Y.a(observedValue.value);
                    return;
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) target;
                String message = (String) argument;
                int requestCode = MainActivity.requestCode;
                // The status text is set first, then faded to full opacity over 100 milliseconds.
                mainActivity.getBinding().statusText.setText(message);
                mainActivity.getBinding().statusText.animate().alpha(1.0f).setDuration(100L).start();
                return;
        }
    }
}
