/*
 * A single class implements many callback and provider interfaces. kind chooses the branch in
 * methods that switch on it, and payload holds the object each role works on. Each constructor
 * sets kind and builds or stores a payload of the type its methods expect. Most methods cast
 * payload without checking it, so a TaskHost built with one kind but used through another role's
 * method fails with ClassCastException. Some roles wait on futures or billing callbacks and some
 * write preferences.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder$Callback;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter$Resolver;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.work.Operation;
import androidx.work.multiprocess.IListenableWorkerImpl;
import androidx.work.multiprocess.RemoteDispatcher;
import androidx.work.multiprocess.RemoteListenableDelegatingWorker;

import com.android.billingclient.api.BillingClientStateListener;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.dagger.Lazy;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient$BaseConnectionCallbacks;
import com.google.android.gms.internal.ads.zzast;
import com.google.android.gms.internal.ads.zzbkl;
import com.google.android.gms.internal.ads.zzbks;
import com.google.android.gms.internal.ads.zzbrg;
import com.google.android.gms.internal.ads.zzcer;
import com.google.android.gms.internal.ads.zzdbi;
import com.google.android.gms.internal.ads.zzdhc;
import com.google.android.gms.internal.ads.zzgcl;
import com.google.android.gms.internal.ads.zzgdv;
import com.google.android.gms.internal.consent_sdk.zzax;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLoggerInterface;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.contracts.BaseAdapterListener;
import dev.pribevia.v2box.ui.settings.speedtest.SpeedTestActivity;
import dev.pribevia.v2box.ui.settings.tunnelsettings.TunnelSettingsActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder;

public class TaskHost implements ListUpdateCallback, BillingClientStateListener, ReadableConfig, OnApplyWindowInsetsListener, ClassDataFinder, EventGDTLoggerInterface, CallbackToFutureAdapter$Resolver, Factory, Lazy, Operation, RemoteDispatcher, BaseAdapterListener, MenuBuilder$Callback, FutureCallback, BaseGmsClient$BaseConnectionCallbacks, zzax, zzast, CustomEventInterstitialListener, zzcer, zzdhc {
    public static TaskHost sharedInstance;
    public static final Object lock = new Object();
    public static volatile TaskHost instance;
    /**
     * Selects the branch in c_3, n and Y. It is also fixed by each special constructor: 1, 20, 22,
     * 25 or 26.
     */
    public final int kind;
    /**
     * The object the current role acts on. It is mutable: E builds a kind-14 instance and sets its
     * payload to the product list afterwards.
     */
    public Object payload;

    public TaskHost(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 26 gathers native ad images. A RemoteException from b() is only logged, so the image
     * loop below still runs.
     */
    public TaskHost(zzbkl adLoader) {
        this.kind = 26;
        this.payload = new ArrayList<>();
        try {
            adLoader.b();
        } catch (RemoteException e) {
            Logger3.error("", e);
        }
        try {
            // Only IBinder elements that convert to a non-null interface become NativeAdImage
            // entries; other elements are skipped. If d() or the loop throws, the entries already
            // added are kept.
            for (Object o : adLoader.d()) {
                zzbks image;
                if (o instanceof IBinder) {
                    image = NativeImageStub.asInterface((IBinder) o);
                } else {
                    image = null;
                }
                if (image != null) {
                    ((ArrayList) this.payload).add(new NativeAdImage(image));
                }
            }
        } catch (RemoteException e) {
            Logger3.error("", e);
        }
    }

    /**
     * Kind 6 holds an ObjectAdapter over AZTEC_FIELD, which decodeWithErrorCorrection uses. Kind
     * 27 holds an AtomicBoolean that starts false. Every other kind gets an empty HashSet.
     */
    public TaskHost(int i) {
        this.kind = i;
        switch (i) {
            case 6:
                this.payload = new ObjectAdapter(12, GaloisField.AZTEC_FIELD);
                return;
            case 27:
                this.payload = new AtomicBoolean(false);
                return;
            default:
                this.payload = new HashSet<>();
                return;
        }
    }

    public TaskHost(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The boolean is ignored and payload stays null until the caller sets it, as E does for its
     * query parameters.
     */
    public TaskHost(int kind, boolean data) {
        this.kind = kind;
    }

    /**
     * Holding the owner through a WeakReference lets it be collected while this object is still
     * alive.
     */
    public TaskHost(LifecycleOwner owner) {
        this.kind = 20;
        this.payload = new WeakReference<>(owner);
    }

    /**
     * The factory is only null-checked and not kept. The holder's future is what c_3 completes for
     * kind 25.
     */
    public TaskHost(EngineSessionFactory factory, EngineSessionHolder holder) {
        this.kind = 25;
        this.payload = holder;
        Objects.requireNonNull(factory);
    }

    /**
     * The getClass calls throw NullPointerException at once when context or config is null.
     * Payload becomes the SessionCache that forwardTouchEvent, getAppSetIdOrTimeout and
     * getTokenOrTimeout read.
     */
    public TaskHost(Context context, AdClientConfig config, com.google.android.gms.internal.ads.h4 host) {
        this.kind = 1;
        context.getClass();
        config.getClass();
        this.payload = (SessionCache) new com.google.android.gms.internal.ads.i4(config, context, host).m.b();
    }

    public TaskHost(InitParams params, SourceHolder instance) {
        this.kind = 22;
        ProviderRef o = ProviderRef.of(new MultiTypeHandler(24, (Wrapper) params.wrapper));
        // A null instance is logged and then throw null raises NullPointerException.
        if (instance == null) {
            Logger2.error("instance cannot be null");
            throw null;
        }
        Wrapper wrapper = new Wrapper(instance);
        PreferenceMigrator primitiveArrayBuffer = new PreferenceMigrator(26);
        // Payload is stored before the bindings are built, so bindingSet and the TwinProvider
        // inside `of` hold this same PreferenceMigrator. Its delegate is filled in only at the
        // end, which closes the cycle between the migrator and the provider that depends on it.
        payload = primitiveArrayBuffer;
        ItemBinding bindingSet = new ItemBinding((Wrapper) params.wrapper, o, (ProviderRef) params.providerA, (ConfigSource) params.config, primitiveArrayBuffer, (ProviderRef) params.providerB, 9);
        ProviderRef of = ProviderRef.of(new ItemBinding((Wrapper) params.wrapper, (ProviderRef) params.providerC, o, (ProviderRef) params.providerB, wrapper, new TwinProvider(o, 2, bindingSet), 7));
        // The delegate may be set only once; a delegate that is already set ends in
        // BundleConfigCompat.fail.
        if ((ProviderRef) primitiveArrayBuffer.delegate != null) {
            BundleConfigCompat.fail();
            throw null;
        }
        primitiveArrayBuffer.delegate = of;
    }

    @Override
    public WindowInsetsWrapper b0(View view, WindowInsetsWrapper windowInsets) {
        boolean z;
        InsetsImpl insets = windowInsets.impl;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.payload;
        // Nothing changes when the new insets equal those already stored in E0, so repeated
        // dispatches do no work.
        if (!Objects.equals(coordinatorLayout.E0, windowInsets)) {
            coordinatorLayout.E0 = windowInsets;
            if (windowInsets.getSystemWindowInsetTop() > 0) {
                z = true;
            } else {
                z = false;
            }
            // F0 records whether there is a top system inset. The view skips drawing only when
            // there is no such inset and no background. For example, a top inset of 24 makes F0
            // true, so the view draws.
            coordinatorLayout.F0 = z;
            coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
            if (!insets.isEmpty()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewUtils.tags;
                    if (childAt.getFitsSystemWindows()
                            && ((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior != null
                            && insets.isEmpty()) {
                        break;
                    }
                }
            }
            // A layout pass is requested so children are laid out again with the new insets. The
            // insets are then returned unchanged, not consumed.
            coordinatorLayout.requestLayout();
        }
        return windowInsets;
    }

    @Override
    public void c_3(Object o) {
        // Kind 25 asks the engine for a new session and completes the holder's future with it. Any
        // other kind passes payload, as AdErrorInfo, to W0 on the given object.
        switch (this.kind) {
            case 25:
                zzbrg engine = (zzbrg) o;
                Logger3.debug("Getting a new session for JS Engine.");
                AppOpenAdRequest session = engine.j();
                ((ResultFuture) ((EngineSessionHolder) this.payload).future).set(session);
                return;
            default:
                ((zzdbi) o).W0((AdErrorInfo) this.payload);
                return;
        }
    }

    @Override
    public void d(Object obj) {
        ((RunnableTask) this.payload).run();
    }

    @Override
    public void V(Throwable th) {
    }

    @Override
    public void T() {
        ((ConnectionCallbacks) this.payload).onConnected(null);
    }

    @Override
    public Object get() {
        // The stored object itself is returned, so every call yields the same instance.
        return this.payload;
    }

    @Override
    public void c0(MenuRef menuBuilder) {
        menuBuilder.getClass();
    }

    @Override
    public boolean n(MenuRef menu, MenuItem menuItem) {
        // Returning true marks the item as handled; false lets other handlers see it.
        switch (this.kind) {
            case 17:
                menuItem.getClass();
                SpeedTestActivity speedTestActivity = (SpeedTestActivity) this.payload;
                // The chosen title is shown in the label and saved under "speed_test_endpoint", so
                // it can be read back later.
                speedTestActivity.getBinding().endpointLabel.setText(String.valueOf(menuItem.getTitle()));
                String endpoint = String.valueOf(menuItem.getTitle());
                AppPrefs.prefs().put("speed_test_endpoint", endpoint);
                return true;
            default:
                TunnelSettingsActivity tunnelSettingsActivity = (TunnelSettingsActivity) this.payload;
                menuItem.getClass();
                int itemId = menuItem.getItemId();
                // Only the VPN and proxy items are handled. Each writes "pref_mode" and then
                // refreshes the activity; any other item returns false without changing anything.
                if (itemId != R.id.tunnel_mode_vpn) {
                    if (itemId != R.id.tunnel_mode_proxy) {
                        return false;
                    }
                    AppPrefs.prefs().put("pref_mode", "PROXY");
                } else {
                    AppPrefs.prefs().put("pref_mode", "VPN");
                }
                tunnelSettingsActivity.updateTunnelMode();
                return true;
        }
    }

    @Override
    public Object Y(ResultContinuation titledTask) {
        switch (this.kind) {
            case 10:
                ChainedFuture chainedFuture = (ChainedFuture) this.payload;
                // The check requires the completer slot to still be empty, so a future accepts
                // only one completer. The returned string is a label for the future.
                ParcelWriter.check("The result can only set once!", chainedFuture.result == null);
                chainedFuture.result = titledTask;
                return "FutureChain[" + chainedFuture + "]";
            default:
                ListFuture listFuture = (ListFuture) this.payload;
                ParcelWriter.check("The result can only set once!", listFuture.result == null);
                listFuture.result = titledTask;
                return "ListFuture[" + this + "]";
        }
    }

    @Override
    public void f0() {
        BillingPurchaseListener billing = (BillingPurchaseListener) this.payload;
        // mBackStack counts reconnect attempts. Below 3 it is increased and a retry is posted on
        // the main thread after count × 1000 ms: 1 s, 2 s, then 3 s. A fourth disconnect calls
        // onError.
        int i = billing.mBackStack;
        if (i < 3) {
            billing.mBackStack = i + 1;
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(3, billing), billing.mBackStack * 1000L);
            return;
        }
        ((Function1) billing.onError).invoke("Billing service disconnected.");
    }

    @Override
    public void E(BillingOutcome result) {
        result.getClass();
        int responseCode = result.responseCode;
        BillingPurchaseListener billing = (BillingPurchaseListener) this.payload;
        // Response code 0 counts as success; it resets the retry counter used by f0 and starts a
        // purchase query.
        if (responseCode == 0) {
            billing.mBackStack = 0;
            List products = ListFactory.of(new Product());
            TaskHost queryParams = new TaskHost(14, false);
            if (!products.isEmpty()) {
                // The set collects one type for each product, so a list that mixes types is
                // reported and no query is made.
                HashSet<String> productTypes = new HashSet<>();
                for (Product product : (List<Product>) products) {
                    product.getClass();
                    productTypes.add("subs");
                }
                if (productTypes.size() > 1) {
                    Errors.report("All products should be of the same product type.");
                    return;
                }
                // The query is sent only when the validated list is non-null. The client's reply
                // goes to PurchaseQueryListener, which holds the same billing object.
                queryParams.payload = ListUtils.validate(products);
                if (queryParams.payload != null) {
                    MultiTypeHandler purchasesUpdatedListener = new MultiTypeHandler(queryParams);
                    billing.getBillingClient().d(purchasesUpdatedListener, new PurchaseQueryListener(0, billing));
                    return;
                }
                Errors.report("Product list must be set to a non empty list.");
                return;
            }
            Errors.report("Product list cannot be empty.");
            return;
        }
        ((Function1) billing.onError).invoke("Billing setup failed: " + result.debugMessage);
    }

    public void logSessionEvent(SessionEventData sessionEvent) {
        // A transport is requested from the provider on every call. The event is encoded as JSON
        // and sent at DEFAULT priority, with Errors2 receiving the outcome.
        Provider transportFactoryProvider = (Provider) this.payload;
        ((TransportFactory) transportFactoryProvider.get()).a("FIREBASE_APPQUALITY_SESSION", new JsonEncoder("json"), new SubscriberAdder(this)).w(new EventPayload(sessionEvent, EventPriority.DEFAULT), new Errors2(9));
    }

    @Override
    public ClassDataResult X(ClassIdentifier classId) {
        classId.getClass();
        PackageFragmentProviderOptimized packageFragmentProvider = (PackageFragmentProviderOptimized) this.payload;
        // Fragments are searched in the order returned for the class's package, and only
        // PackageFragment instances are asked. The first non-null result wins; null means no
        // fragment knows the class.
        for (PackageFragmentDescriptor descriptor : (ArrayList<PackageFragmentDescriptor>) NameConverter.convert(packageFragmentProvider, classId.packageName)) {
            if (descriptor instanceof PackageFragment) {
                ClassDataResult classData = ((PackageFragment) descriptor).provider.X(classId);
                if (classData != null) {
                    return classData;
                }
            }
        }
        return null;
    }

    @Override
    public void D(IInterface iInterface, WorkerCallback callback) throws RemoteException {
        IListenableWorkerImpl workerImpl = (IListenableWorkerImpl) iInterface;
        workerImpl.getClass();
        RemoteListenableDelegatingWorker worker = (RemoteListenableDelegatingWorker) this.payload;
        String workerClassName = worker.getInputData()
                .a("androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME");
        // Without a worker class name in the input data, the error is reported and no remote call
        // is made.
        if (workerClassName != null) {
            // The class name and worker.f are marshalled into one byte array, which w3 receives
            // together with the callback.
            byte[] request = ParcelMarshaller.marshall(new RemoteWorkerSpec(workerClassName, worker.f));
            request.getClass();
            workerImpl.w3(request, callback);
            return;
        }
        Errors.report("Need to specify a class name for the RemoteListenableWorker to delegate to.");
    }

    @Override
    public void onConnectionSuspended(int i) {
        ((ConnectionCallbacks) this.payload).onConnectionSuspended(i);
    }

    @Override
    public Config q() {
        // The payload must be a Config; q and a return the payload under different types.
        return (Config) this.payload;
    }

    @Override
    public File a() {
        return (File) this.payload;
    }

    public int decodeWithErrorCorrection(byte[] bytes, int offset, int dataLength, int ecLength, int mode) throws DecodeException {
        // Mode 0 uses every byte. Mode 1 uses even offsets and mode 2 odd offsets, each at half
        // the count. For example, dataLength 4, ecLength 6 and mode 1 take bytes 0, 2, 4, 6 and 8
        // into codewords[0..4], with 3 error-correction words. When mode is not 0, dataLength +
        // ecLength must be even, or the last index runs past the array.
        int total = dataLength + ecLength;
        int step = mode == 0 ? 1 : 2;
        int[] codewords = new int[total / step];
        for (int i = 0; i < total; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                // & 255 turns the signed byte into a codeword from 0 to 255.
                codewords[i / step] = bytes[i + offset] & 255;
            }
        }
        try {
            int corrected = ((ObjectAdapter) payload).decodeErrors(codewords, ecLength / step);
            // Only data positions are written back; error-correction bytes keep their received
            // values. In the example, bytes 0 and 2 receive codewords[0] and codewords[1].
            for (int i = 0; i < dataLength; i++) {
                if (mode == 0 || i % 2 == mode - 1) {
                    bytes[i + offset] = (byte) codewords[i / step];
                }
            }
            return corrected;
        } catch (CorrectionException unused) {
            // A failed correction becomes DecodeException, and the bytes are left unchanged.
            throw DecodeException.create();
        }
    }

    public void forwardTouchEvent(MotionEvent motionEvent) {
        Bridge cacheBridge = ((SessionCache) this.payload).bridge;
        zzgdv target = (zzgdv) cacheBridge.reference.get();
        // When the bridge's reference yields no target, event 54 is logged and the touch is
        // dropped.
        if (target == null) {
            cacheBridge.logger.logEvent(54);
        } else {
            target.e(motionEvent);
        }
    }

    public SessionState getSessionState() {
        // Only valid when payload is the PreferenceMigrator set up by the kind-22 constructor.
        return (SessionState) ((PreferenceMigrator) this.payload).getState();
    }

    public String getAppSetIdOrTimeout(Context context) {
        SessionCache helper = (SessionCache) this.payload;
        zzgcl futuresConverter = helper.futuresConverter;
        Tracker safeTracker = helper.safeTracker;
        long rpcStartInMillis = helper.rpcStartInMillis;
        boolean cachedResponse;
        // A cached answer may be used when offline caching is on and the last RPC started within
        // the freshness window. For example, a start 10,000 ms ago with a window of 60,000 ms
        // qualifies. The wait then uses the extended timeout.
        if (helper.isOfflineTokenCachingEnabled
                && System.currentTimeMillis() - rpcStartInMillis <= helper.cacheFreshnessMillis) {
            cachedResponse = true;
        } else {
            cachedResponse = false;
        }
        Span perfMode = safeTracker.startSpan(3);
        try {
            perfMode.start();
            FutureHolder holder = helper.futureHolder;
            PendingResult future;
            // The future is read under the holder's lock. When none has been set, throw null
            // raises NullPointerException.
            synchronized (holder) {
                future = holder.future;
                if (future == null) {
                    throw null;
                }
            }
            return (String) FutureUtils.transform(future, new SessionLambda(helper, 15, context), IdentityMapper.INSTANCE)
                    .get(cachedResponse ? helper.extendedTimeoutMillis : helper.timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (TimeoutException timeoutException) {
            // On timeout with a fresh cache, the fallback id is resolved from the RPC start time.
            // Otherwise event 56 is logged and "17" is returned.
            if (cachedResponse) {
                return ((FallbackSource) helper.retrieveFallbackAppSetId.b()).resolve(rpcStartInMillis);
            }
            safeTracker.logEvent(56);
            return Integer.toString(17);
        } catch (ExecutionException executionException) {
            Throwable cause = executionException.getCause();
            perfMode.fail(cause != null ? cause : executionException);
            return Integer.toString(3);
        } catch (InterruptedException interruptedException) {
            // The interrupt flag is restored so callers further up can still see the interruption.
            Thread.currentThread().interrupt();
            perfMode.fail(interruptedException);
            return "";
        } catch (Throwable th) {
            perfMode.fail(th);
            throw th;
        } finally {
            // Runs on every path, including rethrown errors: the span is closed and
            // futuresConverter.b() is called.
            perfMode.finish();
            futuresConverter.b();
        }
    }

    /**
     * Same flow as getAppSetIdOrTimeout, with no cache branch. The wait always uses timeoutMillis,
     * and a timeout logs event 58 and returns "17".
     */
    public String getTokenOrTimeout(Context context, String str, View view) {
        SessionCache helper = (SessionCache) this.payload;
        zzgcl futuresConverter = helper.futuresConverter;
        Tracker safeTracker = helper.safeTracker;
        Span perfMode = safeTracker.startSpan(5);
        try {
            perfMode.start();
            FutureHolder holder = helper.futureHolder;
            PendingResult future;
            synchronized (holder) {
                future = holder.future;
                if (future == null) {
                    throw null;
                }
            }
            return (String) FutureUtils.transform(future, new TokenLambda(helper, context, str, view, 6), IdentityMapper.INSTANCE)
                    .get(helper.timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (TimeoutException timeoutException) {
            safeTracker.logEvent(58);
            return Integer.toString(17);
        } catch (ExecutionException executionException) {
            Throwable cause = executionException.getCause();
            perfMode.fail(cause != null ? cause : executionException);
            return Integer.toString(3);
        } catch (InterruptedException interruptedException) {
            Thread.currentThread().interrupt();
            perfMode.fail(interruptedException);
            return "";
        } catch (Throwable th) {
            perfMode.fail(th);
            throw th;
        } finally {
            perfMode.finish();
            futuresConverter.b();
        }
    }
}
