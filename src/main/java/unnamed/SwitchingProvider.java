/*
 * Builds one of many ad-component objects on demand, chosen by switchId, from two collaborators
 * held in delegate and provider. b() casts each collaborator to the type its case expects, so a
 * switchId paired with the wrong objects fails with ClassCastException. Most cases construct a new
 * result on every call; case 8 can reuse an AdUnitInfo already on its module, and case 10 stores
 * its ListenerSet on the module at first use. Several cases wrap work in a TimeoutCollector timed
 * by an AdsModule flag, and buildClient serves cases 25, 27 and 28, the last two through a nested
 * SwitchingProvider.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.zzbph;
import com.google.android.gms.internal.ads.zzcjl;
import com.google.android.gms.internal.ads.zzdzr;
import com.google.android.gms.internal.ads.zzgzy;
import com.google.android.gms.internal.ads.zzika;
import com.google.android.gms.internal.ads.zzikg;
import com.google.android.gms.internal.ads.zzikp;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class SwitchingProvider implements zzikg {
   /**
    * Selects the branch of b(); values outside 0 to 28 take the default timeout-collector branch.
    */
   public final int switchId;
   public final Object delegate;
   /**
    * Declared as zzikp but cast per case to whatever module type the branch needs.
    */
   public final zzikp provider;

   public SwitchingProvider(Object delegate, zzikp provider, int switchId) {
      this.switchId = switchId;
      this.delegate = delegate;
      this.provider = provider;
   }

   @Override
   public final Object b() {
      switch (this.switchId) {
         case 0: {
            Context context = (Context)((InstanceProvider)this.delegate).instance;
            ClockedSourceModule module = (ClockedSourceModule)this.provider;
            Clock clock = (Clock)module.clockProvider.instance;
            TimedSource source = (TimedSource)module.sourceProvider.b();
            // Combines the delegate's stored Context with a ClockedTask built from the module's
            // clock instance and a source fetched through its own provider.
            ClockedTask task = new ClockedTask(6, clock, source, false);
            return new ContextTaskHolder(context, task);
         }
         case 1: {
            Map firstMap = (Map)((MapProvider)this.delegate).b();
            Map secondMap = (Map)((MapProvider)this.provider).b();
            return new BidiEnumMap(firstMap, secondMap);
         }
         case 2: {
            Set bindings = ((SetProvider)this.provider).b();
            return ((ExecutorBinding)this.delegate).fromSet(bindings);
         }
         case 3: {
            SignalCollector collector = ((SignalSourceModule)this.delegate).createCollector();
            ScheduledExecutorService scheduler = (ScheduledExecutorService)this.provider.b();
            BooleanFlag timeoutFlag = ConfigFlags.SIGNAL_TIMEOUT_MS;
            // The flag value is cast to Integer and widened to long milliseconds; a value of
            // another type throws ClassCastException and a null one a NullPointerException on
            // unboxing. Cases 4, 5 and the default read their flags the same way.
            long timeoutMs = ((Integer)AdsModule.instance.flags.get(timeoutFlag)).intValue();
            return new TimeoutCollector(collector, timeoutMs, scheduler);
         }
         case 4: {
            BackgroundExecutor executor = ((TaskModule)this.delegate).executorSource.get();
            // Case 4 wraps the delegate's background executor in a TaskSupplier instead of a
            // collector before adding the timeout.
            TaskSupplier supplier = new TaskSupplier(2, executor);
            ScheduledExecutorService scheduler = (ScheduledExecutorService)this.provider.b();
            BooleanFlag timeoutFlag = ConfigFlags.TASK_TIMEOUT_MS;
            long timeoutMs = ((Integer)AdsModule.instance.flags.get(timeoutFlag)).intValue();
            return new TimeoutCollector(supplier, timeoutMs, scheduler);
         }
         case 5: {
            SignalCollector collector = ((SignalSourceModule)this.delegate).createAltCollector();
            ScheduledExecutorService scheduler = (ScheduledExecutorService)this.provider.b();
            BooleanFlag timeoutFlag = ConfigFlags.ALT_SIGNAL_TIMEOUT_MS;
            long timeoutMs = ((Integer)AdsModule.instance.flags.get(timeoutFlag)).intValue();
            return new TimeoutCollector(collector, timeoutMs, scheduler);
         }
         case 6: {
            BooleanFlag primaryFlag = ConfigFlags.USE_PRIMARY_SOURCE;
            // Unboxing throws NullPointerException when the flag holds null.
            boolean usePrimary = (Boolean)AdsModule.instance.flags.get(primaryFlag);
            // both sources are created; the flag only picks the result
            Object primarySource = ((PrimarySourceModule)this.delegate).create();
            FallbackSource fallbackSource = ((FallbackSourceModule)this.provider).create();
            if (usePrimary) {
               return primarySource;
            } else {
               return fallbackSource;
            }
         }
         case 7: {
            zzcjl listener = (zzcjl)((ListenerModule)this.delegate).component.listener;
            Executor executor = (Executor)this.provider.b();
            return new ExecutorListenerPair(listener, executor);
         }
         case 8: {
            // The id is fetched before the null check, so the caching provider is queried even
            // when the module's stored AdUnitInfo is returned; a freshly built one is not stored
            // back.
            String adUnitId = (String)((CachingProvider)this.provider).b();
            AdUnitInfo existing = ((AdConfigModule)this.delegate).adUnitInfo;
            if (existing == null) {
               return new AdUnitInfo(adUnitId);
            }

            return existing;
         }
         case 9: {
            ((ContextModule)this.provider).getContext();
            Context context = ((AdConfigModule)this.delegate).context;
            JsonConverter.checkNotNull(context);
            return context;
         }
         case 10: {
            Set listeners = ((SetProvider)this.provider).b();
            AdListenerModule module = (AdListenerModule)this.delegate;
            // The ListenerSet is built once from the first set seen and stored on the module;
            // later calls still query the set provider but return the stored instance.
            if (module.listenerSet == null) {
               module.listenerSet = new ListenerSet(listeners);
            }
            ListenerSet listenerSet = module.listenerSet;
            JsonConverter.checkNotNull(listenerSet);
            return listenerSet;
         }
         case 11: {
            // Here delegate is itself a provider, and the loader is taken from its b() on each
            // call.
            AdLoader loader = (AdLoader)((zzikp)this.delegate).b();
            AdParams params = ((AdRequestModule)this.provider).request.getParams();
            return new LoaderParams(loader, params);
         }
         case 12: {
            AdEventSource eventSource = (AdEventSource)((CachingProvider)this.provider).b();
            // The event source comes from the caching provider, and the delegate client resolves
            // its listener set.
            Set listeners = ((AdClient)this.delegate).listenersFor(eventSource);
            JsonConverter.checkNotNull(listeners);
            return listeners;
         }
         case 13: {
            Executor executor = (Executor)this.provider.b();
            zzcjl clientListener = (zzcjl)((AdClient)this.delegate).listener;
            // Pairs an adapter around the client's listener with the executor from provider.
            ListenerAdapter adapter = new ListenerAdapter(1, clientListener);
            return new ExecutorListener(adapter, executor);
         }
         case 14: {
            AdConfig config = ((AdRequestModule)this.delegate).getConfig();
            JSONObject json = (JSONObject)((ResponseModule)this.provider).response.json;
            JsonConverter.checkNotNull(json);
            return new ConfigJson(config, json);
         }
         case 15: {
            NativeAd nativeAd = ((NativeAdModule)this.delegate).adSource.get();
            NativeAdListener adListener = new NativeAdListener(nativeAd);
            Executor executor = (Executor)this.provider.b();
            return new ExecutorListener(adListener, executor);
         }
         case 16: {
            AdExecutor executor = AdExecutors.PRIMARY;
            JsonConverter.checkNotNull(executor);
            // Uses the shared primary executor with a tracker fetched from the delegate on each
            // call.
            Tracker tracker = ((TrackerModule)this.delegate).b();
            TrackerConfig trackerConfig = (TrackerConfig)((CachingProvider)this.provider).b();
            return new TrackedTask(executor, tracker, trackerConfig, 6, false);
         }
         case 17: {
            InstreamListener instreamListener = (InstreamListener)((ListenerProviderModule)this.delegate).b();
            NativeAd nativeAd = ((NativeAdSource)this.provider).get();
            InstreamAd instreamAd = new InstreamAd("com.google.android.gms.ads.internal.instream.client.IInstreamAd");
            View adView;
            // Reads adView while holding the native ad's monitor, so the read sees writes made
            // under the same lock.
            synchronized (nativeAd) {
               adView = nativeAd.adView;
            }
            instreamAd.view = adView;
            instreamAd.mediaContent = nativeAd.getMediaContent();
            instreamAd.listener = instreamListener;
            // A new instream ad starts neither started nor destroyed, and is attached to the
            // native ad's listener only when one exists; otherwise it is returned unattached.
            instreamAd.destroyed = false;
            instreamAd.started = false;
            if (nativeAd.getListener() != null) {
               nativeAd.getListener().attachInstreamAd(instreamAd);
            }

            return instreamAd;
         }
         case 18: {
            AdViewSpec viewSpec = (AdViewSpec)((CachingProvider)this.delegate).b();
            AdConfig config = ((AdRequestModule)this.provider).getConfig();
            return new AdViewBinding(viewSpec, config);
         }
         case 19: {
            ListeningExecutor listeningExecutor = ListeningExecutor.from(((ExecutorModule)this.delegate).executorSource.get());
            JobFactory jobFactory = (JobFactory)((CachingProvider)this.provider).b();
            return new JobRunner(listeningExecutor, jobFactory);
         }
         case 20: {
            ErrorReporter reporter = (ErrorReporter)((CachingProvider)this.delegate).b();
            Map handlers = (Map)((MapProvider)this.provider).b();
            return new ReporterBinding(reporter, handlers);
         }
         case 21: {
            zzdzr mediationConfig = (zzdzr)((InstanceProvider)this.delegate).instance;
            zzbph adapter = (zzbph)((MediationModule)this.provider).adapterHolder.instance;
            // Combines the stored mediation config with a task built around the module's stored
            // adapter instance.
            AdapterTask adapterTask = new AdapterTask(7, adapter);
            return new com.google.android.gms.internal.ads.b3(mediationConfig, adapterTask);
         }
         case 22: {
            AdExecutor secondary = AdExecutors.SECONDARY;
            // Both shared executors are checked, with the primary one also driving the
            // ContextTask; the data module goes through CachingProvider.lazy instead of being
            // built here.
            JsonConverter.checkNotNull(secondary);
            AdExecutor primary = AdExecutors.PRIMARY;
            JsonConverter.checkNotNull(primary);
            Context context = (Context)((ContextSourceModule)this.delegate).contextProvider.b();
            ContextTask contextTask = new ContextTask(context, primary, 0);
            zzika lazyData = CachingProvider.lazy((DataModule)this.provider);
            return new ExecutorBinding(secondary, primary, contextTask, lazyData, 16);
         }
         case 23: {
            Map routes = (Map)((MapInstance)this.delegate).map;
            AdExecutor executor = AdExecutors.PRIMARY;
            JsonConverter.checkNotNull(executor);
            Set eventListeners = ((ListenerSetModule)this.provider).setProvider.b();
            EventDispatcher dispatcher = new EventDispatcher(eventListeners);
            return new EventRouter(routes, executor, dispatcher);
         }
         case 24: {
            AdExecutor executor = AdExecutors.PRIMARY;
            JsonConverter.checkNotNull(executor);
            EventEmitter emitter = ((ClientModule)this.delegate).createEmitter();
            zzika lazyData = CachingProvider.lazy((DataModule)this.provider);
            return new com.google.android.gms.internal.ads.g3(executor, emitter, lazyData);
         }
         case 25:
            // buildClient runs on this provider itself, so delegate must be a ClientModule and
            // provider must yield a zzgzy.
            return buildClient();
         case 26: {
            DataSource dataSource = ((DataModule)this.delegate).createDataSource();
            Timestamp timestamp = ((TimestampModule)this.provider).b();
            return new DataSourceTask(dataSource, timestamp);
         }
         case 27: {
            // Case 27 expects delegate to be another SwitchingProvider whose own pair can build a
            // client.
            AdClient client = ((SwitchingProvider)this.delegate).buildClient();
            Timestamp timestamp = ((TimestampModule)this.provider).b();
            return new ClientTask(client, timestamp);
         }
         case 28: {
            TaskReporter taskReporter = (TaskReporter)((CachingProvider)this.delegate).b();
            // Case 28 expects provider to be a SwitchingProvider set up like a case-27 one, and
            // repeats that case's ClientTask construction inline rather than calling its b().
            SwitchingProvider inner = (SwitchingProvider)this.provider;
            AdClient client = ((SwitchingProvider)inner.delegate).buildClient();
            Timestamp timestamp = ((TimestampModule)inner.provider).b();
            ClientTask clientTask = new ClientTask(client, timestamp);
            return new ReporterBinding(taskReporter, clientTask);
         }
         default: {
            // Every unmatched switchId lands here, including negative ones.
            CompositeCollector collector = ((CollectorModule)this.delegate).createCollector();
            ScheduledExecutorService scheduler = (ScheduledExecutorService)this.provider.b();
            BooleanFlag timeoutFlag = ConfigFlags.FALLBACK_TIMEOUT_MS;
            long timeoutMs = ((Integer)AdsModule.instance.flags.get(timeoutFlag)).intValue();
            return new TimeoutCollector(collector, timeoutMs, scheduler);
         }
      }
   }

   public AdClient buildClient() {
      // Takes the Context from the delegate module's contextSource and the config from
      // provider.b(), so it needs a ClientModule delegate.
      Context context = ((ContextModule)((ClientModule)this.delegate).contextSource).getContext();
      ContextHandle handle = new ContextHandle(context);
      zzgzy config = (zzgzy)this.provider.b();
      return new AdClient(handle, 9, config);
   }
}
