/*
 * Bundles many unrelated callbacks into one class: each instance holds a type code and a target
 * object, and the callback methods cast that target to whatever their behaviour needs. Methods
 * with several behaviours (onError, onInitialized, get, onMenuItemSelected) switch on type. The
 * constructor used must therefore set a type and target that match the callback the instance is
 * registered for; a mismatch fails with ClassCastException. Some constructors take the target
 * directly and others build one for a given type. getInstance keeps one shared instance, whose
 * target is the shared ads preferences used by setPaidV2Enabled, and a class-level lock guards
 * both the singleton and those preference writes.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Pair;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder$Callback;
import androidx.camera.core.ExposureState;
import androidx.work.multiprocess.IListenableWorkerImpl;
import androidx.work.multiprocess.RemoteDispatcher;
import androidx.work.multiprocess.RemoteListenableDelegatingWorker;

import coil3.request.ImageRequest$Listener;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient$BaseOnConnectionFailedListener;
import com.google.android.gms.internal.ads.AdShowListener;
import com.google.android.gms.internal.ads.AdsCallback;
import com.google.android.gms.internal.ads.AdsEngineListener;
import com.google.android.gms.internal.ads.AdsEventConsumer;
import com.google.android.gms.internal.ads.AdsEventListener;
import com.google.android.gms.internal.ads.AdsFutureCallback;
import com.google.android.gms.internal.ads.AdsListener;
import com.google.android.gms.internal.ads.MediaContentDelegate;
import com.google.android.gms.internal.consent_sdk.ApplicationProvider;
import com.google.android.gms.internal.consent_sdk.ConsentProvider;
import com.google.firebase.encoders.DataEncoder;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.configs.ConfigGroupCallBack;
import dev.pribevia.v2box.ui.home.HomeFragment;
import dev.pribevia.v2box.ui.settings.appearance.AppearanceActivity;
import dev.pribevia.v2box.ui.settings.tunnelsettings.TunnelSettingsActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

public final class MultiCallbackAdapter implements MenuBuilder$Callback, ConfigGroupCallBack, Factory, PreviewCallback, ExposureState, ImageRequest$Listener, DataEncoder, RemoteDispatcher, BaseGmsClient$BaseOnConnectionFailedListener, AdsFutureCallback, AdsCallback, AdsListener, AdsEngineListener, ConsentProvider, AdsEventListener, AdsEventConsumer {
    /**
     * Shared instance created lazily by getInstance under the class lock; its target is the shared
     * AdsPreferences.
     */
    public static MultiCallbackAdapter instance;
    // Selects which of the shared callback behaviours this instance performs.
    public final int type;
    // The object the selected behaviour works on.
    public Object target;


    /**
     * Ignores all four arguments and only tells the target sink to handle the event.
     */
    @Override
    public final void onEvent(String str, int i, String str2, boolean z) {
        ((EventSink) this.target).handle();
    }

    @Override
    public final void onError(Throwable th2) {
        // Type 19 treats the target as a signal generator whose webview failed to initialize;
        // every other type treats it as a load task and reports failure.
        switch (this.type) {
            case 19: {
                AdsRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th2);
                SignalGenerator generator;
                Pair[] pairs = {new Pair<>("sgf_reason", th2.getMessage()), new Pair<>("se", "query_g"),
                        new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)),
                        new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString((generator = (SignalGenerator) this.target).initAttempts.get()))};
                // The "sgi_rn" value is read before the counter is incremented below, so the ping
                // reports the attempt count as it stood when this failure arrived.
                Pings.send(generator.pingContext, "sgf", pairs);
                AdsLog.warn("Failed to initialize webview for loading SDKCore. ", th2);
                ConfigFlag trackingFlag = ConfigFlags.sdkCoreInitTracking;
                AdsModule module = AdsModule.instance;
                // Retries only while tracking is enabled and no success has been recorded.
                // getAndIncrement bounds the retries: with max retries 2 and the counter at 0,
                // failures see 0 and then 1 and retry, and the third sees 2 and stops.
                if ((Boolean) module.flagStore.read(trackingFlag) && !generator.webViewReady.get()) {
                    int attempt = generator.initAttempts.getAndIncrement();
                    ConfigFlag maxRetriesFlag = ConfigFlags.sdkCoreInitMaxRetries;
                    if (attempt < ((Integer) module.flagStore.read(maxRetriesFlag)).intValue()) {
                        generator.initializeWebView();
                    }
                }
                return;
            }
            default:
                ((LoadTask) this.target).callback.onComplete(false);
                return;
        }
    }

    @Override
    public final void onInitialized(Object obj) {
        // Type 19 is the success half of the webview initialization handled in onError. Other
        // types report a successful load to the task callback.
        switch (this.type) {
            case 19: {
                SdkCoreWebView webView = (SdkCoreWebView) obj;
                AdsLog.info("Initialized webview successfully for SDKCore.");
                ConfigFlag trackingFlag = ConfigFlags.sdkCoreInitTracking;
                if ((Boolean) AdsModule.instance.flagStore.read(trackingFlag)) {
                    Pair[] pairs = new Pair[5];
                    SignalGenerator generator = (SignalGenerator) this.target;
                    pairs[0] = new Pair<>("se", "query_g");
                    pairs[1] = new Pair<>("ad_format", "BANNER");
                    pairs[2] = new Pair<>("rtype", Integer.toString(6));
                    pairs[3] = new Pair<>("scar", "true");
                    pairs[4] = new Pair<>("sgi_rn", Integer.toString(generator.initAttempts.get()));
                    Pings.send(generator.pingContext, "sgs", pairs);
                    // Marking the webview ready stops further retries in onError. It is set only
                    // when tracking is on, which is also the only case where onError retries.
                    generator.webViewReady.set(true);
                }
                return;
            }
            default: {
                LoadOutcome outcome = (LoadOutcome) obj;
                ((LoadTask) this.target).callback.onComplete(true);
                return;
            }
        }
    }

    /**
     * Forwards the connection error unchanged to the listener held as target.
     */
    @Override
    public final void onConnectionFailed(ConnectionError error) {
        ((OnConnectionFailedListener) this.target).onConnectionFailed(error);
    }

    /**
     * Walks a buffer of tag-length descriptors and builds caption track formats from each
     * descriptor tagged 134. It returns the target list when no such descriptor occurs. Each 134
     * descriptor replaces the list with a fresh one, so the last one wins.
     */
    public List parseCea608Tracks(PayloadHolder payload) {
        ByteReader reader = new ByteReader((byte[]) payload.data);
        List list = (List) this.target;
        while (reader.bytesLeft() > 0) {
            int tag = reader.readUnsignedByte();
            int length = reader.readUnsignedByte();
            // The end of the descriptor is computed before its body is read, so setPosition below
            // realigns on the next tag however much of the body was consumed.
            int nextPosition = reader.position + length;
            // Caption service descriptor
            if (tag == 134) {
                ArrayList tracks = new ArrayList<>();
                list = tracks;
                // Only the low five bits count services, so a byte of 0xE3 gives 3. Each service
                // then takes six bytes: three for language, one for flags, one for format flags
                // and one that is skipped.
                int serviceCount = reader.readUnsignedByte() & 0x1f;
                for (int i = 0; i < serviceCount; i++) {
                    String language = reader.readString(3, StandardCharsets.UTF_8);
                    int serviceFlags = reader.readUnsignedByte();
                    // Bit 0x80 marks a CEA-708 service, whose channel is the low six bits: flags
                    // 0x85 give channel 5. Without that bit the track is CEA-608 on channel 1.
                    boolean isDigital = (serviceFlags & 0x80) != 0;
                    int channel;
                    String mimeType;
                    if (isDigital) {
                        channel = serviceFlags & 0x3f;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        channel = 1;
                    }
                    byte formatFlags = (byte) reader.readUnsignedByte();
                    reader.skipBytes(1);
                    List initializationData;
                    if (isDigital) {
                        byte[] empty = ByteArrays.EMPTY;
                        // CEA-708 tracks carry one byte of initialization data, 1 when format bit
                        // 0x40 is set and 0 otherwise. CEA-608 tracks carry none.
                        initializationData = Collections.singletonList((formatFlags & 0x40) != 0 ? new byte[]{1} : new byte[]{0});
                    } else {
                        initializationData = null;
                    }
                    TrackFormatBuilder builder = new TrackFormatBuilder();
                    builder.setSampleMimeType(mimeType);
                    builder.language = language;
                    builder.accessibilityChannel = channel;
                    builder.initializationData = initializationData;
                    tracks.add(new TrackFormat(builder));
                }
            }
            reader.setPosition(nextPosition);
        }
        return list;
    }

    /**
     * Appends a single element to the target list, with no spreading.
     */
    public void addItem(Object obj) {
        ((ArrayList) this.target).add(obj);
    }

    /**
     * Appends the elements of an array, collection, iterable or iterator to the target list. A
     * null argument is ignored, and any other type throws UnsupportedOperationException.
     */
    public void addSpread(Object obj) {
        ArrayList arrayList = (ArrayList) this.target;
        if (obj == null) {
            return;
        }
        if (obj instanceof Object[]) {
            Object[] objArr = (Object[]) obj;
            int length = objArr.length;
            if (length > 0) {
                // Grows the list once for the whole array instead of step by step. An empty array
                // adds nothing.
                arrayList.ensureCapacity(arrayList.size() + length);
                Collections.addAll(arrayList, objArr);
                return;
            }
            return;
        }
        // Collections are checked before plain Iterables so they go through the single addAll call
        // rather than element-by-element iteration.
        if (obj instanceof Collection) {
            arrayList.addAll((Collection) obj);
            return;
        }
        if (!(obj instanceof Iterable)) {
            if (!(obj instanceof Iterator)) {
                throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(obj.getClass()));
            }
            Iterator it = (Iterator) obj;
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
            return;
        }
        Iterator it2 = ((Iterable) obj).iterator();
        while (it2.hasNext()) {
            arrayList.add(it2.next());
        }
    }


    /**
     * Pushes a record of the three values onto the head of the target deque. It refuses with
     * StackFullException once the deque holds as many records as the computed limit. Any throwable
     * raised here is rethrown unchanged through sneakyThrow.
     */
    public void pushRecord(long j, long j2, long j3) {
        try {
            // The stack size limit is derived from this table at runtime.
            int[] values = {1857962504, 67802545, 822753858, 1178641841, 1658857550, -1514359837, 393474692, 1520223205,
                    452867621};
            int v0 = values[0];
            int v1 = values[1];
            int v2 = values[2];
            int v3 = values[3];
            int v4 = values[4];
            int v5 = values[5];
            int v6 = values[6];
            int v7 = values[7];
            int mixed = MessageFormats.mix(v1 & ~v0 | v2, v0 & v3 | v4, v5, v6);
            int remainder = v7 % 452867621;
            StackRecord record = new StackRecord(j, j2, j3);
            ArrayDeque arrayDeque = (ArrayDeque) this.target;
            // The size check runs before the push, so a deque already at the limit is left
            // unchanged.
            if (arrayDeque.size() >= (mixed ^ remainder)) {
                throw new StackFullException();
            }
            arrayDeque.push(record);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the most recently pushed record without removing it. ArrayDeque.peek gives null on
     * an empty deque, and the supplied error is thrown instead.
     */
    public StackRecord peekRecord() {
        StackRecord record = (StackRecord) ((ArrayDeque) this.target).peek();
        return (StackRecord) Optional.ofNullable(record).orElseThrow(StackErrors.emptyStack);
    }

    /**
     * Obtains the Application from the wrapped provider and builds a consent component around it.
     */
    @Override
    public final Object createProvider() {
        Application application = (Application) ((ApplicationProvider) this.target).createProvider();
        return new ConsentComponent(application);
    }

    /**
     * Type 5 builds a context-bound client from the held context with fresh timer and backoff
     * settings. Every other type builds the event database from the provided context, its schema
     * version and a fixed database name.
     */
    @Override
    public final Object get() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 5:
                Context context = (Context) ((ContextHolder) obj).value;
                TimerConfig timerConfig = new TimerConfig(0);
                BackoffConfig backoffConfig = new BackoffConfig(27);
                return new ContextClient(context, timerConfig, backoffConfig, 5);
            default:
                Context context2 = (Context) ((Provider) obj).get();
                int version = Integer.valueOf(EventDatabase.schemaVersion);
                return new EventDatabase(version, context2, "com.google.android.datatransport.events");
        }
    }

    /**
     * Does nothing when the ad state has no media delegate. A null MediaContent clears the
     * delegate's content, while a non-null one is only logged. A RemoteException from the delegate
     * is logged rather than thrown.
     */
    public void setMediaContent(MediaContent mediaContent) {
        NativeAdState adState = (NativeAdState) this.target;
        MediaContentDelegate delegate = adState.mediaDelegate;
        if (delegate == null) {
            return;
        }
        try {
            if (mediaContent == null) {
                delegate.setMediaContent(null);
                return;
            }
            AdsLog.info("Use MediaContent provided by NativeAd.getMediaContent");
        } catch (RemoteException e) {
            AdsLog.warn("Unable to call setMediaContent on delegate", e);
        }
    }

    public void setPaidV2Enabled(boolean z) {
        // Uses the same class lock as getInstance, so preference updates from different threads do
        // not interleave.
        synchronized (MultiCallbackAdapter.class) {
            AdsPreferences preferences = (AdsPreferences) this.target;
            preferences.putBoolean(z, "paidv2_publisher_option");
            // Turning the option off also removes the two stored ids and their two creation times.
            if (!z) {
                preferences.remove("paidv2_creation_time");
                preferences.remove("paidv2_id");
                preferences.remove("vendor_scoped_gpid_v2_id");
                preferences.remove("vendor_scoped_gpid_v2_creation_time");
            }
        }
    }

    @Override
    public final void onShowError(Object obj) {
        AdShowListener listener = (AdShowListener) obj;
        String message = ((AdShowException) this.target).getMessage();
        // Reports show failures with error code 12 and falls back to a fixed message when the
        // exception has none.
        listener.onFailedToShow(AdErrors.create(12, message == null ? "Internal show error." : message, null));
    }

    @Override
    public final void showContent() {
        HomeFragment homeFragment = (HomeFragment) this.target;
        // 0 is View.VISIBLE. This only reveals the content and leaves the loading view as it is.
        homeFragment.requireBinding().contentView.setVisibility(0);
    }

    @Override
    public final void showHomeContent() {
        HomeFragment homeFragment = (HomeFragment) this.target;
        // 8 is View.GONE, so the loading view is hidden and takes no space before the content is
        // shown.
        homeFragment.requireBinding().loadingView.setVisibility(8);
        homeFragment.requireBinding().contentView.setVisibility(0);
    }

    public final void notifyPreviewFailed() {
        // Reads the open flag and posts the failure message while holding the session's lock, so
        // the check and the post happen as one step with respect to other holders of that lock.
        synchronized (((PreviewSession) this.target).lock) {
            PreviewSession session = (PreviewSession) this.target;
            if (session.open) {
                ((Handler) session.handler).obtainMessage(R.id.zxing_preview_failed).sendToTarget();
            }
        }
    }

    @Override
    public final void execute(IInterface iInterface, RemoteWorkCallback callback) throws RemoteException {
        IListenableWorkerImpl workerImpl = (IListenableWorkerImpl) iInterface;
        // getClass() here serves only as a null check: it throws NullPointerException before any
        // work is sent.
        workerImpl.getClass();
        RemoteListenableDelegatingWorker worker = (RemoteListenableDelegatingWorker) this.target;
        String workerClassName = worker.getInputData().getString("androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME");
        if (workerClassName != null) {
            byte[] request = ParcelMarshaller.marshall(new RemoteWorkRequest(workerClassName, worker.workerParameters));
            request.getClass();
            workerImpl.startWork(request, callback);
            return;
        }
        Errors.fail("Need to specify a class name for the RemoteListenableWorker to delegate to.");
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        int i = this.type;
        menu.getClass();
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        int i = this.type;
        boolean z = true;
        switch (i) {
            case 2: {
                menuItem.getClass();
                int itemId = menuItem.getItemId();
                // Maps the light item to "1", dark to "2" and anything else to "0" (follow
                // system).
                String mode = itemId == R.id.theme_light ? "1" : itemId == R.id.theme_dark ? "2" : "0";
                AppearanceActivity appearanceActivity = (AppearanceActivity) this.target;
                int defaultValue = AppearanceActivity.DEFAULT_VALUE;
                ServerStorage.getRoutingPrefsKv().putString("pref_ui_mode_night", mode);
                appearanceActivity.updateThemeText();
                // The stored value is read back before being applied: "2" from the dark item leads
                // to setDefaultNightMode(2), and "0" leads to -1, the follow-system mode.
                String savedMode = ServerStorage.getRoutingPrefsKv().getString("pref_ui_mode_night", "0");
                if (savedMode != null) {
                    switch (savedMode) {
                        case "0":
                            NightMode.setDefaultNightMode(-1);
                            break;
                        case "1":
                            NightMode.setDefaultNightMode(1);
                            break;
                        case "2":
                            NightMode.setDefaultNightMode(2);
                            break;
                        default:
                            break;
                    }
                }
                return true;
            }
            default: {
                TunnelSettingsActivity tunnelSettingsActivity = (TunnelSettingsActivity) this.target;
                menuItem.getClass();
                int itemId2 = menuItem.getItemId();
                // Each option shows its localized label and stores that same label string under
                // "pref_mux_xudp_quic". The binding must be initialized first, or
                // throwUninitialized raises an error.
                if (itemId2 == R.id.muxOptionAllow) {
                    TunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding.muxQuicValue.setText(tunnelSettingsActivity.getString(R.string.txt_settingsFragment_allow));
                    PrefsStore store = ServerStorage.store;
                    String value = tunnelSettingsActivity.getString(R.string.txt_settingsFragment_allow);
                    ServerStorage.getRoutingPrefsKv().putString("pref_mux_xudp_quic", value);
                } else if (itemId2 == R.id.muxOptionReject) {
                    TunnelSettingsBinding binding2 = tunnelSettingsActivity.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding2.muxQuicValue.setText(tunnelSettingsActivity.getString(R.string.txt_settingsFragment_reject));
                    PrefsStore store = ServerStorage.store;
                    String value = tunnelSettingsActivity.getString(R.string.txt_settingsFragment_reject);
                    ServerStorage.getRoutingPrefsKv().putString("pref_mux_xudp_quic", value);
                } else if (itemId2 == R.id.muxOptionSkip) {
                    TunnelSettingsBinding binding3 = tunnelSettingsActivity.binding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding3.muxQuicValue.setText(tunnelSettingsActivity.getString(R.string.txt_settingsFragment_skip));
                    PrefsStore store = ServerStorage.store;
                    String value = tunnelSettingsActivity.getString(R.string.txt_settingsFragment_skip);
                    ServerStorage.getRoutingPrefsKv().putString("pref_mux_xudp_quic", value);
                } else {
                    z = false;
                }
                return z;
            }
        }
    }

    @Override
    public final void rejectEngineReference() {
        AdsLog.debug("Rejecting reference for JS Engine.");
        ConfigFlag flag = ConfigFlags.jsEngineFailureReporting;
        boolean booleanValue = (Boolean) AdsModule.instance.flagStore.read(flag);
        SettableResult result = (JsEngineReference) this.target;
        if (booleanValue) {
            result.setFailure("SdkJavascriptFactory.createNewReference.FailureCallback", new IllegalStateException("Unable to create JS engine reference."));
            return;
        }
        result.reject();
    }

    /**
     * Type 0 adapter over the shared AdsPreferences, which is created on first use with the given
     * context. getInstance calls this under the class lock.
     */
    public MultiCallbackAdapter(Context context) {
        this.type = 0;
        if (AdsPreferences.instance == null) {
            AdsPreferences.instance = new AdsPreferences(context, 14);
        }
        this.target = AdsPreferences.instance;
    }

    /**
     * Returns the shared adapter, creating it on first call. Only the first caller's context is
     * used, and later contexts are ignored.
     */
    public static final MultiCallbackAdapter getInstance(Context context) {
        MultiCallbackAdapter adapter;
        synchronized (MultiCallbackAdapter.class) {
            if (instance == null) {
                instance = new MultiCallbackAdapter(context);
            }
            adapter = instance;
        }
        return adapter;
    }

    /**
     * General constructor: the caller supplies both the type code and a target suitable for it.
     */
    public MultiCallbackAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Type 25 adapter for rejectEngineReference. The factory is only null-checked and is not kept.
     */
    public MultiCallbackAdapter(JsEngineFactory factory, JsEngineReference reference) {
        this.type = 25;
        this.target = reference;
        Objects.requireNonNull(factory);
    }

    /**
     * Type 15 adapter whose target is a new list with initial capacity i, which addItem and
     * addSpread can append to.
     */
    public MultiCallbackAdapter(int i) {
        this.type = 15;
        this.target = new ArrayList<>(i);
    }

    /**
     * Type 12 adapter over the value unwrapped from the given wrapper.
     */
    public MultiCallbackAdapter(Wrapper wrapper) {
        this.type = 12;
        this.target = (WrappedValue) wrapper.wrapped;
    }

    /**
     * The byte argument only selects this overload. The type picks the container created as
     * target.
     */
    public MultiCallbackAdapter(int i, byte b) {
        this.type = i;
        switch (i) {
            case 10:
                // The third argument true makes iteration follow access order rather than
                // insertion order, with the least recently accessed entry first.
                this.target = new LinkedHashMap<>(0, 0.75f, true);
                return;
            case 22:
                // Type 22 gets the deque that pushRecord and peekRecord work on.
                this.target = new ArrayDeque<>();
                return;
            case 24:
                this.target = new ConcurrentHashMap<>();
                new AtomicInteger(0);
                return;
            default:
                this.target = new Object();
                return;
        }
    }

    /**
     * Sets only the type and leaves target null, so any callback that uses target fails until
     * target is assigned.
     */
    public MultiCallbackAdapter(int i, char c) {
        this.type = i;
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
