/*
 * Gathers many small callbacks and helpers in one class, and the behaviour of each interface
 * method is picked by kind. The behaviours are clocks, a data-transport transformer, component
 * factories, consent-form failure logging, a task continuation, JSON converters, crypto primitive
 * factories and end-of-session callbacks. Static constants fix the common kinds so that one
 * instance per kind is shared. Static helpers build a line Path, create an ad web view under a
 * relaxed StrictMode policy, set up CSI reporting, open the ads flag preferences and pick flag
 * listeners. Each method only gives the listed behaviour for the kinds its switch names; any other
 * kind takes the default branch.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.os.Environment;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.gms.internal.ads.zzbqs;
import com.google.android.gms.internal.ads.zzbuz;
import com.google.android.gms.internal.ads.zzbve;
import com.google.android.gms.internal.ads.zzbvg;
import com.google.android.gms.internal.ads.zzche;
import com.google.android.gms.internal.ads.zzcly;
import com.google.android.gms.internal.ads.zzdjx;
import com.google.android.gms.internal.ads.zzdjz;
import com.google.android.gms.internal.ads.zzdlk;
import com.google.android.gms.internal.ads.zzgbo;
import com.google.android.gms.internal.ads.zzgcd;
import com.google.android.gms.internal.ads.zzhqa;
import com.google.android.gms.internal.consent_sdk.zzth;
import com.google.android.gms.tasks.Continuation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.events.EventHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class AdsHelper implements Clock, CreationExtras.Key, EventHandler, zzth, ComponentFactory, zzgbo, UserMessagingPlatform.OnConsentFormLoadFailureListener, zzche, zzbvg, zzbve, zzdjz, Transformer, Continuation, zzhqa {
    public static AdsHelper instance;
    /**
     * These shared instances fix the kind each one uses below: WALL_CLOCK (25) gives wall-clock
     * time in a(), and 27 to 29 select the three primitive factories in e_3.
     */
    public static final AdsHelper STREAM_CONVERTER = new AdsHelper(16);
    public static final AdsHelper DJX_CALLBACK = new AdsHelper(19);
    public static final AdsHelper DLK_CALLBACK = new AdsHelper(20);
    public static final AdsHelper DLK_ALT_CALLBACK = new AdsHelper(21);
    public static final AdsHelper WALL_CLOCK = new AdsHelper(25);
    public static final AdsHelper PRIMITIVE_FACTORY = new AdsHelper(27);
    public static final AdsHelper KEYSET_FACTORY = new AdsHelper(28);
    public static final AdsHelper LEGACY_FACTORY = new AdsHelper(29);
    public final int kind;

    /**
     * config and context are not kept, and every instance made this way has kind 10, which takes
     * the default branch in each switch.
     */
    public AdsHelper(AdsModuleConfig config, AdsModuleContext context) {
        this.kind = 10;
    }

    /**
     * Returns a Path with one straight segment from the start point to the end point.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    public static final zzcly createAdWebView(Context context, AdSizeSpec adSize, String packageName, boolean z, boolean z2, ActivationConfig activationConfig, ListenerMediator listenerMediator, MainEndpointProvider mainEndpointProvider, MultiFactory multiFactory, AdShowContext adShowContext, HostProvider hostProvider, AdResponseResult adResponseResult, ResponseParser responseParser, EventListenerFactory eventListenerFactory, ErrorListenerFactory errorListenerFactory, ErrorSink errorSink) throws AdWebViewException {
        FlagInitializer.initialize(context);
        // Any Throwable from here on, Errors included, is rethrown as AdWebViewException; failures
        // in FlagInitializer.initialize above are not wrapped.
        try {
            AdsSdkHost adsSdkHost = new AdsSdkHost(context, adSize, packageName, z, z2, activationConfig, listenerMediator, mainEndpointProvider, multiFactory, adShowContext, hostProvider, adResponseResult, responseParser, errorListenerFactory, errorSink, eventListenerFactory);
            // The caller's policy is saved so that the finally block restores it even if build()
            // throws, which keeps the disk permissions limited to this call.
            StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
            Object webView;
            try {
                // Creating the web view touches the disk
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy).permitDiskReads().permitDiskWrites().build());
                webView = adsSdkHost.build();
            } finally {
                StrictMode.setThreadPolicy(oldPolicy);
            }
            return (zzcly) webView;
        } catch (Throwable th) {
            throw new AdWebViewException(th);
        }
    }

    /**
     * Leaves adsRegistry untouched, logging a message instead, when the context is null or
     * afmaVersion is null or empty. Otherwise it copies the configuration into the registry,
     * starts background work on it and registers the key handlers.
     */
    public static final void populateCsiConfig(AdsRegistry adsRegistry, ViewModelProviderHolder key) {
        Context context = (Context) key.context;
        String afmaVersion = (String) key.afmaVersion;
        if (context == null) {
            LogUtil.i("Context can't be null. Please set up context in CsiConfiguration.");
            return;
        }
        if (TextUtils.isEmpty(afmaVersion)) {
            LogUtil.i("AfmaVersion can't be null or empty. Please set up afmaVersion in CsiConfiguration.");
            return;
        }
        String query = (String) key.query;
        LinkedHashMap parameters = (LinkedHashMap) key.parameters;
        adsRegistry.context = context;
        adsRegistry.afmaVersion = afmaVersion;
        adsRegistry.query = query;
        // A new AtomicBoolean replaces any earlier one, so calling this again resets the flag to
        // the current CsiFlags.ENABLED value.
        adsRegistry.enabled = new AtomicBoolean(false);
        ((AtomicBoolean) adsRegistry.enabled).set(((Boolean) CsiFlags.ENABLED.value()).booleanValue());
        if (((AtomicBoolean) adsRegistry.enabled).get()) {
            File dir = Environment.getExternalStorageDirectory();
            // With no external storage directory, dataFile keeps its earlier value.
            if (dir != null) {
                adsRegistry.dataFile = new File(zzgcd.a(dir, "sdk_csi_data.txt"));
            }
        }
        // Entries are added to what the registry already holds, and a repeated key overwrites the
        // earlier value.
        for (Map.Entry entry : (Set<Map.Entry>) parameters.entrySet()) {
            ((LinkedHashMap) adsRegistry.parameters).put((String) entry.getKey(), (String) entry.getValue());
        }
        AdsExecutors.BACKGROUND.execute(new IndexedRunnable(14, adsRegistry));
        HashMap hashMap = (HashMap) adsRegistry.keyParams;
        CsiKeyHandler plainHandler = CsiKeyHandlers.PLAIN;
        // action and ad_format share the plain handler, while e gets the experiment handler.
        hashMap.put("action", plainHandler);
        hashMap.put("ad_format", plainHandler);
        hashMap.put("e", CsiKeyHandlers.EXPERIMENT);
    }

    public static final SharedPreferences getFlagPrefs(Context context) {
        try {
            // Mode 0 is Context.MODE_PRIVATE. An IllegalStateException is logged and turned into a
            // null result, so callers must check for null.
            return context.getSharedPreferences("google_ads_flags", 0);
        } catch (IllegalStateException e) {
            AdsLog.error("", e);
            return null;
        }
    }

    public static final Set listenersFor(FlagSource source, Executor executor) {
        if ((Boolean) ListenerFlags.ENABLED.value()) {
            // Returns one FlagListener when ListenerFlags.ENABLED is true, otherwise the immutable
            // empty set; both results are unmodifiable.
            return Collections.singleton(new FlagListener(source, executor));
        }
        return Collections.EMPTY_SET;
    }

    @Override // com.google.android.datatransport.runtime.time.Clock
    public long a() {
        // Kind 2 gives time since boot from SystemClock.elapsedRealtime, which counts deep sleep
        // and ignores wall-clock changes; every other kind, such as WALL_CLOCK (25), gives
        // System.currentTimeMillis.
        switch (kind) {
            case 2:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }

    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object input) {
        // Whatever the kind, the input must be a play_billing z, and the result is what its a()
        // returns.
        return ((com.google.android.gms.internal.play_billing.z) input).a();
    }

    @Override
    public Object b_3() {
        // Kind 8 gives a new EmptyComponent; every other kind checks DataProducers.DEFAULT with
        // UriUtils.ensureNotNull and wraps it in a new ProducerWrapper.
        switch (kind) {
            case 8:
                return new EmptyComponent();
            default:
                {
                    DataProducer dataProducer = DataProducers.DEFAULT;
                    UriUtils.ensureNotNull(dataProducer);
                    return new ProducerWrapper(dataProducer);
                }
        }
    }

    @Override
    public Object c(JSONObject object) {
        // Kind 15 returns the JSON object unchanged; STREAM_CONVERTER (16) and all other kinds
        // serialise it to UTF-8 bytes read through a ByteArrayInputStream.
        switch (kind) {
            case 15:
                return object;
            default:
                return new ByteArrayInputStream(object.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public void d(ConsentLoadError consentError) {
        // String.valueOf turns a null message into the text null instead of throwing.
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(consentError.message())));
    }

    @Override
    public Object e_3(CryptoKey key) throws GeneralSecurityException {
        // Each branch casts key to its own type, so passing a KeysetKey to PRIMITIVE_FACTORY
        // throws ClassCastException.
        switch (kind) {
            case 27:
                return KeyedPrimitiveFactory.create((FactoryKey) key);
            case 28:
                return KeysetPrimitiveFactory.create((KeysetKey) key);
            default:
                return LegacyPrimitiveFactory.create((LegacyKey) key);
        }
    }

    @Override
    public Object g(TaskOutcome outcome) {
        // Maps a finished task to whether it succeeded, making a new Boolean on every call.
        boolean successful = outcome.isSuccessful();
        return new Boolean(successful);
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object k(ComponentLookup container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public void l_3(Object target) {
        // Kind 14 ends a JS session, and kinds 19 and 20 call a() and c() on the target. Every
        // other kind, for example DLK_ALT_CALLBACK (21), calls e().
        switch (kind) {
            case 14:
                {
                    zzbuz session = (zzbuz) target;
                    AdsLog.debug("Ending javascript session.");
                    JsSession jsSession = (JsSession) session;
                    HashSet handlers = jsSession.handlers;
                    for (AbstractMap.SimpleEntry entry : (HashSet<AbstractMap.SimpleEntry>) handlers) {
                        AdsLog.debug("Unregistering eventhandler: ".concat(String.valueOf(((zzbqs) entry.getValue()).toString())));
                        // Each handler is removed from the engine under the same event name it was
                        // stored with in the entry key.
                        jsSession.engine.unregisterHandler((String) entry.getKey(), (zzbqs) entry.getValue());
                    }
                    // The set is cleared only after the loop, because removing entries from a
                    // HashSet while iterating it throws ConcurrentModificationException; after
                    // this a second call unregisters nothing.
                    handlers.clear();
                    return;
                }
            case 19:
                ((zzdjx) target).a();
                return;
            case 20:
                ((zzdlk) target).c();
                return;
            default:
                ((zzdlk) target).e();
                return;
        }
    }

    @Override
    public JSONObject s(Object o) {
        // This is a plain cast, so any argument that is not a JSONObject throws
        // ClassCastException.
        return (JSONObject) o;
    }

    @Override
    public String toString() {
        // Kinds 4 and 5 print as a CreationExtras key followed by the hash code in hex, with
        // Application or String as the value class; for example, a hash of 255 shows as
        // CreationExtras.Key@ff.
        switch (kind) {
            case 4:
                {
                    int hashCode = hashCode();
                    ConfigMapBase.checkRadix(16);
                    String hex = Integer.toString(hashCode, 16);
                    return TextConcat.concat("CreationExtras.Key@", hex, "<", KClassRegistry.INSTANCE.classOf(Application.class).x(), ">");
                }
            case 5:
                {
                    int hashCode = hashCode();
                    ConfigMapBase.checkRadix(16);
                    String hex = Integer.toString(hashCode, 16);
                    return TextConcat.concat("CreationExtras.Key@", hex, "<", KClassRegistry.INSTANCE.classOf(String.class).x(), ">");
                }
            default:
                return super.toString();
        }
    }

    /**
     * The static constants use this constructor, and kind selects the branch taken in every switch
     * above.
     */
    public AdsHelper(int kind) {
        this.kind = kind;
    }
}
