/*
 * Lets one class stand in for many unrelated callback and listener roles: each instance carries a
 * kind code and a single target object, and each interface method casts the target to the type its
 * role needs, often switching on kind first. The class also holds a protocol buffer style writer,
 * used when the target is a ByteBuffer. It writes tags, base-128 varints, length-delimited byte
 * arrays and UTF-8 strings straight into that buffer, and its static helpers predict how many
 * bytes each piece will take. Running out of buffer space surfaces as OutOfSpaceException,
 * carrying the buffer's position and limit.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.common.util.Predicate;
import com.google.android.gms.internal.ads.b4;
import com.google.android.gms.internal.ads.i8;
import com.google.android.gms.internal.ads.zzasw;
import com.google.android.gms.internal.ads.zzcdp;
import com.google.android.gms.internal.ads.zzcih;
import com.google.android.gms.internal.ads.zzcjp;
import com.google.android.gms.internal.ads.zzckr;
import com.google.android.gms.internal.ads.zzcly;
import com.google.android.gms.internal.ads.zzcnv;
import com.google.android.gms.internal.ads.zzcyw;
import com.google.android.gms.internal.ads.zzddj;
import com.google.android.gms.internal.ads.zzddk;
import com.google.android.gms.internal.ads.zzdoz;
import com.google.android.gms.internal.ads.zzeiu;
import com.google.android.gms.internal.ads.zzevc;
import com.google.android.gms.internal.ads.zzfiv;
import com.google.android.gms.internal.ads.zzfjf;
import com.google.android.gms.internal.ads.zzfjg;
import com.google.android.gms.internal.ads.zzfjh;
import com.google.android.gms.internal.ads.zzfnt;
import com.google.android.gms.internal.ads.zzfpv;
import com.google.android.gms.internal.ads.zzfyg;
import com.google.android.gms.internal.ads.zzgim;
import com.google.android.gms.internal.ads.zzhed;
import com.google.android.gms.internal.ads.zzhv;
import com.google.android.gms.internal.ads.zzhw;
import com.google.common.util.concurrent.ListenableFuture;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ReadOnlyBufferException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProtoWriter implements Predicate, SignalCallbacks, CustomEventNativeListener, zzhv, zzckr, zzeiu,
        zzhed, zzcjp, zzasw, zzfpv, zzcyw, zzdoz, zzevc, zzfjh, zzfiv, zzfjg, zzfnt,
        zzfyg, zzcnv {
    /**
     * The object the current role acts on. Its expected type depends on kind and on the
     * constructor used, and every use casts it, so a kind paired with the wrong target fails with
     * ClassCastException. fetchAndBind replaces it, so methods called after that see the newly
     * built component.
     */
    public Object target;
    // Selects which of the shared behaviours an instance performs
    public final int kind;

    /**
     * Fixes the kind at 6 and gathers the component's context, time, extractor, method-details and
     * certificate providers, plus a new Factory2 built from the module, into one DependencyBundle
     * target.
     */
    public ProtoWriter(ModuleComponent component) {
        this.kind = 6;
        AppModule module = component.module;
        Factory2 factory2 = new Factory2(module, 17);
        ContextSupplier contextSupplier = component.contextSupplier;
        TimeProvider timeProvider = component.timeProvider;
        Provider extractorProvider = component.extractorProvider;
        Provider methodDetailsProvider = component.methodDetailsProvider;
        Provider certificateProvider = component.certificateProvider;
        this.target = new DependencyBundle(contextSupplier, timeProvider, factory2, extractorProvider,
                methodDetailsProvider, certificateProvider);
    }

    private final void suppressCause(Throwable t) {
    }

    private final void suppressError(Throwable t) {
    }

    private final void suppressFailure(Throwable t) {
    }

    @Override
    public void D(boolean z, Context context, ClientInfo info) {
    }

    @Override
    public void a_3() {
        // Kinds 14, 20 and 24 have their own branches; every other kind is treated as a
        // StatefulTask target.
        switch (kind) {
            case 14: {
                FlagPersister persister = (FlagPersister) this.target;
                ListenableFuture future = persister.persistFlags();
                SettingKey settingKey = SettingKeys.PERSIST_FLAGS_ASYNC;
                boolean booleanValue = (Boolean) SettingsManager.instance.settings.get(settingKey);
                BackgroundExecutor executor = AppExecutors.background;
                // The persist-flags future is always started. The setting only chooses how a
                // failure is reported: a LoggingCallback listener run on the background executor,
                // or FutureUtils.logOnFailure.
                if (booleanValue) {
                    LoggingCallback callback = new LoggingCallback("persistFlags", false, 13);
                    future.addListener(new CallbackRunnable(future, 0, callback), executor);
                    return;
                } else {
                    FutureUtils.logOnFailure(future, "persistFlags", executor);
                    return;
                }
            }
            case 20: {
                ViewAdLoader loader = (ViewAdLoader) this.target;
                // Clearing under the loader's monitor keeps this in step with e(), which swaps
                // currentAd under the same lock.
                synchronized (loader) {
                    loader.currentAd = null;
                }
                return;
            }
            case 24: {
                ListenerAdLoader loader = (ListenerAdLoader) this.target;
                synchronized (loader) {
                    loader.currentAd = null;
                }
                return;
            }
            default: {
                StatefulTask task = (StatefulTask) this.target;
                synchronized (task) {
                    // The state change and update() happen inside one synchronized block, so other
                    // code that locks the task never sees the new state before update() has run.
                    task.state = 1;
                    task.update();
                }
                return;
            }
        }
    }

    @Override
    public final LoaderState b() {
        return (LoaderState) this.target;
    }

    @Override
    public final zzddj d(zzfjf request) {
        return ((ComponentFactory) this.target).create(request);
    }

    @Override
    public final void e(AdHandle handle) {
        // Installs handle as the loader's current ad and starts it, holding the loader lock for
        // the whole swap; kind 20 expects view-based types, and every other kind expects
        // listener-based ones.
        switch (kind) {
            case 20: {
                ViewAdLoader loader = (ViewAdLoader) this.target;
                ViewAdHandle viewHandle = (ViewAdHandle) handle;
                synchronized (loader) {
                    AdHandle previous = loader.currentAd;
                    // Before the old ad is replaced, the new handle takes over the old handle's
                    // current listener value, when both have listener holders, and the old ad's
                    // host is detached with attach(null).
                    if (previous != null) {
                        ListenerHolder listeners = viewHandle.listeners;
                        if (listeners != null) {
                            ListenerHolder previousListeners = previous.listeners;
                            if (previousListeners != null) {
                                listeners.setCurrent(previousListeners.current.get());
                            }
                        }
                        loader.currentAd.host.attach(null);
                    }
                    loader.currentAd = viewHandle;
                    // start() runs only after currentAd points at the new handle.
                    viewHandle.start();
                }
                return;
            }
            default: {
                ListenerAdLoader loader = (ListenerAdLoader) this.target;
                ListenerAdHandle listenerHandle = (ListenerAdHandle) handle;
                synchronized (loader) {
                    loader.currentAd = listenerHandle;
                    // When the setting is on, the loader's sharedState object is put into the new
                    // handle's options before the handle starts.
                    if (((Boolean) SettingsManager.instance.settings.get(SettingKeys.SHARE_LISTENER_STATE)).booleanValue()) {
                        listenerHandle.options.value = loader.sharedState;
                    }
                    loader.currentAd.start();
                }
                return;
            }
        }
    }

    /**
     * Builds a JSON object from ViewJson.create(0, 0, 0, 0) and adds a noOutputDevice flag;
     * rootView is not read.
     */
    public final JSONObject buildOutputDeviceInfo(final View rootView) {
        final JSONObject render = ViewJson.create(0, 0, 0, 0);
        int outputDeviceStatus;
        // A status other than 1 forces level 2, so noOutputDevice comes out false; a status of 1
        // falls back to ConfigUtils.defaultLevel.
        if (OutputDevices.status() != 1) {
            outputDeviceStatus = 2;
        } else {
            outputDeviceStatus = ConfigUtils.defaultLevel;
        }
        if (outputDeviceStatus == 0) {
            throw null;
        }
        try {
            // The flag is true only when the level is exactly 1, since (level - 1) == 0.
            render.put("noOutputDevice", (outputDeviceStatus - 1) == 0);
        } catch (final JSONException e) {
            // A failed put is only logged, and the object is still returned without the flag.
            ClientLog.error("Error with setting output device status", e);
        }

        return render;
    }

    /**
     * Handles the install-referrer setup result for the InstallReferrerHandler target. It records
     * a status, reads the referrer details when the code is 0, closes the connection, and can
     * report the encoded result as an event. Any exception along the way goes to an error reporter
     * instead, and then the handler's callback is not called.
     */
    public final void handleInstallReferrer(int i) {
        int status;
        InstallReferrerHandler handler = (InstallReferrerHandler) this.target;
        try {
            i8 builder = b4.C();
            // Response codes 0 to 3 map to statuses 3 to 6, and any other code maps to 7. For
            // example, code 2 records 5.
            switch (i) {
                case 0:
                    status = 3;
                    break;
                case 1:
                    status = 4;
                    break;
                case 2:
                    status = 5;
                    break;
                case 3:
                    status = 6;
                    break;
                default:
                    status = 7;
                    break;
            }
            builder.c();
            ((b4) builder.Y).K(status);
            // Details are read only for code 0, and only when the connector exists and reports
            // ready.
            if (i == 0) {
                ReferrerConnection connection = handler.connection;
                BundleWrapper details;
                try {
                    ServiceConnector connector = connection.connector;
                    if (connector != null && connector.isReady()) {
                        details = connector.getReferrerDetails();
                    } else {
                        details = null;
                    }
                } catch (RemoteException e) {
                    // A RemoteException is treated like a missing connection: no detail fields are
                    // copied, and the rest of the method still runs.
                    details = null;
                }
                if (details != null) {
                    long clickTimestamp = ((Bundle) details.bundle).getLong("referrer_click_timestamp_seconds");
                    builder.c();
                    ((b4) builder.Y).E(clickTimestamp);
                    long installTimestamp = ((Bundle) details.bundle).getLong("install_begin_timestamp_seconds");
                    builder.c();
                    ((b4) builder.Y).F(installTimestamp);
                    boolean instant = ((Bundle) details.bundle).getBoolean("google_play_instant");
                    builder.c();
                    ((b4) builder.Y).G(instant);
                    long serverClickTimestamp = ((Bundle) details.bundle).getLong("referrer_click_timestamp_server_seconds");
                    builder.c();
                    ((b4) builder.Y).H(serverClickTimestamp);
                    long serverInstallTimestamp = ((Bundle) details.bundle).getLong("install_begin_timestamp_server_seconds");
                    builder.c();
                    ((b4) builder.Y).I(serverInstallTimestamp);
                    // The referrer string and version are copied only when non-empty, so null or
                    // "" leave those fields unset.
                    if (!TextUtils.isEmpty(((Bundle) details.bundle).getString("install_referrer"))) {
                        String string = ((Bundle) details.bundle).getString("install_referrer");
                        builder.c();
                        ((b4) builder.Y).D(string);
                    }
                    if (!TextUtils.isEmpty(((Bundle) details.bundle).getString("install_version"))) {
                        String string2 = ((Bundle) details.bundle).getString("install_version");
                        builder.c();
                        ((b4) builder.Y).J(string2);
                    }
                }
            }
            // The connection is torn down on every path that reaches here, whatever the response
            // code. The connector is marked state 3, unbound if bound, and has its service
            // reference dropped. A null connector throws and lands in the catch below.
            ServiceConnector connector = handler.connection.connector;
            connector.state = 3;
            if (connector.serviceConnection != null) {
                Template.debug("Unbinding from service.");
                connector.context.unbindService(connector.serviceConnection);
                connector.serviceConnection = null;
            }
            connector.service = null;
            EventSource events = handler.events;
            // The builder's serialized bytes are Base64-encoded with flag 1 (Base64.NO_PADDING),
            // so the text has no trailing '='.
            String encodeToString = Base64.encodeToString(((b4) builder.d()).c(), 1);
            // The event is sent only when the REPORT_INSTALL_REFERRER setting is on, but
            // onFinished below is called either way.
            if (((Boolean) SettingsManager.instance.settings.get(SettingKeys.REPORT_INSTALL_REFERRER)).booleanValue()) {
                Event event = events.newEvent();
                event.put("action", "irda");
                event.put("irdd", encodeToString);
                event.send();
            }
            handler.callback.onFinished();
        } catch (final Exception e) {
            // The setting chooses the unsampled or the sampled reporter; either one is created on
            // first use and kept on the handler.
            if (((Boolean) SettingsManager.instance.settings.get(SettingKeys.UNSAMPLED_INSTALL_REFERRER_ERRORS)).booleanValue()) {
                if (handler.unsampledReporter == null) {
                    handler.unsampledReporter = ErrorReporters.unsampled(handler.context);
                }
                handler.unsampledReporter.report("InstallReferrerUnsampled.onInstallReferrerSetupFinished", e);
                return;
            }
            if (handler.reporter == null) {
                handler.reporter = ErrorReporters.sampled(handler.context);
            }
            handler.reporter.report("InstallReferrer.onInstallReferrerSetupFinished", e);
        }
    }

    @Override
    public Object h() {
        return (zzddk) this.target;
    }

    @Override
    public final zzea a() {
        // Any throwable from K(), including errors, is passed to Errors.report and turned into a
        // null result.
        try {
            return ((ClientHolder) this.target).client.K();
        } catch (final Throwable t) {
            Errors.report(t);
            return null;
        }
    }

    @Override
    public final Object l(Object obj) {
        // Inserts the target's ping record into the database passed in; the null return carries no
        // result.
        PingRecord record = (PingRecord) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        OfflinePings.insert(database, record);
        return null;
    }

    @Override
    public final void l_3(Object obj) {
        // Packs the two SignalParams values into a SignalParcel and hands it to a2 on the object
        // passed in.
        SignalParams params = (SignalParams) this.target;
        ((zzcdp) obj).a2(new SignalParcel(params.first, params.second));
    }

    @Override
    public void q(String str, int i, String str2, boolean z) {
        // The load listener may be unset, in which case the call does nothing. All four arguments
        // are ignored.
        zzcly listener = ((AdWebView) this.target).loadListener;
        if (listener != null) {
            listener.Y();
        }
    }

    @Override
    public void s(Object obj) {
        // Success callback. Kind 7 marks the load task's listener as loaded, kind 8 runs a pending
        // action, kind 12 flags the config as loaded and advances the session, and any other kind
        // passes the value to a SignalHandler's collector.
        switch (kind) {
            case 7:
                ((AdLoadTask) this.target).listener.setLoaded(true);
                return;
            case 8:
                ((PendingAction) this.target).action.run();
                return;
            case 12:
                ((AdConfig) obj).loaded = true;
                ((AdSession) this.target).state.advance();
                return;
            // Kind 15 runs the target's function against the opened database and logs, rather than
            // rethrows, any exception it throws.
            case 15:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                try {
                    ((zzfpv) this.target).l(database);
                    return;
                } catch (Exception e) {
                    String valueOf = String.valueOf(e.getMessage());
                    AdLogger.error(valueOf.length() != 0 ? "Error executing function on offline buffered ping database: ".concat(valueOf) : new String("Error executing function on offline buffered ping database: "));
                    return;
                }
            default:
                ((SignalHandler) this.target).collector.accept((zzgim) obj);
                return;
        }
    }

    @Override
    public void t(Throwable th) {
        // Failure callback. Kind 7 marks the listener as not loaded, kind 15 logs the failure
        // message, and every other kind ignores the throwable.
        switch (kind) {
            case 7:
                ((AdLoadTask) this.target).listener.setLoaded(false);
                return;
            case 8:
                return;
            case 15:
                break;
            default:
                return;
        }
        String valueOf = String.valueOf(th.getMessage());
        AdLogger.error(valueOf.length() != 0 ? "Failed to get offline buffered ping database: ".concat(valueOf) : new String("Failed to get offline buffered ping database: "));
    }

    @Override
    public final ListenableFuture u(SetBuilderImpl setBuilderImpl, zzfjg builderFactory) {
        // Same as fetchAndBind with no existing component.
        return fetchAndBind(setBuilderImpl, builderFactory, null);
    }

    /**
     * Builds a component from the builder's config and starts its load. Storing the component as
     * the target happens before the future chain is built, so h() returns it even while loading is
     * still in progress. The existing argument is not read.
     */
    public final ListenableFuture fetchAndBind(SetBuilderImpl builder, zzfjg builderFactory, zzddk existing) {
        zzddj componentBuilder = builderFactory.d((zzfjf) builder.config);
        componentBuilder.e(new Store());
        zzddk component = (zzddk) componentBuilder.f();
        this.target = component;
        AdLoadTask loadTask = component.a();
        ResultHolder holder = new ResultHolder();
        ChainedFuture chained = ChainedFuture.from(loadTask.loadFuture());
        StepFunction step = new StepFunction(holder, 12, loadTask);
        InlineExecutor executor = InlineExecutor.INSTANCE;
        // The load future is chained through StepFunction, which shares a ResultHolder with the
        // final ResultTransform. Both steps run on InlineExecutor, in whatever thread completes
        // the previous step.
        return Default.chain(Default.chainAsync(chained, step, executor), new ResultTransform(6, holder), executor);
    }

    @Override
    public final zzhw a_4() {
        AtomicInteger counter = CallbackRegistry.COUNTER;
        // Wraps the target, which must be a byte array, in ByteArrayData.
        return new ByteArrayData((byte[]) this.target);
    }

    /**
     * Writes a length-delimited field: a tag with wire type 2, the byte count as a varint, then
     * the raw bytes. Example: field 1 with 3 bytes writes 0x0A, 0x03 and then the three bytes.
     */
    public void writeBytes(final int index, final byte[] value) throws OutOfSpaceException {
        writeTag(index, 2);
        writeRawVarint32(value.length);
        final int length = value.length;
        final ByteBuffer buffer = (ByteBuffer) target;
        // Space is checked only after the tag and length have been written, so on failure those
        // prefix bytes are already in the buffer.
        if (buffer.remaining() >= length) {
            buffer.put(value, 0, length);
            return;
        }
        throw new OutOfSpaceException(buffer.position(), buffer.limit());
    }

    /**
     * The low 3 bits of a tag hold the wire type and never change its varint size, so they are
     * left as zero here.
     */
    public static int computeTagSize(final int n) {
        return computeVarint32Size(n << 3);
    }

    /**
     * Each range allows 7 more payload bits per byte. For example, 127 takes 1 byte, 128 takes 2,
     * 16384 takes 3, and any negative int takes 5, because its top bit is set.
     */
    public static int computeVarint32Size(final int i) {
        if ((i & 0xFFFFFF80) == 0x0) {
            return 1;
        }
        if ((i & 0xFFFFC000) == 0x0) {
            return 2;
        }
        if ((0xFFE00000 & i) == 0x0) {
            return 3;
        }
        if ((i & 0xF0000000) == 0x0) {
            return 4;
        }
        return 5;
    }

    /**
     * Same rule for 64 bits: each further byte allows 7 more bits, and any negative value needs
     * the full 10 bytes.
     */
    public static int computeVarint64Size(final long n) {
        if ((n & 0xFFFFFFFFFFFFFF80L) == 0x0L) {
            return 1;
        }
        if ((n & 0xFFFFFFFFFFFFC000L) == 0x0L) {
            return 2;
        }
        if ((0xFFFFFFFFFFE00000L & n) == 0x0L) {
            return 3;
        }
        if ((0xFFFFFFFFF0000000L & n) == 0x0L) {
            return 4;
        }
        if ((0xFFFFFFF800000000L & n) == 0x0L) {
            return 5;
        }
        if ((0xFFFFFC0000000000L & n) == 0x0L) {
            return 6;
        }
        if ((0xFFFE000000000000L & n) == 0x0L) {
            return 7;
        }
        if ((0xFF00000000000000L & n) == 0x0L) {
            return 8;
        }
        if ((0x8000000000000000L & n) == 0x0L) {
            return 9;
        }
        return 10;
    }

    public void forwardCallback(final long n, boolean b) {
        final zzcih callback = ((CallbackRegistry) this.target).callback;
        // The callback may be unset, in which case the call is dropped.
        if (callback != null) {
            callback.c(n, b);
        }
    }

    /**
     * Writes a string as a length-delimited field with wire type 2. It picks between two ways to
     * write the length prefix, and turns a buffer overflow during encoding into
     * OutOfSpaceException.
     */
    public void writeString(final int index, final String str) {
        try {
            final ByteBuffer byteBuffer = (ByteBuffer) target;
            writeTag(index, 2);
            int utf8Length;
            try {
                final int computeVarint32Size = computeVarint32Size(str.length());
                utf8Length = computeVarint32Size;
                // UTF-8 needs at most 3 bytes per char, so if the varint size of length and of
                // 3×length match, the prefix size is known without scanning. Example: 10 chars
                // gives sizes 1 and 1; 50 chars gives 1 and 2, which takes the exact-count branch.
                if (computeVarint32Size != computeVarint32Size(str.length() * 3)) {
                    // Exact-count branch: the true UTF-8 length is computed first so the prefix
                    // can be written before the encoded bytes.
                    utf8Length = utf8Length(str);
                    writeRawVarint32(utf8Length);
                    encodeUtf8(str, byteBuffer);
                    return;
                }
                // The length prefix has a fixed size, so the string is encoded after it and the prefix filled in later
                final int position = byteBuffer.position();
                if (byteBuffer.remaining() < utf8Length) {
                    throw new OutOfSpaceException(utf8Length + position, byteBuffer.limit());
                }
                ((Buffer) byteBuffer).position(utf8Length + position);
                encodeUtf8(str, byteBuffer);
                final int position2 = byteBuffer.position();
                ((Buffer) byteBuffer).position(position);
                // Goes back to the reserved bytes and writes the encoded byte count, which is the
                // distance moved minus the reserved prefix. Because both sizes fall in the same
                // varint range, the prefix exactly fills the gap; the position is then restored to
                // the end of the string.
                writeRawVarint32(position2 - position - utf8Length);
                ((Buffer) byteBuffer).position(position2);
            } catch (final BufferOverflowException cause) {
                // The original overflow is kept as the cause, and the position reported is
                // wherever the buffer stopped.
                final OutOfSpaceException ex = new OutOfSpaceException(byteBuffer.position(), byteBuffer.limit());
                ex.initCause(cause);
                throw ex;
            }
        } catch (final Throwable t) {
            // Every failure, checked or not, leaves through rethrowUnchecked unchanged, so this
            // method needs no throws clause.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * The unchecked cast to T lets the compiler treat any throwable as unchecked, so checked
     * exceptions pass through callers that do not declare them. It always throws, and the
     * RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Only the low 8 bits of n are kept. A full buffer throws before anything is written.
     */
    public final void writeRawByte(int n) throws OutOfSpaceException {
        byte b;
        b = (byte)n;
        final ByteBuffer byteBuffer = (ByteBuffer)this.target;
        if (!byteBuffer.hasRemaining()) {
            throw new OutOfSpaceException(byteBuffer.position(), byteBuffer.limit());
        }
        byteBuffer.put(b);
    }

    /**
     * Counts the UTF-8 bytes the encoder will produce. It starts from one per char, adds 1 for
     * each char from 0x80 up, 2 for each char from 0x800 up, and 2 for each surrogate pair.
     * Example: "aé€" gives 3 + 1 + 2 = 6.
     */
    public static int utf8Length(final CharSequence charSequence) {
        final int length = charSequence.length();
        int i = 0;
        // Leading ASCII chars add nothing beyond the base count of one per char.
        while (i < length && charSequence.charAt(i) < '\u0080') {
            ++i;
        }
        int total = length;
        while (i < length) {
            final char current = charSequence.charAt(i);
            if (current < '\u0800') {
                // (127 - c) >>> 31 is 1 exactly when c > 127, because the subtraction goes
                // negative. This adds the second byte of a two-byte char without a branch.
                total += (127 - current) >>> 31;
                ++i;
                continue;
            }
            // Once a char from 0x800 up appears, the rest of the sequence is counted in this inner
            // loop. A pair is counted as its two chars plus 2, which is 4 bytes, and the low half
            // is skipped.
            final int sequenceLength = charSequence.length();
            int extra = 0;
            for (; i < sequenceLength; ++i) {
                final char next = charSequence.charAt(i);
                if (next < '\u0800') {
                    extra += (127 - next) >>> 31;
                } else {
                    extra += 2;
                    // A surrogate has to start a supplementary code point
                    if ('\ud800' <= next && next <= '\udfff') {
                        // A code point below 65536 at a surrogate position means no valid pair
                        // starts here, so the text cannot be encoded.
                        if (Character.codePointAt(charSequence, i) < 65536) {
                            throw new IllegalArgumentException("Unpaired surrogate at index " + i);
                        }
                        ++i;
                    }
                }
            }
            total += extra;
            break;
        }
        // The byte count can never be less than the char count unless the int sum wrapped around.
        if (total >= length) {
            return total;
        }
        // The total overflowed an int
        Failures.report(54, total + 4294967296L, "UTF-8 length does not fit in int: ");
        return 0;
    }

    /**
     * Packs the field number above the 3-bit wire type. Example: field 2 with wire type 0 gives
     * 0x10.
     */
    public final void writeTag(final int index, final int value) throws OutOfSpaceException {
        writeRawVarint32(value | index << 3);
    }

    /**
     * Emits 7 bits at a time, least significant group first, with the high bit set on every byte
     * except the last. Example: 300 gives 0xAC 0x02. The unsigned shift makes a negative int
     * finish after 5 bytes.
     */
    public final void writeRawVarint32(int n) throws OutOfSpaceException {
        int n2 = n;
        while ((n2 & 0xFFFFFF80) != 0x0) {
            writeRawByte((n2 & 0x7F) | 0x80);
            n2 >>>= 7;
        }
        writeRawByte(n2);
    }

    /**
     * 64-bit form of the same loop; a negative long takes 10 bytes.
     */
    public final void writeRawVarint64(long n) throws OutOfSpaceException {
        long n2 = n;
        while ((n2 & 0xFFFFFFFFFFFFFF80L) != 0x0L) {
            writeRawByte((int)(n2 & 127L) | 128);
            n2 >>>= 7;
        }
        writeRawByte((int)n2);
    }

    /**
     * Total bytes for a string field: tag, varint length prefix and UTF-8 bytes. Example: field 1
     * with "hi" gives 1 + 1 + 2 = 4.
     */
    public static int computeStringSize(final int n, final String value) {
        final int tagSize = computeTagSize(n);
        final int length = utf8Length(value);
        return computeVarint32Size(length) + length + tagSize;
    }

    /**
     * Encodes chars as UTF-8 starting at the buffer's position and moves the position past them.
     * Lack of space ends as BufferOverflowException, and unpaired surrogates as
     * IllegalArgumentException.
     */
    public static void encodeUtf8(final CharSequence seq, final ByteBuffer byteBuffer) {
        try {
            if (byteBuffer.isReadOnly()) {
                throw new ReadOnlyBufferException();
            }
            // Array-backed buffers are written directly through the backing array. The position is
            // updated only on success, so a failure there leaves it unchanged.
            if (byteBuffer.hasArray()) {
                try {
                    final byte[] array = byteBuffer.array();
                    final int n = byteBuffer.arrayOffset() + byteBuffer.position();
                    final int remaining = byteBuffer.remaining();
                    final int length = seq.length();
                    int index = 0;
                    final int right = remaining + n;
                    int n2;
                    // Fast path that copies leading ASCII chars one byte each until the text or
                    // the space runs out.
                    while (true) {
                        n2 = index + n;
                        if (n2 >= right || index >= length) {
                            break;
                        }
                        final char char1 = seq.charAt(index);
                        if (char1 >= '\u0080') {
                            break;
                        }
                        array[n2] = (byte)char1;
                        ++index;
                    }
                    if (index == length) {
                        n2 = n + length;
                    }
                    else {
                        for (n2 = n + index; index < length; ++index) {
                            final char char2 = seq.charAt(index);
                            // Each branch first checks that its whole byte sequence fits. Example:
                            // 'é' (0xE9) becomes 0xC3 0xA9, because the high part ORed with 0x3C0
                            // keeps 0xC0 in its low byte.
                            if (char2 < '\u0080' && n2 < right) {
                                array[n2] = (byte)char2;
                                ++n2;
                            }
                            else if (char2 < '\u0800' && n2 <= right - 2) {
                                final int n3 = n2 + 1;
                                array[n2] = (byte)((char2 >>> 6) | 0x3C0);
                                array[n3] = (byte)((char2 | 0x80) & 0xBF);
                                n2 = n3 + 1;
                            }
                            else if (!(char2 >= '\ud800' && '\udfff' >= char2) && n2 <= right - 3) {
                                array[n2] = (byte)((char2 >>> 12) | 0x1E0);
                                array[n2 + 1] = (byte)(((char2 >>> 6) | 0x80) & 0xBF);
                                array[n2 + 2] = (byte)((char2 | 0x80) & 0xBF);
                                n2 += 3;
                            }
                            else {
                                // Reaching this branch with fewer than 4 bytes left means the
                                // current char cannot fit, whatever it is, so encoding stops here.
                                if (n2 > right - 4) {
                                    final StringBuilder sb = new StringBuilder(37);
                                    sb.append("Failed writing ");
                                    sb.append(char2);
                                    sb.append(" at index ");
                                    sb.append(n2);
                                    throw new ArrayIndexOutOfBoundsException(sb.toString());
                                }
                                final int n4 = index + 1;
                                if (n4 == seq.length()) {
                                    throw new IllegalArgumentException("Unpaired surrogate at index " + (index - 1));
                                }
                                final char char3 = seq.charAt(n4);
                                if (!Character.isSurrogatePair(char2, char3)) {
                                    throw new IllegalArgumentException("Unpaired surrogate at index " + index);
                                }
                                final int codePoint = Character.toCodePoint(char2, char3);
                                array[n2] = (byte)((codePoint >>> 18) | 0xF0);
                                array[n2 + 1] = (byte)(((codePoint >>> 12) | 0x80) & 0xBF);
                                array[n2 + 2] = (byte)(((codePoint >>> 6) | 0x80) & 0xBF);
                                array[n2 + 3] = (byte)((codePoint | 0x80) & 0xBF);
                                n2 += 4;
                                index = n4;
                            }
                        }
                    }
                    ((Buffer) byteBuffer).position(n2 - byteBuffer.arrayOffset());
                    return;
                }
                catch (final ArrayIndexOutOfBoundsException cause) {
                    // Array-bound failures are reported as a buffer overflow, so callers such as
                    // writeString handle both paths the same way.
                    final BufferOverflowException ex = new BufferOverflowException();
                    ex.initCause(cause);
                    throw ex;
                }
            }
            // Buffers without an accessible array are written with relative put calls. There, an
            // overflow can leave part of the text already written.
            final int length2 = seq.length();
            int i = 0;
        encodeLoop:
            while (i < length2) {
                final char char4 = seq.charAt(i);
                if (char4 < '\u0080') {
                    byteBuffer.put((byte)char4);
                }
                else if (char4 < '\u0800') {
                    byteBuffer.put((byte)((char4 >>> 6) | 0x3C0));
                    byteBuffer.put((byte)((char4 | 0x80) & 0xBF));
                }
                else if (char4 >= '\ud800' && '\udfff' >= char4) {
                    final int n5 = i + 1;
                    if (n5 == seq.length()) {
                        throw new IllegalArgumentException("Unpaired surrogate at index " + (i - 1));
                    }
                    final char char5 = seq.charAt(n5);
                    if (!Character.isSurrogatePair((char)char4, char5)) {
                        throw new IllegalArgumentException("Unpaired surrogate at index " + i);
                    }
                    final int codePoint2 = Character.toCodePoint((char)char4, char5);
                    byteBuffer.put((byte)((codePoint2 >>> 18) | 0xF0));
                    byteBuffer.put((byte)(((codePoint2 >>> 12) | 0x80) & 0xBF));
                    byteBuffer.put((byte)(((codePoint2 >>> 6) | 0x80) & 0xBF));
                    byteBuffer.put((byte)((codePoint2 | 0x80) & 0xBF));
                    i = n5;
                }
                else {
                    byteBuffer.put((byte)((char4 >>> 12) | 0x1E0));
                    byteBuffer.put((byte)(((char4 >>> 6) | 0x80) & 0xBF));
                    byteBuffer.put((byte)((char4 | 0x80) & 0xBF));
                }
                // Moves past the current char, or past the low surrogate once a pair has set i to
                // its second half.
                while (true) {
                    ++i;
                    continue encodeLoop;
                }
            }
        }
        catch (final Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Generic role constructor: the kind decides which branch each callback takes and what type
     * the target must be.
     */
    public ProtoWriter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Writer constructor. The buffer's position starts at 0 and its limit at n, so only the first
     * n bytes can be filled even if the array is longer.
     */
    public ProtoWriter(final int n, final byte[] array) {
        this.kind = 26;
        final ByteBuffer buffer = ByteBuffer.wrap(array, 0, n);
        this.target = buffer;
        buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Stores kind and target exactly like the two-argument constructor; owner is not kept.
     */
    public ProtoWriter(Object owner, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null until something assigns it.
     */
    public ProtoWriter(int kind) {
        this.kind = kind;
    }

    /**
     * Fixes the kind at 21 with no target; the flag is not kept.
     */
    public ProtoWriter(final boolean payload) {
        this.kind = 21;
    }

    /**
     * Kind 13 pairs with an install-referrer handler, which must be non-null because later methods
     * read its fields directly.
     */
    public ProtoWriter(InstallReferrerHandler handler) {
        this.kind = 13;
        Objects.requireNonNull(handler);
        this.target = handler;
    }
}
