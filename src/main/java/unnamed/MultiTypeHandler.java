/*
 * Implements many unrelated callback, visitor and helper roles in one class: a fixed integer kind
 * and one untyped target object, both set by a constructor, decide which role an instance plays.
 * Each constructor fills target with what that role's methods later cast it to, such as a QR
 * error-correction decoder, a record deque, a growable list, the app's manifest meta-data bundle
 * or a caller-supplied listener. Most methods ignore kind and cast target straight to the type
 * they need, so calling one on an instance built for another role fails with ClassCastException.
 * Of the methods, only g, l and c_3 branch on kind. The longest path decodes a QR symbol: decode
 * checks the size and calls decodeMatrix, which unmasks, reads, error-corrects and parses the
 * bits, and decode retries once on the transposed matrix.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Pair;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.view.menu.MenuBuilder$Callback;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.arch.core.util.Function;
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.impl.CameraStateRegistry$OnConfigureAvailableListener;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.work.multiprocess.IListenableWorkerImpl;
import androidx.work.multiprocess.RemoteDispatcher;
import androidx.work.multiprocess.RemoteListenableDelegatingWorker;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient$BaseOnConnectionFailedListener;
import com.google.android.gms.internal.ads.zzbke;
import com.google.android.gms.internal.ads.zzbkw;
import com.google.android.gms.internal.ads.zzcep;
import com.google.android.gms.internal.ads.zzclh;
import com.google.android.gms.internal.ads.zzdbv;
import com.google.android.gms.internal.ads.zzdcx;
import com.google.android.gms.internal.ads.zzdgw;
import com.google.android.gms.internal.ads.zzdhc;
import com.google.android.gms.internal.ads.zzgzl;
import com.google.android.gms.internal.consent_sdk.zzdo;
import com.google.android.gms.internal.consent_sdk.zzdr;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shadow.ShadowViewDelegate;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.sessions.settings.SettingsProvider;

import dev.pribevia.v2box.ui.settings.tunnelsettings.TunnelSettingsActivity;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiTypeHandler implements WebMessageListenerBoundaryInterface, CameraStateRegistry$OnConfigureAvailableListener,
        MenuItemHoverListener, DeclarationDescriptorVisitor, ShadowViewDelegate, AsyncFunction, SettingsProvider,
        RemoteDispatcher, MenuBuilder$Callback, BaseGmsClient$BaseOnConnectionFailedListener, zzgzl, zzbke, zzcep, zzdo,
        zzclh, zzdhc {
    /**
     * Set once by a constructor; g, l and c_3 read it to choose a branch, and the (int, byte)
     * constructor reads it to decide how target is filled.
     */
    public final int kind;
    /**
     * Its real type depends on the role; every method casts it without checking, so it must match
     * the method called. It is public and not final, which lets onPostMessage fill it on the
     * kind-16 port wrappers it creates.
     */
    public Object target;

    /**
     * The byte argument is not read; it makes this overload distinct from (int) and (int, Object).
     * Kinds 6, 16, 20 and 22 get the targets below, and every other kind gets a decoder for
     * decodeMatrix.
     */
    public MultiTypeHandler(int i, byte unused) {
        this.kind = i;
        switch (i) {
            case 6:
                this.target = (SmallDisplaySizeQuirk) DeviceQuirks.all.get(SmallDisplaySizeQuirk.class);
                return;
            // Kind 16 leaves target null; onPostMessage assigns the port proxy right after
            // construction.
            case 16:
                return;
            case 20:
                // The deque that pushRecord and peekRecord use as a last-in, first-out stack.
                this.target = new ArrayDeque<>();
                return;
            case 22:
                this.target = new ConcurrentHashMap<>();
                new AtomicInteger(0);
                return;
            default:
                // Any kind without a case lands here, so decode and decodeMatrix work on an
                // instance built with any such kind through this constructor.
                this.target = new ErrorCorrectionDecoder(12, GaloisField.QR_CODE_FIELD);
                return;
        }
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[] {"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Receives a message posted from JavaScript and turns it into a command for the session
     * service in target. The payload must be a String of JSON carrying a method name and
     * data.adSessionId; startSession starts a session, finishSession finishes and removes one, and
     * any other method name does nothing. A payload of unknown type is dropped silently, an array
     * buffer throws IllegalStateException, and malformed JSON is only logged.
     */
    @Override
    public void onPostMessage(WebView webView, InvocationHandler webMessageBoundaryInterface, Uri uri, boolean z, InvocationHandler jsReplyProxyBoundaryInterface) {
        MessageData webMessage;
        WebMessageBoundaryInterface webMessageBoundaryInterface2 = (WebMessageBoundaryInterface) HashUtils.castProxy(WebMessageBoundaryInterface.class, webMessageBoundaryInterface);
        InvocationHandler[] ports = webMessageBoundaryInterface2.getPorts();
        // Each boundary port proxy is wrapped in a kind-16 instance, whose constructor leaves
        // target null so it is filled here.
        MultiTypeHandler[] webMessagePortArr = new MultiTypeHandler[ports.length];
        for (int i = 0; i < ports.length; i++) {
            MultiTypeHandler port = new MultiTypeHandler(16, (byte) 0);
            port.target = (WebMessagePortBoundaryInterface) HashUtils.castProxy(WebMessagePortBoundaryInterface.class, ports[i]);
            webMessagePortArr[i] = port;
        }
        // With the payload feature, type 0 is read as a string, type 1 as an array buffer, and any
        // other type leaves webMessage null so the message is dropped at the check below; without
        // it the plain getData string is used.
        if (SupportFeatures.instance.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) HashUtils.castProxy(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface2.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type == 0) {
                webMessage = new MessageData(webMessagePayloadBoundaryInterface.getAsString());
            } else if (type != 1) {
                webMessage = null;
            } else {
                webMessage = new MessageData(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
            }
        } else {
            webMessage = new MessageData(webMessageBoundaryInterface2.getData());
        }
        if (webMessage == null) {
            return;
        }
        IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) HashUtils.castProxy(JsReplyProxyBoundaryInterface.class, jsReplyProxyBoundaryInterface);
        JsReplyProxy peer = (JsReplyProxy) replyProxy.getOrCreatePeer(new PeerCreator(1, replyProxy));
        // target must be a SessionHolder here; its service field is the object that runs the
        // commands.
        JavaScriptSessionService service = (JavaScriptSessionService) ((SessionHolder) this.target).service;
        int type = webMessage.type;
        // Only String payloads get past this point; an array-buffer message arrives with type 1
        // and the text built reads "Wrong data accessor type detected. ArrayBuffer expected, but
        // got String".
        if (type != 0) {
            throw new IllegalStateException(CommonUtils.appendAll(new StringBuilder("Wrong data accessor type detected. "),
                    type != 0 ? type != 1 ? "Unknown" : "ArrayBuffer" : "String", " expected, but got String"));
        }
        String data = webMessage.data;
        try {
            JSONObject object = new JSONObject(data);
            // getString throws JSONException when method or data.adSessionId is missing, which
            // reaches the catch below, so both keys are needed for either command.
            String method = object.getString("method");
            String adSessionId = object.getJSONObject("data").getString("adSessionId");
            if (method.equals("startSession")) {
                service.startSession(adSessionId);
                return;
            }
            // An unknown id is ignored; a known session is finished first and only then removed
            // from the map, so the map still holds it while finish runs.
            if (method.equals("finishSession")) {
                HashMap sessions = service.sessions;
                AdSession session = (AdSession) sessions.get(adSessionId);
                if (session != null) {
                    session.finish();
                    sessions.remove(adSessionId);
                }
            }
        } catch (JSONException e) {
            ParcelWriter.logException("Error parsing JS message in JavaScriptSessionService.", e);
        }
    }

    /**
     * Success callback paired with l. For kind 18 it logs the webview start and, only when the
     * retry flag is on, records an sgs event with the current attempt number and marks the
     * generator initialized, which stops l from retrying later. Every other kind turns the consent
     * store in target on.
     */
    @Override
    public void g(Object obj) {
        switch (this.kind) {
            case 18:
                Logger3.info("Initialized webview successfully for SDKCore.");
                if (((Boolean) ConfigRegistry.instance.flags.get(ConfigKeys.SIGNAL_WEBVIEW_RETRY)).booleanValue()) {
                    Pair[] pairArr = new Pair[5];
                    SignalGenerator signalGenerator = (SignalGenerator) this.target;
                    pairArr[0] = new Pair<>("se", "query_g");
                    pairArr[1] = new Pair<>("ad_format", "BANNER");
                    pairArr[2] = new Pair<>("rtype", Integer.toString(6));
                    pairArr[3] = new Pair<>("scar", "true");
                    // The attempt counter is read without changing it here; only l increments it.
                    pairArr[4] = new Pair<>("sgi_rn", Integer.toString(signalGenerator.attemptCount.get()));
                    ParcelWriter.recordEvent(signalGenerator.eventContext, "sgs", pairArr);
                    signalGenerator.initialized.set(true);
                }
                break;
            default:
                ((ConsentHolder) this.target).store.setEnabled(true);
                break;
        }
    }

    /**
     * Failure callback paired with g. For kind 18 it logs the error, records an sgf event carrying
     * the throwable's message (which may be null), and may retry initialization; every other kind
     * turns the consent store in target off.
     */
    @Override
    public void l(Throwable th) {
        switch (this.kind) {
            case 18:
                ErrorReporter2.instance.logger.error("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
                SignalGenerator signalGenerator = (SignalGenerator) this.target;
                Pair[] pairArr = new Pair[6];
                pairArr[0] = new Pair<>("sgf_reason", th.getMessage());
                pairArr[1] = new Pair<>("se", "query_g");
                pairArr[2] = new Pair<>("ad_format", "BANNER");
                pairArr[3] = new Pair<>("rtype", Integer.toString(6));
                pairArr[4] = new Pair<>("scar", "true");
                pairArr[5] = new Pair<>("sgi_rn", Integer.toString(signalGenerator.attemptCount.get()));
                ParcelWriter.recordEvent(signalGenerator.eventContext, "sgf", pairArr);
                Logger3.error("Failed to initialize webview for loading SDKCore. ", th);
                ConfigRegistry configRegistry = ConfigRegistry.instance;
                // A retry needs the retry flag on and no earlier success from g; when either
                // fails, the counter is left untouched because the inner check is never reached.
                if (((Boolean) configRegistry.flags.get(ConfigKeys.SIGNAL_WEBVIEW_RETRY)).booleanValue() && !signalGenerator.initialized.get()) {
                    // getAndIncrement compares the value before adding one, so with a maximum of 3
                    // the retries run at counts 0, 1 and 2, and the fourth failure stops with the
                    // counter at 4.
                    if (signalGenerator.attemptCount.getAndIncrement() < ((Integer) configRegistry.flags.get(ConfigKeys.SIGNAL_WEBVIEW_MAX_RETRIES)).intValue()) {
                        signalGenerator.retryInitialize();
                        break;
                    }
                }
                break;
            default:
                ((ConsentHolder) this.target).store.setEnabled(false);
                break;
        }
    }

    /**
     * Forwards the failure unchanged to the listener held in target.
     */
    @Override
    public void onConnectionFailed(ConnectionFailure connectionFailure) {
        ((OnConnectionFailedListener) this.target).onConnectionFailed(connectionFailure);
    }

    /**
     * Rejects the pending JS engine reference held in target; when failure reporting is on it
     * attaches a named IllegalStateException, otherwise it rejects with no error.
     */
    @Override
    public void a_5() {
        Logger3.debug("Rejecting reference for JS Engine.");
        boolean booleanValue = ((Boolean) ConfigRegistry.instance.flags.get(ConfigKeys.JS_ENGINE_FAILURE_REPORTING)).booleanValue();
        PendingResult result = (JsEngineHandle) this.target;
        if (booleanValue) {
            result.rejectWithError("SdkJavascriptFactory.createNewReference.FailureCallback", new IllegalStateException("Unable to create JS engine reference."));
        } else {
            result.reject();
        }
    }

    /**
     * Cancels whatever q posted for this popup, since q uses the menu as the token of its delayed
     * runnable.
     */
    @Override
    public void d(MenuBuilderKey popup, MenuItem menuItem) {
        ((androidx.appcompat.view.menu.b) this.target).t0.removeCallbacksAndMessages(popup);
    }

    @Override
    public void c0(MenuBuilderKey menu) {
    }

    /**
     * Handles a choice in the mux XUDP/QUIC menu: each of the three option ids shows its label in
     * the activity's text view and saves the same label under pref_mux_xudp_quic, returning true
     * to consume the click. The stored value is the label text resolved in the current locale, not
     * the item id. Any other id returns false so the click is left for other handlers.
     */
    @Override
    public boolean n(MenuBuilderKey menu, MenuItem item) {
        TunnelSettingsActivity activity = (TunnelSettingsActivity) this.target;
        int itemId = item.getItemId();
        if (itemId == dev.pribevia.v2box.R.id.muxOptionAllow) {
            TunnelSettingsBinding binding = activity.binding;
            binding.muxXudpQuicText.setText(activity.getString(dev.pribevia.v2box.R.string.txt_settingsFragment_allow));
            String string = activity.getString(dev.pribevia.v2box.R.string.txt_settingsFragment_allow);
            AppPreferences.store().putString("pref_mux_xudp_quic", string);
            return true;
        }
        if (itemId == dev.pribevia.v2box.R.id.muxOptionReject) {
            TunnelSettingsBinding binding = activity.binding;
            binding.muxXudpQuicText.setText(activity.getString(dev.pribevia.v2box.R.string.txt_settingsFragment_reject));
            String string = activity.getString(dev.pribevia.v2box.R.string.txt_settingsFragment_reject);
            AppPreferences.store().putString("pref_mux_xudp_quic", string);
            return true;
        }
        if (itemId == dev.pribevia.v2box.R.id.muxOptionSkip) {
            TunnelSettingsBinding binding = activity.binding;
            binding.muxXudpQuicText.setText(activity.getString(dev.pribevia.v2box.R.string.txt_settingsFragment_skip));
            String string = activity.getString(dev.pribevia.v2box.R.string.txt_settingsFragment_skip);
            AppPreferences.store().putString("pref_mux_xudp_quic", string);
            return true;
        }
        return false;
    }

    /**
     * Delivers one event to the listener passed in obj, picked by kind. Kind 27 builds an error
     * with code 12 from the exception in target, using "Internal show error." when its message is
     * null; kind 28 passes the payload in target to r0; any other kind passes target to i1.
     */
    @Override
    public void c_3(Object obj) {
        switch (this.kind) {
            case 27: {
                zzdbv listener = (zzdbv) obj;
                String message = ((AdShowException) this.target).getMessage();
                listener.a(AdErrorFactory.create(12, message == null ? "Internal show error." : message, null));
                return;
            }
            case 28:
                ((zzdcx) obj).r0((AdEventPayload) this.target);
                return;
            default:
                ((zzdgw) obj).i1((com.google.android.gms.internal.ads.c2) this.target);
                return;
        }
    }

    /**
     * Kind 12 keeps the task host's holder as target.
     */
    public MultiTypeHandler(TaskHost taskHost) {
        this.kind = 12;
        this.target = (ViewModelHolder) taskHost.holder;
    }

    /**
     * Kind 23 keeps the engine handle that a_5 rejects; owner is only checked for null and not
     * kept.
     */
    public MultiTypeHandler(Owner owner, JsEngineHandle jsEngineHandle) {
        this.kind = 23;
        this.target = jsEngineHandle;
        Objects.requireNonNull(owner);
    }

    /**
     * Kind 14 starts a list with i as its initial capacity for addItem and addAllSpread; a
     * negative i makes ArrayList throw IllegalArgumentException.
     */
    public MultiTypeHandler(int i) {
        this.kind = 14;
        this.target = new ArrayList<>(i);
    }

    /**
     * Kind 10 keeps the app's manifest meta-data for readSessionsEnabled.
     */
    public MultiTypeHandler(Context context) {
        try {
            this.kind = 10;
            // 128 is PackageManager.GET_META_DATA; without it metaData is not filled. metaData is
            // also null when the manifest declares none, hence Bundle.EMPTY below so readers never
            // see null.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            this.target = bundle == null ? Bundle.EMPTY : bundle;
        } catch (Throwable undeclared) {
            // getApplicationInfo declares a checked NameNotFoundException; rethrow passes it on
            // unchanged without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Callers pick any kind and supply the target that kind's methods expect; nothing checks that
     * the two match.
     */
    public MultiTypeHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Runs the function in target right away and wraps its result in an already-completed future,
     * so an exception from the function is thrown by this call instead of failing the future.
     */
    @Override
    public ListenableFuture apply(Object obj) {
        return ListFactory.immediate(((Function) this.target).apply(obj));
    }

    /**
     * Pushes an entry onto the head of the kind-20 deque so peekRecord returns the newest one. The
     * limit is computed again on each call; once the size has reached it the call throws
     * RecordOverflowException and the new entry is discarded, so the deque never grows past the
     * limit.
     */
    public void pushRecord(long j, long j5, long j6) {
        try {
            // The capacity limit is derived from these constants
            int[] values = {1857962504, 67802545, 822753858, 1178641841, 1658857550, -1514359837, 393474692, 1520223205,
                    452867621};
            int i = values[0];
            int i1 = values[1];
            int i2 = values[2];
            int i3 = values[3];
            int i4 = values[4];
            int i5 = values[5];
            int i6 = values[6];
            int i7 = values[7];
            int mix = FormatUtils.mix(i1 & ~i | i2, i & i3 | i4, i5, i6);
            int i9 = i7 % 452867621;
            RecordEntry recordEntry = new RecordEntry(j, j5, j6);
            ArrayDeque arrayDeque = (ArrayDeque) this.target;
            if (arrayDeque.size() >= (mix ^ i9)) {
                throw new RecordOverflowException();
            }
            arrayDeque.push(recordEntry);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public RecordEntry peekRecord() {
        // Looks at the newest entry without removing it; an empty deque makes peek return null,
        // which orElseThrow turns into the exception supplied by RecordErrors.EMPTY.
        return (RecordEntry) Optional.ofNullable((RecordEntry) ((ArrayDeque) this.target).peek()).orElseThrow(RecordErrors.EMPTY);
    }

    /**
     * Sends the delegated work to the remote worker service: the class name to delegate to comes
     * from the worker's input data, and together with the worker's f it is marshalled into bytes
     * passed to m1 with the callback.
     */
    @Override
    public void D(IInterface iInterface, ResultCallback resultCallback) throws RemoteException {
        IListenableWorkerImpl iListenableWorkerImpl = (IListenableWorkerImpl) iInterface;
        RemoteListenableDelegatingWorker remoteListenableDelegatingWorker = (RemoteListenableDelegatingWorker) this.target;
        String a = remoteListenableDelegatingWorker.getInputData()
                .a("androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME");
        // A missing name is logged and the method returns without calling resultCallback.
        if (a == null) {
            Errors.logError("Need to specify a class name for the RemoteListenableWorker to delegate to.");
            return;
        }
        byte[] a5 = ParcelUtils.marshall(new WorkerRequest(a, remoteListenableDelegatingWorker.f));
        iListenableWorkerImpl.m1(a5, resultCallback);
    }

    /**
     * A null drawable is ignored and leaves the button's current icon in place.
     */
    public void setIcon(Drawable drawable) {
        if (drawable != null) {
            FloatingActionButton.c((FloatingActionButton) this.target, drawable);
        }
    }

    /**
     * With no delegate nothing happens. A null argument is passed on to the delegate as null
     * through T4, while a non-null one is only logged; a RemoteException from the delegate is
     * logged rather than thrown.
     */
    public void setMediaContent(MediaContent mediaContent) {
        zzbkw zzbkwVar = ((AdHolder) this.target).delegate;
        if (zzbkwVar == null) {
            return;
        }
        try {
            if (mediaContent == null) {
                zzbkwVar.T4(null);
            } else {
                Logger3.info("Use MediaContent provided by NativeAd.getMediaContent");
            }
        } catch (RemoteException e) {
            Logger3.error("Unable to call setMediaContent on delegate", e);
        }
    }

    /**
     * Kind 1 keeps the quirk's a field, or null when the source reports no such quirk.
     */
    public MultiTypeHandler(QuirkSource quirkSource) {
        this.kind = 1;
        AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk = (AeFpsRangeLegacyQuirk) quirkSource.get(AeFpsRangeLegacyQuirk.class);
        if (aeFpsRangeLegacyQuirk == null) {
            this.target = null;
        } else {
            this.target = aeFpsRangeLegacyQuirk.a;
        }
    }

    /**
     * Module descriptors produce no mapper; this visit returns null.
     */
    @Override
    public Object b(ModuleDeclarationDescriptor descriptor, Object obj) {
        return null;
    }

    /**
     * Getters, like setters and constructors, are handled as functions through p.
     */
    @Override
    public Object e(PropertyGetterDescriptor descriptor, Object obj) {
        return p(descriptor, obj);
    }

    @Override
    public Object f(PackageViewDescriptor descriptor, Object obj) {
        return null;
    }

    @Override
    public Object h(PackageFragmentDescriptor descriptor, Object obj) {
        return null;
    }

    @Override
    public Object j(PropertySetterDescriptor descriptor, Object obj) {
        return p(descriptor, obj);
    }

    @Override
    public Object k(ScriptDescriptor descriptor, Object obj) {
        return null;
    }

    @Override
    public Object m(TypeAliasDescriptor descriptor, Object obj) {
        return null;
    }

    @Override
    public Object o(ReceiverParameterDescriptor descriptor, Object obj) {
        return null;
    }

    /**
     * Every function-like visit (p itself and e, j and u, which call it) yields a FunctionMapper
     * bound to the MapperContext in target; the module, package, script, alias, receiver and
     * parameter visits return null.
     */
    @Override
    public Object p(FunctionDescriptor functionDescriptor, Object obj) {
        return new FunctionMapper((MapperContext) this.target, functionDescriptor);
    }

    /**
     * Picks a property wrapper from mutability and the number of receivers, 0 to 2, counting the
     * extension and dispatch receivers. A read-only property with only a dispatch receiver counts
     * 1 and gets a GetterProperty; a mutable property with both counts 2 and gets a
     * DelegatedProperty.
     */
    @Override
    public Object r(PropertyDescriptorImpl propertyDescriptorImpl, Object obj) {
        MapperContext mapperContext = (MapperContext) this.target;
        // Arity is the number of receivers the property has
        int receiverCount = (propertyDescriptorImpl.extensionReceiver != null ? 1 : 0) + (propertyDescriptorImpl.dispatchReceiver != null ? 1 : 0);
        if (propertyDescriptorImpl.mutable) {
            if (receiverCount == 0) {
                return new ConstantProperty(mapperContext, propertyDescriptorImpl);
            }
            if (receiverCount == 1) {
                return new ExtensionProperty(mapperContext, propertyDescriptorImpl);
            }
            if (receiverCount == 2) {
                return new DelegatedProperty(mapperContext, propertyDescriptorImpl);
            }
        } else {
            if (receiverCount == 0) {
                return new SimpleProperty(mapperContext, propertyDescriptorImpl);
            }
            if (receiverCount == 1) {
                return new GetterProperty(mapperContext, propertyDescriptorImpl);
            }
            if (receiverCount == 2) {
                return new SetterProperty(mapperContext, propertyDescriptorImpl);
            }
        }
        Assertions.fail(propertyDescriptorImpl, "Unsupported property: ");
        return null;
    }

    @Override
    public Object s(TypeParameterDescriptor descriptor, Object obj) {
        return null;
    }

    @Override
    public Object t(ValueParameterDescriptor descriptor, Object obj) {
        return null;
    }

    @Override
    public Object u(ConstructorDescriptor descriptor, Object obj) {
        return p(descriptor, obj);
    }

    /**
     * Resolves a Java class to a class descriptor, or null when any step finds nothing. A class
     * with an outer class is found by resolving the outer class first, recursively, and looking
     * its name up in the scope that r2 returns; a top-level class with a qualified name goes
     * through the first package fragment of its package.
     */
    public ClassDescriptor resolveClassDescriptor(JavaClass javaClass) {
        FqName r = javaClass.r();
        JavaOuterClass l = javaClass.l();
        if (l != null) {
            ClassDescriptor resolveClassDescriptor = resolveClassDescriptor(l);
            ResolutionScope scope;
            if (resolveClassDescriptor != null) {
                scope = resolveClassDescriptor.r2();
            } else {
                scope = null;
            }
            ClassifierDescriptor classDescriptor;
            if (scope != null) {
                // The lookup is by simple name, which is why the outer class must resolve first; a
                // classifier that is not a class is discarded by the check below.
                classDescriptor = scope.g(javaClass.getName(), LookupLocation.FROM_JAVA_LOADER);
            } else {
                classDescriptor = null;
            }
            if (classDescriptor instanceof ClassDescriptor) {
                return (ClassDescriptor) classDescriptor;
            }
        } else if (r != null) {
            // Only the first fragment for the package is consulted; any further ones are ignored.
            JavaPackageFragment fragment = (JavaPackageFragment) CollectionUtils.firstOrNull(ListUtils.toList(((PackageProvider) this.target).getPackage(r.asString())));
            if (fragment != null) {
                JavaClassResolver classResolver = fragment.components.classResolver;
                return classResolver.resolveClass(javaClass.getName(), javaClass);
            }
        }
        return null;
    }

    /**
     * Appends to the kind-14 list; null elements are accepted.
     */
    public void addItem(Object obj) {
        ((ArrayList) this.target).add(obj);
    }

    /**
     * Spreads obj into the kind-14 list: arrays element by element, collections in bulk, and other
     * iterables or iterators by walking them. null adds nothing, and anything else throws
     * UnsupportedOperationException naming its class; an int[] is not an Object[], so it takes
     * that path. Collection is tested before Iterable so collections use the bulk path.
     */
    public void addAllSpread(Object obj) {
        ArrayList arrayList = (ArrayList) this.target;
        if (obj != null) {
            if (obj instanceof Object[]) {
                Object[] objArr = (Object[]) obj;
                if (objArr.length > 0) {
                    // Grows the list once for the whole array instead of step by step during the
                    // add.
                    arrayList.ensureCapacity(arrayList.size() + objArr.length);
                    Collections.addAll(arrayList, objArr);
                    return;
                }
                return;
            }
            if (obj instanceof Collection) {
                arrayList.addAll((Collection) obj);
                return;
            }
            if (obj instanceof Iterable) {
                for (Object obj2 : (Iterable) obj) {
                    arrayList.add(obj2);
                }
            } else if (obj instanceof Iterator) {
                Iterator it = (Iterator) obj;
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
            } else {
                throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
            }
        }
    }

    /**
     * Cancels every pending callback on the handler held in target, finds the cascading entry
     * whose menuBuilder is nVar, and posts a MenuRunnable with that menu, the next entry and the
     * item 200 ms later. nVar is the token, so d can cancel it; when nVar is not in the list
     * nothing is posted.
     */
    @Override
    public void q(MenuBuilderKey nVar, androidx.appcompat.view.menu.g iVar) {
        androidx.appcompat.view.menu.b bVar = (androidx.appcompat.view.menu.b) this.target;
        Handler handler = bVar.t0;
        // A null token removes all pending callbacks and messages, whatever token they were posted
        // with, so only the posting below survives.
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = bVar.v0;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i < size) {
                if (nVar == ((CascadingMenuInfo) arrayList.get(i)).menuBuilder) {
                    break;
                } else {
                    i++;
                }
            } else {
                i = -1;
                break;
            }
        }
        if (i == -1) {
            return;
        }
        int i6 = i + 1;
        // The next entry is null when nVar is the last one, for example index 2 in a list of 3.
        CascadingMenuInfo dVar = i6 < arrayList.size() ? (CascadingMenuInfo) arrayList.get(i6) : null;
        // postAtTime counts uptime, so time spent in deep sleep does not count toward the 200 ms.
        handler.postAtTime(new MenuRunnable(this, dVar, iVar, nVar, 0), nVar, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Decodes a QR symbol from a sampled matrix, using the decoder this instance holds. The height
     * must be at least 21 and one more than a multiple of 4 (21, 25, 29 and so on), as every
     * symbol size is; anything else is rejected before parsing. A format or checksum failure
     * triggers one retry on the transposed matrix, and a success there gets an ExtraMetadata
     * attached.
     */
    public DecoderResult decode(BitMatrix bitMatrix, Map map) {
        try {
            BitMatrixParser bitMatrixParser = new BitMatrixParser(0);
            int i = bitMatrix.height;
            if (i < 21 || (i & 3) != 1) {
                throw FormatException.getFormatInstance();
            }
            bitMatrixParser.matrix = bitMatrix;
            FormatException e5 = null;
            ChecksumException e = null;
            try {
                return decodeMatrix(bitMatrixParser, map);
            } catch (FormatException e7) {
                e5 = e7;
            } catch (ChecksumException e8) {
                e = e8;
            }
            // Retry with the matrix mirrored along its diagonal
            try {
                // Clears what the first read parsed so getVersion and getFormatInfo read again
                // with the mirror flag set, before the matrix itself is transposed.
                bitMatrixParser.reset();
                bitMatrixParser.formatCache = null;
                bitMatrixParser.versionCache = null;
                bitMatrixParser.mirror = true;
                bitMatrixParser.getVersion();
                bitMatrixParser.getFormatInfo();
                BitMatrix bitMatrix2 = (BitMatrix) bitMatrixParser.matrix;
                // Transposes in place: only cells above the diagonal are visited, and a pair that
                // differs is swapped by flipping both cells, while an equal pair is left as it is.
                for (int i2 = 0; i2 < bitMatrix2.width; i2++) {
                    for (int i6 = i2 + 1; i6 < bitMatrix2.height; i6++) {
                        if (bitMatrix2.get(i2, i6) != bitMatrix2.get(i6, i2)) {
                            bitMatrix2.flip(i6, i2);
                            bitMatrix2.flip(i2, i6);
                        }
                    }
                }
                DecoderResult decodeMatrix = decodeMatrix(bitMatrixParser, map);
                decodeMatrix.extras = new ExtraMetadata();
                return decodeMatrix;
            } catch (FormatException | ChecksumException unused) {
                // The first attempt's failure is reported, a FormatException in preference, rather
                // than the retry's.
                if (e5 != null) {
                    throw e5;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Turns a parsed matrix into text. It removes the mask, marks the modules that hold no data,
     * reads codewords in pairs of columns, splits them into error-correction blocks, corrects each
     * block with the decoder in target, and parses the mode segments. It throws FormatException
     * for a wrong codeword count or a bad segment, and ChecksumException for a block that cannot
     * be corrected; decode catches both to retry.
     */
    public DecoderResult decodeMatrix(BitMatrixParser parser, Map map) throws FormatException, ChecksumException {
        try {
            Version version = parser.getVersion();
            int ecLevel = parser.getFormatInfo().errorCorrectionLevel;
            FormatInformation formatInfo = parser.getFormatInfo();
            Version matrixVersion = parser.getVersion();
            // Remove the data mask
            int dataMask = CommonUtils.ordinalsOf(8)[formatInfo.dataMask];
            BitMatrix bitMatrix = (BitMatrix) parser.matrix;
            int dimension = bitMatrix.height;
            for (int y = 0; y < dimension; y++) {
                for (int x = 0; x < dimension; x++) {
                    if (CommonUtils.isMasked(dataMask, y, x)) {
                        bitMatrix.flip(x, y);
                    }
                }
            }
            // Mark the function patterns, which hold no data
            int modules = matrixVersion.versionNumber * 4;
            int functionSize = modules + 17;
            int totalCodewords = matrixVersion.totalCodewords;
            BitMatrix functionPattern = new BitMatrix(functionSize, functionSize);
            // The top-left finder, its separator and format bits take a 9x9 corner; the other two
            // corners start at size minus 8 and take 8x9 and 9x8 regions.
            functionPattern.setRegion(0, 0, 9, 9);
            int finderOffset = modules + 9;
            functionPattern.setRegion(finderOffset, 0, 8, 9);
            functionPattern.setRegion(0, finderOffset, 9, 8);
            int[] centers = matrixVersion.alignmentPatternCenters;
            int max = centers.length;
            for (int x = 0; x < max; x++) {
                int top = centers[x] - 2;
                for (int y = 0; y < max; y++) {
                    // Each pair of centres gets a 5x5 alignment pattern, except the three pairs
                    // that fall on finder patterns: first with first, first with last, and last
                    // with first.
                    if ((x != 0 || y != 0 && y != max - 1) && (x != max - 1 || y != 0)) {
                        functionPattern.setRegion(centers[y] - 2, top, 5, 5);
                    }
                }
            }
            // The timing patterns run down column 6 and along row 6 between the finders.
            functionPattern.setRegion(6, 9, 1, modules);
            functionPattern.setRegion(9, 6, modules, 1);
            // Versions 7 and above also reserve two blocks of version information, 3x6 near the
            // top-right and 6x3 near the bottom-left.
            if (matrixVersion.versionNumber > 6) {
                int versionOffset = modules + 6;
                functionPattern.setRegion(versionOffset, 0, 3, 6);
                functionPattern.setRegion(0, versionOffset, 6, 3);
            }
            // Read the codewords in two-module columns, alternating direction
            byte[] codewords = new byte[totalCodewords];
            int column;
            int lastIndex = column = dimension - 1;
            int readingUp = 1;
            int resultOffset = 0;
            int bitsRead = 0;
            int currentByte = 0;
            // Column 6 is the vertical timing pattern, so when a pair would start there it moves
            // one column left and keeps every later pair shifted.
            for (; column > 0; column -= 2) {
                if (column == 6) {
                    column--;
                }
                for (int count = 0; count < dimension; count++) {
                    int row;
                    if (readingUp != 0) {
                        row = lastIndex - count;
                    } else {
                        row = count;
                    }
                    // Within a pair the right module is read first; each data bit is shifted into
                    // currentByte and every 8 bits make one codeword, so bits 1,0,1,0,0,0,0,1 give
                    // 0xA1.
                    for (int col = 0; col < 2; col++) {
                        int x = column - col;
                        if (!functionPattern.get(x, row)) {
                            bitsRead++;
                            currentByte <<= 1;
                            if (bitMatrix.get(x, row)) {
                                currentByte |= 1;
                            }
                            if (bitsRead == 8) {
                                codewords[resultOffset] = (byte) currentByte;
                                resultOffset++;
                                bitsRead = 0;
                                currentByte = 0;
                            }
                        }
                    }
                }
                readingUp ^= 1;
            }
            // The data modules must fill exactly the version's codeword count; any other count
            // means the matrix was read wrongly.
            if (resultOffset != totalCodewords) {
                throw FormatException.getFormatInstance();
            }
            if (totalCodewords == version.totalCodewords) {
                // Split the interleaved codewords into data blocks
                ECBlocks ecBlocks = version.ecBlocks[CommonUtils.toIndex(ecLevel)];
                // Each group contributes count blocks of its data codewords plus the shared
                // error-correction count; groups of 2 blocks with 15 and 2 blocks with 16 data
                // bytes and 26 error-correction bytes give blocks of 41, 41, 42 and 42 bytes.
                ECB[] blocks = (ECB[]) ecBlocks.blocks;
                int ecCodewordsPerBlock = ecBlocks.ecCodewordsPerBlock;
                int totalBlocks = 0;
                for (ECB ecb : blocks) {
                    totalBlocks += ecb.count;
                }
                DataBlock[] dataBlocks = new DataBlock[totalBlocks];
                int numResultBlocks = 0;
                for (ECB ecb : blocks) {
                    int i = 0;
                    while (i < ecb.count) {
                        int dataCodewords = ecb.dataCodewords;
                        byte[] blockBytes = new byte[ecCodewordsPerBlock + dataCodewords];
                        dataBlocks[numResultBlocks] = new DataBlock(dataCodewords, blockBytes);
                        i++;
                        numResultBlocks++;
                    }
                }
                // Blocks are ordered shortest first, so scanning back from the end finds the last
                // short block; for lengths 41, 41, 42, 42 the scan stops at index 1 and
                // longerBlocksStart becomes 2. When all blocks are equal it becomes totalBlocks.
                int shorterBlocksTotal = dataBlocks[0].codewords.length;
                int longerBlocksStart;
                for (longerBlocksStart = totalBlocks - 1; longerBlocksStart >= 0 && dataBlocks[longerBlocksStart].codewords.length != shorterBlocksTotal; longerBlocksStart--) {
                }
                longerBlocksStart++;
                int shorterBlocksData = shorterBlocksTotal - ecCodewordsPerBlock;
                int rawOffset = 0;
                // Data bytes are interleaved: byte i of every block, then byte i+1. In the example
                // shorterBlocksData is 41-26 = 15, so the first 60 raw bytes fill positions 0 to
                // 14 of all four blocks.
                for (int i = 0; i < shorterBlocksData; i++) {
                    int j = 0;
                    while (j < numResultBlocks) {
                        dataBlocks[j].codewords[i] = codewords[rawOffset];
                        j++;
                        rawOffset++;
                    }
                }
                // Only the longer blocks have one more data byte, at position 15 in the example,
                // taken next in block order.
                int longer = longerBlocksStart;
                while (longer < numResultBlocks) {
                    dataBlocks[longer].codewords[shorterBlocksData] = codewords[rawOffset];
                    longer++;
                    rawOffset++;
                }
                int hasFnc1First = 0;
                int maxLength = dataBlocks[0].codewords.length;
                // The error-correction bytes follow, interleaved the same way; longer blocks store
                // them one position further on to leave room for their extra data byte, so in the
                // example short blocks fill 15 to 40 and long ones 16 to 41.
                for (; shorterBlocksData < maxLength; shorterBlocksData++) {
                    int j = 0;
                    while (j < numResultBlocks) {
                        int offset = j < longerBlocksStart ? shorterBlocksData : shorterBlocksData + 1;
                        dataBlocks[j].codewords[offset] = codewords[rawOffset];
                        j++;
                        rawOffset++;
                    }
                }
                // Correct errors block by block and join the data codewords
                int totalBytes = 0;
                for (int i = 0; i < totalBlocks; i++) {
                    totalBytes += dataBlocks[i].numDataCodewords;
                }
                byte[] resultBytes = new byte[totalBytes];
                int errorsCorrected = 0;
                int resultIndex = 0;
                for (int i = 0; i < totalBlocks; i++) {
                    DataBlock dataBlock = dataBlocks[i];
                    byte[] blockCodewords = dataBlock.codewords;
                    int numDataCodewords = dataBlock.numDataCodewords;
                    int length = blockCodewords.length;
                    // Bytes are widened to 0 to 255 for the decoder, and only the data part is
                    // copied back afterwards, since the error-correction bytes are not part of the
                    // result.
                    int[] codewordsInts = new int[length];
                    for (int n = 0; n < length; n++) {
                        codewordsInts[n] = blockCodewords[n] & 0xff;
                    }
                    int corrected;
                    try {
                        // The second argument is the number of error-correction bytes, 42-16 = 26
                        // for a long block in the example; a block that cannot be corrected
                        // becomes a ChecksumException, which makes decode try the transposed read.
                        corrected = ((ErrorCorrectionDecoder) this.target).decode(codewordsInts, blockCodewords.length - numDataCodewords);
                    } catch (ReedSolomonException e) {
                        throw ChecksumException.getChecksumInstance();
                    }
                    for (int n = 0; n < numDataCodewords; n++) {
                        blockCodewords[n] = (byte) codewordsInts[n];
                    }
                    errorsCorrected += corrected;
                    int n = 0;
                    while (n < numDataCodewords) {
                        resultBytes[resultIndex] = blockCodewords[n];
                        n++;
                        resultIndex++;
                    }
                }
                // Parse the segments of the bit stream
                BitSource bits = new BitSource(resultBytes);
                StringBuilder result = new StringBuilder(50);
                ArrayList byteSegments = new ArrayList<>(1);
                int saParity = -1;
                int saSequence = -1;
                boolean fc1InEffect = false;
                int hasFnc1Second = 0;
                CharacterSetECI currentCharacterSetECI = null;
                while (true) {
                    Mode terminator = Mode.TERMINATOR;
                    try {
                        Mode mode;
                        // Fewer than 4 bits left counts as the terminator, so a stream without
                        // room for one still ends cleanly.
                        if (bits.available() < 4) {
                            mode = terminator;
                        } else {
                            // The 4-bit indicator picks a mode; 6, 10 to 12, 14 and 15 throw
                            // IllegalArgumentException, which the catch below turns into leaving
                            // the loop and throwing FormatException.
                            switch (bits.readBits(4)) {
                                case 0:
                                    mode = terminator;
                                    break;
                                case 1:
                                    mode = Mode.NUMERIC;
                                    break;
                                case 2:
                                    mode = Mode.ALPHANUMERIC;
                                    break;
                                case 3:
                                    mode = Mode.STRUCTURED_APPEND;
                                    break;
                                case 4:
                                    mode = Mode.BYTE;
                                    break;
                                case 5:
                                    mode = Mode.FNC1_FIRST_POSITION;
                                    break;
                                case 7:
                                    mode = Mode.ECI;
                                    break;
                                case 8:
                                    mode = Mode.KANJI;
                                    break;
                                case 9:
                                    mode = Mode.FNC1_SECOND_POSITION;
                                    break;
                                case 13:
                                    mode = Mode.HANZI;
                                    break;
                                default:
                                    throw new IllegalArgumentException();
                            }
                        }
                        // The cases rely on the Mode enum order implied above: 0 terminator, 1
                        // numeric, 2 alphanumeric, 3 structured append, 4 byte, 5 ECI, 6 kanji, 7
                        // and 8 FNC1, 9 Hanzi.
                        switch (mode.ordinal()) {
                            case 0:
                                break;
                            case 3:
                                // Structured append carries an 8-bit sequence and an 8-bit parity
                                // value, which are passed into the result.
                                if (bits.available() < 16) {
                                    throw FormatException.getFormatInstance();
                                }
                                saSequence = bits.readBits(8);
                                saParity = bits.readBits(8);
                                break;
                            case 5: {
                                // An ECI designator is 1, 2 or 3 bytes, marked by leading bits 0,
                                // 10 or 110. A first byte 0x81 starts with 10, so its low 6 bits
                                // join the next byte: 0x81 then 0x1A give 0x011A, which is 282.
                                int firstByte = bits.readBits(8);
                                int eciValue;
                                if ((firstByte & 0x80) == 0) {
                                    eciValue = firstByte & 0x7f;
                                } else if ((firstByte & 0xc0) == 128) {
                                    eciValue = (firstByte & 0x3f) << 8 | bits.readBits(8);
                                } else {
                                    if ((firstByte & 0xe0) != 192) {
                                        throw FormatException.getFormatInstance();
                                    }
                                    eciValue = (firstByte & 0x1f) << 16 | bits.readBits(16);
                                }
                                // An unknown ECI value is rejected; a known one sets the character
                                // set used by later byte segments.
                                currentCharacterSetECI = CharacterSetECI.forValue(eciValue);
                                if (currentCharacterSetECI == null) {
                                    throw FormatException.getFormatInstance();
                                }
                                break;
                            }
                            case 7:
                                fc1InEffect = true;
                                hasFnc1First = 1;
                                break;
                            case 8:
                                hasFnc1Second = 1;
                                fc1InEffect = true;
                                break;
                            case 9: {
                                int subset = bits.readBits(4);
                                // A 4-bit subset comes before the count, and the count's width
                                // depends on the version; only subset 1 is decoded here.
                                int countHanzi = bits.readBits(mode.getCharacterCountBits(version));
                                if (subset == 1) {
                                    DecodedBitStreamParser.decodeHanziSegment(bits, result, countHanzi);
                                }
                                break;
                            }
                            default: {
                                // The width of the character count depends on both the mode and
                                // the version; alphanumeric decoding also needs the FNC1 flag.
                                int count = bits.readBits(mode.getCharacterCountBits(version));
                                switch (mode.ordinal()) {
                                    case 1:
                                        DecodedBitStreamParser.decodeNumericSegment(bits, result, count);
                                        break;
                                    case 2:
                                        DecodedBitStreamParser.decodeAlphanumericSegment(bits, result, count, fc1InEffect);
                                        break;
                                    case 4:
                                        DecodedBitStreamParser.decodeByteSegment(bits, result, count, currentCharacterSetECI, byteSegments, map);
                                        break;
                                    case 6:
                                        DecodedBitStreamParser.decodeKanjiSegment(bits, result, count);
                                        break;
                                    default:
                                        throw FormatException.getFormatInstance();
                                }
                                break;
                            }
                        }
                        // Only the terminator goes on to build the result; every other mode loops
                        // back to read the next indicator.
                        if (mode != terminator) {
                            continue;
                        }
                    } catch (IllegalArgumentException e) {
                        break;
                    }
                    // The modifier combines FNC1 position with ECI use: 1 plain, 3 FNC1 first, 5
                    // FNC1 second, and one higher for each (2, 4, 6) when an ECI was seen.
                    int symbologyModifier = currentCharacterSetECI != null
                            ? hasFnc1First != 0 ? 4 : hasFnc1Second != 0 ? 6 : 2
                            : hasFnc1First != 0 ? 3 : hasFnc1Second != 0 ? 5 : 1;
                    String text = result.toString();
                    // An empty list becomes null, so a result without byte segments carries none.
                    if (byteSegments.isEmpty()) {
                        byteSegments = null;
                    }
                    String ecLevelName;
                    // Levels 1 to 4 map to the names L, M, Q and H.
                    if (ecLevel == 1) {
                        ecLevelName = "L";
                    } else if (ecLevel == 2) {
                        ecLevelName = "M";
                    } else if (ecLevel == 3) {
                        ecLevelName = "Q";
                    } else if (ecLevel == 4) {
                        ecLevelName = "H";
                    } else {
                        throw null;
                    }
                    DecoderResult decoderResult = new DecoderResult(resultBytes, text, byteSegments, ecLevelName, saSequence, saParity, symbologyModifier);
                    decoderResult.errorsCorrected = errorsCorrected;
                    return decoderResult;
                }
                throw FormatException.getFormatInstance();
            }
            ArgumentChecks.fail();
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Clears the state held in target; none of the arguments are used.
     */
    @Override
    public void y(String str, int i, String str2, boolean z) {
        ((MutableState) this.target).clear();
    }

    /**
     * Reads the flag from the kind-10 meta-data bundle, returning null when the key is absent so
     * callers can tell "not set" apart from false.
     */
    public Boolean readSessionsEnabled() {
        BaseBundle bundle = (Bundle) this.target;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    /**
     * Wraps the Application returned by the a_4 call on target in a new ViewModelFactory.
     */
    @Override
    public Object a_4() {
        Application application = (Application) ((zzdr) this.target).a_4();
        return new ViewModelFactory(application);
    }

    /**
     * Throws any Throwable, checked or not, without declaring it: the cast to T is unchecked and
     * erased, so the compiler accepts it. The RuntimeException return type only lets callers write
     * "throw rethrow(e)" so the compiler sees that branch end; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable target) throws T {
        throw (T) target;
    }
}
