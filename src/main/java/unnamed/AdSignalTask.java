/*
 * Produces a future for an ad signal in one of two ways, fixed by which constructor ran. Mode 0
 * submits a DispatchCallable on the executor, passes its result through two AdSignalFunction steps
 * and a DispatchFunction, and replaces a SignalTaskException with SignalFallbacks.DEFAULT. Mode 1
 * serialises a description of the device and app, encodes it into a query parameter on a base URL,
 * fetches that URL through the signal client, and routes the response or a network error to an
 * AdSignalFallback. Both modes pass the future to the event logger under a code for that mode
 * before returning it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.internal.ads.zzgce;
import com.google.android.gms.internal.ads.zzgkg;
import com.google.android.gms.internal.ads.zzgkx;
import com.google.android.gms.internal.ads.zzika;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Builds ad signal futures: mode 0 runs a local signal chain, mode 1 queries a signal service.
 */
public final class AdSignalTask implements zzgkg {
    /**
     * This is 0 or 1 and is set only by a constructor. a() treats any value other than 0 as mode
     * 1.
     */
    public final int mode;

    public final Context context;
    public final ExecutorService executor;

    /**
     * The Object-typed fields hold different types per mode: input is a zzika in mode 0 and a
     * zzgce in mode 1, and appKey and baseUrl are Strings only in mode 1. The casts in a() depend
     * on mode matching the constructor that ran.
     */
    public final Object input;
    public final SignalTaskRecorder eventLogger;
    public final Object config;
    public final Object appKey;
    public final Object baseUrl;

    public AdSignalTask(Context context, zzika signalSource, zzgkx appKey, SignalTaskRecorder eventLogger, ExecutorService executor, SignalProvider provider, SignalSettings settings) {
        this.mode = 0;
        this.context = context;
        this.input = signalSource;
        this.appKey = appKey;
        this.eventLogger = eventLogger;
        this.executor = executor;
        this.baseUrl = provider;
        this.config = settings;
    }

    /**
     * This is the mode 1 constructor. The app key and base URL are read from the configuration
     * here and are cast to String in a().
     */
    public AdSignalTask(Context context, ExecutorService executor, com.google.android.gms.internal.ads.h4 configuration, zzgce signalClient, SignalTaskRecorder eventLogger, ServiceSignalSettings settings) {
        this.mode = 1;
        this.context = context;
        this.executor = executor;
        this.input = signalClient;
        this.eventLogger = eventLogger;
        this.config = settings;
        this.appKey = configuration.H();
        this.baseUrl = configuration.N().D();
    }

    /**
     * Builds an r4 carrying only the given code. b.c() comes before the write to b.Y, as with
     * every builder write in this file, and b.d() yields the finished message.
     */
    public static com.google.android.gms.internal.ads.r4 resultWithCode(int code) {
        com.google.android.gms.internal.ads.s7 builder = com.google.android.gms.internal.ads.r4.E();
        builder.c();
        ((com.google.android.gms.internal.ads.r4) builder.Y).J(code);
        return (com.google.android.gms.internal.ads.r4) builder.d();
    }

    /**
     * For the same code, this returns a message built exactly as in resultWithCode.
     */
    public static com.google.android.gms.internal.ads.r4 resultWithStatus(int code) {
        com.google.android.gms.internal.ads.s7 builder = com.google.android.gms.internal.ads.r4.E();
        builder.c();
        ((com.google.android.gms.internal.ads.r4) builder.Y).J(code);
        return (com.google.android.gms.internal.ads.r4) builder.d();
    }

    @Override
    public final ChainedFuture a() {
        CatchingFuture future;
        switch (this.mode) {
            case 0:
                zzika source = (zzika) this.input;
                Objects.requireNonNull(source);
                // The callable runs on the executor. The first AdSignalFunction and the
                // DispatchFunction run directly on the completing thread, and the last
                // AdSignalFunction moves back onto the executor. Only a SignalTaskException or a
                // subclass from any step is replaced by the default; other failures propagate.
                future = FutureChains.catching(FutureChains.transformAsync(FutureChains.transform(FutureChains.transformAsync(ChainedFuture.from(FutureChains.submit(new DispatchCallable(7, source), this.executor)), new AdSignalFunction(this, 1), DirectExecutor.INSTANCE), new DispatchFunction(18, this), DirectExecutor.INSTANCE), new AdSignalFunction(this, 0), this.executor), SignalTaskException.class, SignalFallbacks.DEFAULT, DirectExecutor.INSTANCE);
                this.eventLogger.record(15202, future);
                return future;
            default:
                com.google.android.gms.internal.ads.s7 b = com.google.android.gms.internal.ads.d1.B();
                // The seed bytes are written first. The message also carries the SDK level, device
                // model, package name, version code and app key.
                byte[] seed = SeedGenerator.generate();
                LiteralByteSequence empty = ByteSequence.EMPTY;
                LiteralByteSequence seedBytes = ByteSequence.copyFrom(seed, 0, seed.length);
                b.c();
                ((com.google.android.gms.internal.ads.d1) b.Y).C(seedBytes);
                b.c();
                ((com.google.android.gms.internal.ads.d1) b.Y).D((long) Build.VERSION.SDK_INT);
                b.c();
                ((com.google.android.gms.internal.ads.d1) b.Y).E(Build.MODEL);
                b.c();
                ((com.google.android.gms.internal.ads.d1) b.Y).F(this.context.getPackageName());
                // -1 is sent when the package manager cannot find this app's own package.
                int i2 = -1;
                try {
                    i2 = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    // the version code stays -1
                }
                b.c();
                ((com.google.android.gms.internal.ads.d1) b.Y).G(i2);
                b.c();
                ((com.google.android.gms.internal.ads.d1) b.Y).H((String) this.appKey);
                byte[] payload = ((com.google.android.gms.internal.ads.d1) b.d()).c();
                String str = (String) this.baseUrl;
                TextEncoding encoding = TextEncoding.DEFAULT;
                // If the default encoding pads, a copy on the same alphabet with no padding
                // character is used, so the query value carries no padding.
                if (encoding.paddingChar != null) {
                    EncodingAlphabet alphabet = encoding.alphabet;
                    encoding = new SimpleTextEncoding(alphabet, null);
                }
                String encoded = encoding.encode(payload.length, payload);
                // A successful fetch continues to AdSignalFallback 2 on the executor. An
                // UnknownHostException anywhere in that chain is handled by AdSignalFallback 0.
                CatchingFuture hostHandled = FutureChains.catching(FutureChains.transformAsync(ChainedFuture.from(((zzgce) this.input).t(Uri.parse(str).buildUpon().appendQueryParameter("aspq", encoded).build().toString())), new AdSignalFallback(this, 2), this.executor), UnknownHostException.class, new AdSignalFallback(this, 0), DirectExecutor.INSTANCE);
                // This handler wraps the UnknownHostException handler, so it also catches a
                // SocketException raised inside fallback 0 or 2. Any other exception fails the
                // returned future.
                CatchingFuture result = FutureChains.catching(hostHandled, SocketException.class, new AdSignalFallback(this, 1), DirectExecutor.INSTANCE);
                this.eventLogger.record(20002, result);
                return result;
        }
    }
}
