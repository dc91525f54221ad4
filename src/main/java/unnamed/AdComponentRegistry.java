/*
 * Builds, once at construction, the object graph that ad loading draws on, wiring each provider to
 * the ones it reads and exposing the results through final public fields. Construction runs
 * strictly top to bottom. Configuration sources are composed first, then dozens of signal tasks
 * are gathered into one set that feeds a signal orchestrator, then listener, setter and renderer
 * tables are built, and all of them converge on the orchestrator held in adapterProvider. Many
 * objects are built once and handed to several consumers, so those consumers share one instance,
 * and a reference to this is handed out before every field is assigned.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzipo;

import java.util.LinkedHashMap;

/**
 * Holds every wired provider in a final field; each field is assigned exactly once, inside the
 * constructor, and nothing here replaces it afterwards.
 */
public final class AdComponentRegistry {
  /**
   * Field initializers run before the constructor body, so selfReference is already set while the
   * graph below is built, even though every other field is still null at that moment.
   */
  public final AdComponentRegistry selfReference = this;

  public final ModuleComponent component;

  public final Executor2 appContext;

  public final Application2 application;

  public final DispatchHolder configProvider;

  public final Context2 sharedFactory;

  public final Provider2 adLoaderProvider;

  public final Provider2 viewProvider;

  public final Provider2 signalSourceProvider;

  public final Provider2 timeProvider;

  public final ProviderSet signalsSet;

  public final Provider2 sessionProvider;

  public final Provider2 cacheProvider;

  public final Provider2 listenerProvider;

  public final zzipo privacyApiConsentProvider;

  public final Provider2 networkProvider;

  public final Provider2 loaderProvider;

  public final Provider2 storageProvider;

  public final GatewayWrapper queueProvider;

  public final Provider2 rendererRegistry;

  public final Provider2 adapterProvider;

  public final Wrapper2 consentProvider;

  public final Counter settingsProvider;

  public final Holder inspectorProvider;

  public final Wrapper2 topicsProvider;

  public final Registrar measurementProvider;

  public final ApplicationBinding applicationBinding;

  public final Registrar testModeProvider;

  public final Holder zenithProvider;

  public final Provider2 callbackProvider;

  public final Wrapper2 rewardProvider;

  public final Registrar cookieProvider;

  public final Holder inflightProvider;

  public final Provider2 queueCapacityProvider;

  public final Wrapper2 optOutProvider;

  public final Registrar renderProvider;

  public final Counter bannerProvider;

  public final Counter interstitialProvider;

  public final Registrar nativeProvider;

  public final Provider2 mainThreadHolderProvider;

  public final Provider2 audioProvider;

  public final Provider2 webViewProvider;

  public final Provider2 linkProvider;

  public final Provider2 tokenGateProvider;

  public final Provider2 scriptProvider;

  public final OptionRegistrar debugProvider;

  public final Cache clockProvider;

  public final Provider2 keyProvider;

  public final Registrar pixelProvider;

  public final Counter pingProvider;

  public final Registrar dispatchProvider;

  public final LocaleSupplier localeProvider;

  public final Wrapper2 idProvider;

  public final Registrar sizeProvider;

  public final Cache logProvider;

  public final EventFactory eventProvider;

  public final OptionRegistrar flagProvider;

  public final ThrottleFactory throttleProvider;

  public final DispatchSupplier dispatchSupplier;

  public final Provider2 combinedRegistrarProvider;

  public final Cache tokenStoreProvider;

  public final Cache deviceProvider;

  /**
   * component supplies most shared services through its fields. store and extras are the only
   * inputs wrapped with Optional2.ofNullable. sequenceCounter, dispatchHolder, gateway and
   * executorHolder each feed several bindings, so one instance of each is shared across them.
   */
  public AdComponentRegistry(ModuleComponent component, SequenceCounter sequenceCounter,
      DispatchHolder dispatchHolder, AdsHelper adsHelper, Executor2 appContext,
      Application2 application, ProtoWriter protoWriter, ExecutorHolder executorHolder,
      Gateway gateway, Store store, Extras extras) {
    this.component = component;
    this.appContext = appContext;
    this.application = application;
    this.configProvider = dispatchHolder;
    // Kept in a local because it feeds both schedulerWrapper below and the navigator signal built
    // later; building it twice would give those two consumers separate instances.
    Provider2 schedulerFilter = Provider2.cached(new Filter(component.context, component.scheduler, 8));
    Wrapper2 schedulerWrapper = new Wrapper2(schedulerFilter, 23);
    Factory2 contextFactory = new Factory2(component.context, 15);
    // configMap is shared: it reaches both configBuilder and, much later, the signal orchestrator.
    Provider2 configMap = Provider2.cached(ConfigMapBase.DEFAULT);
    Counter limitCounter = LimitDefaults.COUNTER;
    // configBuilder is the root of the configuration chain. combinedConfig layers the store
    // optional over it, and six Mapper instances over combinedConfig, with trailing values 24, 28,
    // 26, 23, 25 and 27, become three local mappers and three public fields. It also goes into
    // componentJoiner and the banner orchestrator.
    Provider2 configBuilder = Provider2.cached(new Builder(component.context, contextFactory, component.executor, limitCounter, configMap, 4));
    // The same optional instance is later passed to storeSignal, so the combiner and that signal
    // see the same store or the same absence of one.
    Optional2 storeInstance = Optional2.ofNullable(store);
    Provider2 combinedConfig = Provider2.cached(new Combiner(configBuilder, storeInstance, 1));
    Provider2 configMapper = Provider2.cached(new Mapper(combinedConfig, 24));
    // sharedFactory wraps the application and is threaded into most signal tasks and renderers; it
    // must be assigned before adLoaderProvider, which is built from it on the next line.
    this.sharedFactory = new Context2(application);
    this.adLoaderProvider = Provider2.cached(new Transformer2(this.sharedFactory, 0));
    Counter registryCounter = ConfigRegistry.COUNTER;
    // This single cached Renderer goes to the resolver, the composite loader, the navigator
    // signal, the sequencer, the first party banner renderer and the ad loader factory, so all of
    // them share it. registryCounter likewise reaches signalsSet, the sdk environment binding, the
    // web view renderer and the sequencer.
    Provider2 rendererProvider = Provider2.cached(new Renderer(component.context, component.adConfig, component.scheduler, this.sharedFactory, this.adLoaderProvider, registryCounter, component.eventLogger, component.deviceTier));
    Provider2 rendererResolver = Provider2.cached(new Resolver2(rendererProvider, component.adConfig, component.context));
    Provider2 resolverWrapper = Provider2.cached(new Wrapper2(rendererResolver, 0));
    // viewProvider is wrapped by Wrapper2 with many different trailing values: for the cache set,
    // the listener set, the key set and five public fields. Each wrapper is a separate object over
    // the same provider.
    this.viewProvider = Provider2.cached(new Filter(component.viewFactory, component.componentInstance, 2));
    Wrapper2 viewWrapper = new Wrapper2(this.viewProvider, 6);
    Registrar appRegistrar = new Registrar(appContext, 2);
    this.signalSourceProvider = Provider2.cached(new SignalCollector(component.debugSettings, this.sharedFactory, this.adLoaderProvider, 7));
    Wrapper2 signalSourceWrapper = new Wrapper2(this.signalSourceProvider, 15);
    Provider2 signalsSource = Provider2.cached(ClassLoaderScanner.SIGNALS);
    Cache defaultRendererCache = CacheDefaults.RENDERER;
    Provider2 rendererCache = Provider2.cached(defaultRendererCache);
    int defaultMapSize = MapProvider.DEFAULT_SIZE;
    // LinkedHashMap keeps insertion order, so iteration yields SIGNALS before RENDERER; the
    // argument 2 matches the two entries put next.
    LinkedHashMap componentMap = CollectionUtils.newLinkedHashMap(2);
    componentMap.put(ComponentKind.SIGNALS, signalsSource);
    componentMap.put(ComponentKind.RENDERER, rendererCache);
    MapProvider componentProviders = new MapProvider(componentMap);
    Joiner componentJoiner = new Joiner(configBuilder, componentProviders, 10);
    Provider2 componentBinding = Provider2.cached(new SingleBinding(componentJoiner, 7));
    // ProviderSet.builder takes the number of single and of collection contributions.
    SetBuilder defaultSourcesBuilder = ProviderSet.builder(2, 0);
    defaultSourcesBuilder.add(DefaultSignalSource.INSTANCE);
    defaultSourcesBuilder.add(DefaultRendererSource.INSTANCE);
    // defaultSources holds exactly the two instances added above and is consumed only by
    // compositeLoader.
    ProviderSet defaultSources = defaultSourcesBuilder.build();
    Provider2 compositeLoader = Provider2.cached(new CompositeLoader(rendererProvider, defaultSources, component.mainThread));
    Provider2 loaderWrapper = Provider2.cached(new Wrapper2(compositeLoader, 2));
    Wrapper2 viewOverlayWrapper = new Wrapper2(this.viewProvider, 13);
    Provider2 sharedSources = Provider2.cached(StaticSources.SHARED);
    Factory2 appInfoFactory = new Factory2(component.context, 18);
    Joiner appInfoJoiner = new Joiner(appInfoFactory, component.appMetadata, 14);
    Joiner settingsJoiner = new Joiner(appInfoJoiner, component.settings, 16);
    Joiner sourcesJoiner = new Joiner(sharedSources, settingsJoiner, 17);
    Provider2 sourcesBinding = Provider2.cached(new SingleBinding(sourcesJoiner, 9));
    // The counts match the calls below: two add calls (loaderWrapper, sourcesBinding) and two
    // addAll calls (componentBinding, viewOverlayWrapper), giving builder(2, 2).
    SetBuilder executorSetBuilder = ProviderSet.builder(2, 2);
    executorSetBuilder.addAll(componentBinding);
    executorSetBuilder.add(loaderWrapper);
    executorSetBuilder.addAll(viewOverlayWrapper);
    executorSetBuilder.add(sourcesBinding);
    ProviderSet executorSet = executorSetBuilder.build();
    Reducer executorReducer = new Reducer(executorSet, 21);
    // scheduledExecutor pairs the reduced executor set with the background executor. It is reused
    // by the time pairing, the signal orchestrator, the rtb, third party and custom renderers, the
    // ad loader factory and the adapter orchestrator.
    Provider2 scheduledExecutor = Provider2.cached(new ScheduledTask(component.backgroundExecutor, executorReducer));
    // Assigned here because the time pairing on the next line and many later bindings, including
    // the banner renderers and the cookie setter, read timeProvider.
    this.timeProvider = Provider2.cached(new Joiner(application, component.context, 4));
    Provider2 timePairing = Provider2.cached(new Pairing(scheduledExecutor, this.timeProvider, 11));
    // One sequenceBinding wraps sequenceCounter and is shared by the sequence task, the signals
    // triple and the recursive banner renderer, so all three see the same counter.
    IndexedBinding sequenceBinding = new IndexedBinding(1, sequenceCounter);
    TripleBinding sequenceTriple = new TripleBinding(component.context, this.sharedFactory, sequenceBinding, 7);
    ExecutorPair sequenceTask = new ExecutorPair(sequenceTriple, component.backgroundExecutor, 1);
    ContextLookup contextLookup = new ContextLookup(this.sharedFactory, 2);
    ExecutorPair contextLookupTask = new ExecutorPair(contextLookup, component.backgroundExecutor, 2);
    // builder(1, 0) because exactly one single contribution, registryCounter, is added; the
    // resulting signalsSet is kept as a field and reused by signalsTriple and signalsFactory.
    SetBuilder signalsSetBuilder = ProviderSet.builder(1, 0);
    signalsSetBuilder.add(registryCounter);
    this.signalsSet = signalsSetBuilder.build();
    TripleBinding signalsTriple = new TripleBinding(sequenceBinding, this.timeProvider, this.signalsSet, 8);
    ExecutorPair signalsTask = new ExecutorPair(signalsTriple, component.backgroundExecutor, 3);
    // Most signals built from here to the task set are paired with component.backgroundExecutor
    // through a Joiner, ScheduledTask, TimedSignal or TripleTask, and the timed ones also take
    // component.signalClock.
    QuadBinding advertisingSignal = new QuadBinding(component.advertisingInfo, this.sharedFactory, component.context, component.sharedPrefs);
    Joiner advertisingTask = new Joiner(advertisingSignal, component.backgroundExecutor, 19);
    Accessor contextAccessor = new Accessor(component.context, 1);
    Joiner contextAccessorTask = new Joiner(contextAccessor, component.backgroundExecutor, 29);
    TripleTask networkSignal = new TripleTask(component.cookieManager, component.networkInfo, component.connectivity, 1);
    Joiner networkTask = new Joiner(networkSignal, component.backgroundExecutor, 20);
    Factory2 deviceFactory = new Factory2(component.context, 27);
    Joiner deviceTask = new Joiner(deviceFactory, component.backgroundExecutor, 24);
    InfoCollector packageInfo = new InfoCollector(component.packageInfo, component.versionInfo, component.context);
    // Unlike its neighbours, packageInfoTask takes component.signalTimeout and signalClock but not
    // the background executor; localeTask further down has the same shape.
    TripleTask packageInfoTask = new TripleTask(packageInfo, component.signalTimeout, component.signalClock, 5);
    ContextSignal contextSignal = new ContextSignal(component.context);
    TimedSignal batteryTask = new TimedSignal(contextSignal, component.batteryInfo, component.signalClock, component.backgroundExecutor, 2);
    DeviceSignal deviceSignal = new DeviceSignal(component.context, component.executor, component.device);
    TimedSignal deviceInfoTask = new TimedSignal(deviceSignal, component.deviceInfo, component.signalClock, component.backgroundExecutor, 4);
    Filter advertisingFilter = new Filter(component.advertisingInfo, component.backgroundExecutor, 6);
    DisplaySignal displaySignal = new DisplaySignal(component.context);
    TimedSignal displayTask = new TimedSignal(displaySignal, component.displayInfo, component.signalClock, component.backgroundExecutor, 5);
    Filter audioFilter = new Filter(component.audioInfo, component.backgroundExecutor, 5);
    TripleTask storageTask = new TripleTask(component.storageInfo, component.signalClock, component.backgroundExecutor, 4);
    Accessor telephonyAccessor = new Accessor(component.telephonyInfo, 2);
    ScheduledTask telephonyTask = new ScheduledTask(telephonyAccessor, component.backgroundExecutor, 0);
    Filter attestationFilter = new Filter(component.attestation, component.context, 7);
    ScheduledTask attestationTask = new ScheduledTask(attestationFilter, component.backgroundExecutor, 2);
    Factory2 backgroundExecutorFactory = new Factory2(component.backgroundExecutor, 26);
    Accessor renderInBrowserAccessor = new Accessor(component.renderInBrowser, 0);
    Joiner renderInBrowserTask = new Joiner(renderInBrowserAccessor, component.backgroundExecutor, 28);
    SettingsSignal settingsSignal = new SettingsSignal(component.sharedPrefs);
    TimedSignal memoryTask = new TimedSignal(settingsSignal, component.memoryInfo, component.signalClock, component.backgroundExecutor, 0);
    Accessor environmentAccessor = new Accessor(component.context, 3);
    ScheduledTask environmentTask = new ScheduledTask(environmentAccessor, component.backgroundExecutor, 3);
    // extras is wrapped the same way as store, so extrasSignal receives an optional rather than
    // the raw argument.
    Optional2 extrasInstance = Optional2.ofNullable(extras);
    StoreSignal extrasSignal = new StoreSignal(extrasInstance, 1);
    Joiner extrasTask = new Joiner(extrasSignal, component.backgroundExecutor, 22);
    ContextBinding sdkEnvironmentBinding = new ContextBinding(component.sdkEnvironment, this.sharedFactory, registryCounter, 2);
    Joiner sdkEnvironmentTask = new Joiner(sdkEnvironmentBinding, component.backgroundExecutor, 23);
    Factory2 backgroundFactory = new Factory2(component.backgroundExecutor, 25);
    Factory2 debugSettingsFactory = new Factory2(component.debugSettings, 29);
    Joiner debugSettingsTask = new Joiner(debugSettingsFactory, component.backgroundExecutor, 27);
    Transformer2 contextTransformer = new Transformer2(this.sharedFactory, 1);
    Joiner contextTransformerTask = new Joiner(contextTransformer, component.backgroundExecutor, 26);
    SharedBinding requestIdBinding = new SharedBinding(this.sharedFactory, component.requestId, 0);
    Joiner requestIdTask = new Joiner(requestIdBinding, component.backgroundExecutor, 18);
    LocaleSignal localeSignal = new LocaleSignal(component.context);
    TripleTask localeTask = new TripleTask(localeSignal, component.localeInfo, component.signalClock, 3);
    ContextBinding executorBinding = new ContextBinding(component.context, this.sharedFactory, component.executor, 3);
    ScheduledTask executorBindingTask = new ScheduledTask(executorBinding, component.backgroundExecutor, 1);
    ExecutorSignal executorSignal = new ExecutorSignal(component.executor);
    TimedSignal executorInfoTask = new TimedSignal(executorSignal, component.executorInfo, component.signalClock, component.backgroundExecutor, 1);
    Factory2 appFactory = new Factory2(component.context, 28);
    Joiner appJoiner = new Joiner(appFactory, component.context, 25);
    AppSignal appSignal = new AppSignal(component.context, component.appSetId);
    TimedSignal appSetTask = new TimedSignal(appSignal, component.appSetInfo, component.signalClock, component.backgroundExecutor, 3);
    Factory2 packageFactory = new Factory2(component.context, 24);
    Joiner packageTask = new Joiner(packageFactory, component.backgroundExecutor, 21);
    // mainThreadBinding and mainThreadPair are cached and shared. mainThreadPair feeds
    // mainThreadMapper, the navigator signal, and Holder instances with trailing values 11, 12, 8,
    // 7, 9 and 10; three of those Holders back public fields.
    Provider2 mainThreadBinding = Provider2.cached(new ContextBinding(component.mainThread, component.scheduler, this.sharedFactory));
    // The (zzipo) casts here and below make each argument fit the declared parameter type. If the
    // runtime object did not match, the cast would throw ClassCastException mid-constructor,
    // before any later field is assigned.
    Provider2 mainThreadPair = Provider2.cached(new ProviderPair((zzipo) component.mainThread, mainThreadBinding, 1));
    Mapper mainThreadMapper = new Mapper(mainThreadPair, 5);
    // navigatorSignal combines the scheduler filter, the main thread mapper and the shared
    // renderer into one signal, and is added to the task set alongside the executor-paired tasks.
    Navigator navigatorSignal = new Navigator(component.context, mainThreadMapper, component.adSize, mainThreadPair, schedulerFilter, this.sharedFactory, rendererProvider, component.omid, component.rendererExecutor);
    ContextBinding rendererExecutorBinding = new ContextBinding(component.mainThread, this.sharedFactory, component.rendererExecutor, 1);
    Factory2 signalsFactory = new Factory2(this.signalsSet, 23);
    Reporter applicationReporter = new Reporter(application, 0);
    SingleBinding reporterBinding = new SingleBinding(applicationReporter, 10);
    StoreSignal storeSignal = new StoreSignal(storeInstance, 2);
    SharedBinding schedulerBinding = new SharedBinding(this.sharedFactory, component.scheduler, 1);
    Provider2 loggerBinding = Provider2.cached(new QuadBinding(component.eventLogger, component.context, this.sharedFactory, component.rendererExecutor));
    ProviderPair loggerPair = new ProviderPair(loggerBinding, (zzipo) component.backgroundExecutor, 11);
    // Cached because both webViewRenderer and cookiePair, which the rtb renderer reads, depend on
    // cookieFactory.
    Provider2 cookieFactory = Provider2.cached(new Factory2(component.cookieManager, 21));
    Renderer webViewRenderer = new Renderer(component.backgroundExecutor, registryCounter, component.webViewLoader, this.timeProvider, this.sharedFactory, cookieFactory, component.cookieManager, component.jsEngine);
    Wrapper2 adLoaderWrapper = new Wrapper2(this.adLoaderProvider, 21);
    TripleTask sharedPrefsTask = new TripleTask(component.context, component.sharedPrefs, component.backgroundExecutor, 2);
    Factory2 topicsFactory = new Factory2(component.context, 20);
    MultiBinding settingsBinding = new MultiBinding(component.settings, component.context, component.backgroundExecutor, topicsFactory, this.sharedFactory, component.executor);
    // The counts come from the calls that follow. There are 44 contributions before build;
    // backgroundFactory and appJoiner go through addAll, leaving 42 singles and 2 collections.
    // Adding or removing a task means changing these numbers to match.
    SetBuilder signalTasksBuilder = ProviderSet.builder(42, 2);
    signalTasksBuilder.add(sequenceTask);
    signalTasksBuilder.add(contextLookupTask);
    signalTasksBuilder.add(signalsTask);
    signalTasksBuilder.add(advertisingTask);
    signalTasksBuilder.add(contextAccessorTask);
    signalTasksBuilder.add(networkTask);
    signalTasksBuilder.add(deviceTask);
    signalTasksBuilder.add(packageInfoTask);
    signalTasksBuilder.add(batteryTask);
    signalTasksBuilder.add(deviceInfoTask);
    signalTasksBuilder.add(advertisingFilter);
    signalTasksBuilder.add(displayTask);
    signalTasksBuilder.add(audioFilter);
    signalTasksBuilder.add(storageTask);
    signalTasksBuilder.add(telephonyTask);
    signalTasksBuilder.add(attestationTask);
    signalTasksBuilder.add(backgroundExecutorFactory);
    signalTasksBuilder.add(renderInBrowserTask);
    signalTasksBuilder.add(memoryTask);
    signalTasksBuilder.add(environmentTask);
    signalTasksBuilder.add(extrasTask);
    signalTasksBuilder.add(sdkEnvironmentTask);
    signalTasksBuilder.addAll(backgroundFactory);
    signalTasksBuilder.add(debugSettingsTask);
    signalTasksBuilder.add(contextTransformerTask);
    signalTasksBuilder.add(requestIdTask);
    signalTasksBuilder.add(localeTask);
    signalTasksBuilder.add(executorBindingTask);
    signalTasksBuilder.add(executorInfoTask);
    signalTasksBuilder.addAll(appJoiner);
    signalTasksBuilder.add(appSetTask);
    signalTasksBuilder.add(packageTask);
    signalTasksBuilder.add(navigatorSignal);
    signalTasksBuilder.add(rendererExecutorBinding);
    signalTasksBuilder.add(signalsFactory);
    signalTasksBuilder.add(reporterBinding);
    signalTasksBuilder.add(storeSignal);
    signalTasksBuilder.add(schedulerBinding);
    signalTasksBuilder.add(loggerPair);
    // component.extraSignal is the only contribution taken straight from the component without
    // local wiring.
    signalTasksBuilder.add(component.extraSignal);
    signalTasksBuilder.add(webViewRenderer);
    signalTasksBuilder.add(adLoaderWrapper);
    signalTasksBuilder.add(sharedPrefsTask);
    signalTasksBuilder.add(settingsBinding);
    ProviderSet signalTasks = signalTasksBuilder.build();
    // sessionProvider must exist before signalLoader on the next line. It is also read later by
    // the storage resolver, the sequencer, loaderBinding, the ad loader factory and
    // networkBinding.
    this.sessionProvider = Provider2.cached(new Accessor(component.sessionSource, 6));
    CompositeLoader signalLoader = new CompositeLoader(component.context, signalTasks, this.sessionProvider);
    // Cached because omidAssembler feeds both omidHolder here and audioProvider near the end.
    Provider2 omidAssembler = Provider2.cached(new Assembler(component.mainThread, component.omid, this.sharedFactory, this.adLoaderProvider));
    Provider2 omidHolder = Provider2.cached(new Holder(omidAssembler, 14));
    // builder(0, 1): the only contribution, omidHolder, is added as a collection.
    SetBuilder omidSetBuilder = ProviderSet.builder(0, 1);
    omidSetBuilder.addAll(omidHolder);
    ProviderSet omidSet = omidSetBuilder.build();
    Provider2 omidReducer = Provider2.cached(new Reducer(omidSet, 14));
    // The signal orchestrator gathers the scheduled executor, the time pairing, the config map and
    // the full signal loader. The one instance goes both to signalBuilder and to the adapter
    // orchestrator, so both share the same signal pipeline.
    Orchestrator signalOrchestrator = new Orchestrator(scheduledExecutor, (zzipo) component.executor, (zzipo) component.packageInfo, contextFactory, (zzipo) component.versionInfo, timePairing, (zzipo) component.settings, configMap, signalLoader,
        this.sharedFactory, omidReducer);
    Builder signalBuilder = new Builder(component.context, signalOrchestrator, sharedSources, appInfoJoiner, component.settings, 5);
    // Cached because two wrappers depend on it: signalWrapper in the cache set and scriptProvider
    // at the end.
    Provider2 signalJoiner = Provider2.cached(new Joiner(signalBuilder, component.settings, 15));
    Provider2 signalWrapper = Provider2.cached(new Wrapper2(signalJoiner, 19));
    // Five add calls and two addAll calls (viewWrapper, appRegistrar) follow, matching builder(5,
    // 2).
    SetBuilder cacheSetBuilder = ProviderSet.builder(5, 2);
    cacheSetBuilder.add(schedulerWrapper);
    cacheSetBuilder.add(configMapper);
    cacheSetBuilder.add(resolverWrapper);
    cacheSetBuilder.addAll(viewWrapper);
    cacheSetBuilder.addAll(appRegistrar);
    cacheSetBuilder.add(signalSourceWrapper);
    cacheSetBuilder.add(signalWrapper);
    ProviderSet cacheSet = cacheSetBuilder.build();
    // cacheProvider must be assigned before adLoaderFactory, which reads this field.
    this.cacheProvider = Provider2.cached(new Joiner(appContext, cacheSet, 5));
    Holder mainThreadHolder = new Holder(mainThreadPair, 11);
    Provider2 eventConfigMapper = Provider2.cached(new Mapper(combinedConfig, 28));
    Provider2 eventCollector = Provider2.cached(new EventCollector(component.context, this.sharedFactory, component.executor, component.settings, component.networkInfo, component.sessionSource, component.debugSettings));
    Provider2 eventMapper = Provider2.cached(new Mapper(eventCollector, 3));
    Provider2 metricsFactory = Provider2.cached(new Factory2(component.metrics, 13));
    Provider2 resolverMapper = Provider2.cached(new Mapper(rendererResolver, 29));
    Wrapper2 viewEventWrapper = new Wrapper2(this.viewProvider, 9);
    Registrar eventRegistrar = new Registrar(appContext, 9);
    Wrapper2 signalSourceEventWrapper = new Wrapper2(this.signalSourceProvider, 14);
    Filter attestationEventFilter = new Filter(component.context, component.attestation, 4);
    Provider2 attestationBinding = Provider2.cached(new SingleBinding(attestationEventFilter, 8));
    // Assigned to the field before use because both listenerWrapper and tokenGateProvider wrap it.
    this.listenerProvider = Provider2.cached(new Filter(component.context, component.listenerSource, 3));
    Provider2 listenerWrapper = Provider2.cached(new Wrapper2(this.listenerProvider, 17));
    Provider2 gatewayBinding = Provider2.cached(new GatewayBinding(gateway, 0));
    // Eleven contributions follow; viewEventWrapper and eventRegistrar use addAll, leaving nine
    // singles, hence builder(9, 2).
    SetBuilder listenerSetBuilder = ProviderSet.builder(9, 2);
    listenerSetBuilder.add(mainThreadHolder);
    listenerSetBuilder.add(eventConfigMapper);
    listenerSetBuilder.add(eventMapper);
    listenerSetBuilder.add(metricsFactory);
    listenerSetBuilder.add(resolverMapper);
    listenerSetBuilder.addAll(viewEventWrapper);
    listenerSetBuilder.addAll(eventRegistrar);
    listenerSetBuilder.add(signalSourceEventWrapper);
    listenerSetBuilder.add(attestationBinding);
    listenerSetBuilder.add(listenerWrapper);
    listenerSetBuilder.add(gatewayBinding);
    ProviderSet listenerSet = listenerSetBuilder.build();
    // listenerReducer is not cached, but this one instance is passed to both adSequencer and
    // networkJoiner.
    Reducer listenerReducer = new Reducer(listenerSet, 9);
    Sequencer adSequencer = new Sequencer(component.componentInstance, component.context, component.executor, this.sharedFactory, registryCounter, this.sessionProvider, rendererProvider, component.backgroundExecutor, component.appState, listenerReducer);
    Factory2 measurementNpaSetter = new Factory2(component.measurementSettings, 8);
    Factory2 inspectorServerDataSetter = new Factory2(component.debugSettings, 3);
    Factory2 deviceTierSetter = new Factory2(component.deviceTier, 6);
    // The size passed to each MapProvider builder here and below equals its entry count: 3 here,
    // 11 for the setting setters and 6 for the renderers.
    MapProviderBuilder configSetterMapBuilder = MapProvider.builder(3);
    // Keys are literal setter names, so a lookup must use the exact string, case included.
    configSetterMapBuilder.putEntry("setAppMeasurementNPA", measurementNpaSetter);
    configSetterMapBuilder.put("setInspectorServerData", inspectorServerDataSetter);
    configSetterMapBuilder.put("SetDeviceTier", deviceTierSetter);
    MapProvider configSetters = configSetterMapBuilder.build();
    // The cookie setter is a Holder over timeProvider, not over the cookie manager.
    Holder cookieSetter = new Holder(this.timeProvider, 4);
    Factory2 renderInBrowserSetter = new Factory2(component.renderInBrowser, 7);
    Provider2 contentUrlOptOutSetting = Provider2.cached(new Factory2(component.settings, 0));
    Factory2 contentVerticalOptOutSetting = new Factory2(component.settings, 1);
    Factory2 measurementConsentSetter = new Factory2(component.context, 4);
    Factory2 inspectorGestureSetter = new Factory2(component.debugSettings, 2);
    Factory2 testModeSetter = new Factory2(component.debugSettings, 10);
    // This privacyApiConsentProvider instance is stored in the field and also registered below
    // under setPrivacyPreservingApiConsent, so both refer to one object.
    this.privacyApiConsentProvider = SingleProvider.of(ClassLoaderScanner.PRIVACY_CONSENT);
    // Wraps the same topicsFactory already given to settingsBinding in the signal set.
    SingleBinding topicsInvoker = new SingleBinding(topicsFactory, 0);
    Factory2 zenithInflightLimitSetter = new Factory2(component.settings, 9);
    Factory2 zenithQueueCapacitySetter = new Factory2(component.settings, 5);
    MapProviderBuilder settingSetterMapBuilder = MapProvider.builder(11);
    settingSetterMapBuilder.put("setCookie", cookieSetter);
    settingSetterMapBuilder.put("setRenderInBrowser", renderInBrowserSetter);
    settingSetterMapBuilder.put("contentUrlOptedOutSetting", contentUrlOptOutSetting);
    settingSetterMapBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOutSetting);
    settingSetterMapBuilder.put("setAppMeasurementConsentConfig", measurementConsentSetter);
    settingSetterMapBuilder.put("setInspectorGesture", inspectorGestureSetter);
    settingSetterMapBuilder.put("setTestMode", testModeSetter);
    settingSetterMapBuilder.put("setPrivacyPreservingApiConsent", this.privacyApiConsentProvider);
    settingSetterMapBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsInvoker);
    settingSetterMapBuilder.put("setZenithTotalInflightAdLimit", zenithInflightLimitSetter);
    settingSetterMapBuilder.put("setZenithDefaultQueueCapacity", zenithQueueCapacitySetter);
    MapProvider settingSetters = settingSetterMapBuilder.build();
    // Merges the three config setters with the eleven setting setters, 14 entries in all; the
    // result is consumed only by the adapter orchestrator.
    Joiner setterJoiner = new Joiner(configSetters, settingSetters, 2);
    TripleTask cacheDirTask = new TripleTask(component.cacheDir, component.httpClient, component.listenerSource, 0);
    // networkProvider reads adLoaderProvider, assigned earlier. It feeds protoBuilder, the
    // recursive renderer, the ad loader factory and the adapter orchestrator.
    this.networkProvider = Provider2.cached(new Joiner(application, this.adLoaderProvider, 3));
    // protoBuilder is shared by loaderProvider, the recursive renderer, loaderBinding and the ad
    // loader factory.
    Provider2 protoBuilder = Provider2.cached(new Builder(protoWriter, component.mainThread, cacheDirTask, this.networkProvider, component.appState));
    Reporter navigationReporter = new Reporter(application, 1);
    Provider2 scannerSource = Provider2.cached(ClassLoaderScanner.NAVIGATION);
    this.loaderProvider = Provider2.cached(new Navigator(protoBuilder, component.executor, mainThreadMapper, component.adSize, component.context, navigationReporter, scannerSource, component.mainThread, component.eventLogger));
    // this is handed out while storageProvider, queueProvider, rendererRegistry, adapterProvider
    // and every field after them are still null. The rtb dependency, the first party and custom
    // renderers and the adapter lookup receive it, so they must not read those fields until the
    // constructor has returned.
    Optional2 selfInstance = Optional2.of(this);
    Dependency rtbDependency = new Dependency(this.timeProvider, selfInstance, 0);
    ProviderPair cookiePair = new ProviderPair(cookieFactory, (zzipo) component.cookieManager, 10);
    RtbBannerRenderer rtbRenderer = new RtbBannerRenderer(scheduledExecutor, component.rtbExecutor, rtbDependency, cookiePair, 2);
    this.storageProvider = Provider2.cached(new Resolver2(component.context, component.backgroundExecutor, this.sessionProvider));
    // One uncached wrapper over gateway, shared by the banner orchestrator and the recursive
    // renderer; gateway also backs two GatewayBinding instances, with trailing values 0 and 1.
    this.queueProvider = new GatewayWrapper(gateway);
    Provider2 bannerOrchestrator = Provider2.cached(new Orchestrator(this.timeProvider, component.eventLogger, this.storageProvider, component.executor, component.bridge, configBuilder, this.queueProvider, component.bridgeConfig, component.webViewClient, component.listenerSource, component.overlay));
    Provider2 bannerTriple = Provider2.cached(new TripleBinding((zzipo) this.timeProvider, (zzipo) component.executor, (zzipo) this.sharedFactory, 1));
    FirstPartyBannerRenderer firstPartyBannerRenderer = new FirstPartyBannerRenderer(selfInstance, this.timeProvider, component.applicationProvider, bannerOrchestrator, this.sharedFactory, bannerTriple, rendererProvider);
    IndexedBinding firstPartyRenderer = new IndexedBinding(5, firstPartyBannerRenderer);
    Reporter recursiveReporter = new Reporter(application, 2);
    ExecutorHolderBinding executorHolderBinding = new ExecutorHolderBinding(executorHolder, 1);
    Registrar recursiveRegistrar = new Registrar(appContext, 12);
    // dispatchHolder is the same instance stored in configProvider and used for localeProvider and
    // dispatchSupplier, so all of them share one holder.
    IndexedBinding configBinding = new IndexedBinding(7, dispatchHolder);
    Provider2 gatewayRendererBinding = Provider2.cached(new GatewayBinding(gateway, 1));
    RecursiveBannerRenderer recursiveRenderer = new RecursiveBannerRenderer(component.componentInstance, recursiveReporter, executorHolderBinding, recursiveRegistrar, configBinding, this.queueProvider, sequenceBinding, gatewayRendererBinding, protoBuilder, this.networkProvider);
    AdapterLookup adapterLookup = new AdapterLookup(this.timeProvider, selfInstance, component.applicationProvider, 0);
    Assembler thirdPartyRenderer = new Assembler(scheduledExecutor, component.rtbExecutor, component.thirdPartyAdapter, adapterLookup, 8);
    // The same recursiveRenderer and thirdPartyRenderer instances are also put under their own
    // keys in the renderer map below.
    ExecutorPair rendererSwitcher = new ExecutorPair(recursiveRenderer, thirdPartyRenderer, 4);
    ExecutorHolderBinding customExecutorHolderBinding = new ExecutorHolderBinding(executorHolder, 0);
    CustomRendererFactory customRenderer = new CustomRendererFactory(this.timeProvider, selfInstance, scheduledExecutor, component.rtbExecutor, customExecutorHolderBinding);
    // Six entries follow; FirstPartyRendererBanner maps to the IndexedBinding around the first
    // party renderer, not to the renderer itself.
    MapProviderBuilder rendererMapBuilder = MapProvider.builder(6);
    rendererMapBuilder.put("RtbRendererBanner", rtbRenderer);
    rendererMapBuilder.put("FirstPartyRendererBanner", firstPartyRenderer);
    rendererMapBuilder.put("RecursiveRendererSwitcher", rendererSwitcher);
    rendererMapBuilder.put("ThirdPartyRendererBanner", thirdPartyRenderer);
    rendererMapBuilder.put("CustomRenderer", customRenderer);
    rendererMapBuilder.put("RecursiveRendererBanner", recursiveRenderer);
    MapProvider renderers = rendererMapBuilder.build();
    // rendererRegistry must be assigned before loaderBinding and adLoaderFactory, its two
    // consumers built right after.
    this.rendererRegistry = Provider2.cached(new SingleBinding(renderers, 2));
    MultiBinding loaderBinding = new MultiBinding((zzipo) component.context, this.sessionProvider, (zzipo) component.backgroundExecutor, this.rendererRegistry, protoBuilder, this.loaderProvider);
    AdLoaderFactory adLoaderFactory = new AdLoaderFactory(component.context, scheduledExecutor, protoBuilder, this.cacheProvider, this.loaderProvider, component.appState, this.rendererRegistry, component.backgroundExecutor, this.networkProvider, this.sessionProvider, loaderBinding, rendererProvider);
    Holder loadHolder = new Holder(mainThreadPair, 12);
    Provider2 loadConfigMapper = Provider2.cached(new Mapper(combinedConfig, 26));
    // Two singles, loadHolder and loadConfigMapper, match builder(2, 0); the reduced set reaches
    // only the adapter orchestrator.
    SetBuilder loadSetBuilder = ProviderSet.builder(2, 0);
    loadSetBuilder.add(loadHolder);
    loadSetBuilder.add(loadConfigMapper);
    ProviderSet loadSet = loadSetBuilder.build();
    Provider2 loadReducer = Provider2.cached(new Reducer(loadSet, 13));
    // Built from null rather than from any parameter, and passed only to the adapter orchestrator.
    Optional2 emptyInstance = Optional2.ofNullable(null);
    Factory2 networkContextFactory = new Factory2(component.context, 16);
    Factory2 networkAppInfoFactory = new Factory2(component.appInfo, 17);
    // networkConfigBinding is shared: it is joined with the context factory for
    // networkConfigJoiner, and with the time wrapper to form the input of networkBinding.
    MultiBinding networkConfigBinding = new MultiBinding(component.context, component.networkConfig, networkAppInfoFactory, component.networkSignals, component.sessionSource, component.url);
    Joiner networkConfigJoiner = new Joiner(networkContextFactory, networkConfigBinding, 13);
    Wrapper2 timeWrapper = new Wrapper2(this.timeProvider, 18);
    Joiner timeJoiner = new Joiner(timeWrapper, networkConfigBinding, 11);
    MultiBinding networkBinding = new MultiBinding(component.context, this.sharedFactory, timeJoiner, component.backgroundExecutor, sharedSources, this.sessionProvider);
    // One entry, keyed "Network", hence size 1; networkJoiner then pairs these providers with the
    // listener reducer.
    LinkedHashMap networkMap = CollectionUtils.newLinkedHashMap(1);
    networkMap.put("Network", networkBinding);
    KeyedProviders networkProviders = new KeyedProviders(networkMap);
    Joiner networkJoiner = new Joiner(networkProviders, listenerReducer, 12);
    // Every setup path converges here: sequencer, setter tables, ad loader factory, load reducer,
    // network configuration, signal orchestrator and network provider. Each of them must be built
    // before this line.
    this.adapterProvider = Provider2.cached(new Orchestrator(adSequencer, this.sharedFactory, scheduledExecutor, setterJoiner, adLoaderFactory, loadReducer, emptyInstance, networkConfigJoiner, signalOrchestrator, networkJoiner, this.networkProvider));
    this.consentProvider = new Wrapper2(this.viewProvider, 7);
    // From here on, each Counter, Registrar, Cache and Holder field is its own new instance, even
    // where two fields use the same class with different trailing values.
    this.settingsProvider = new Counter(9);
    this.inspectorProvider = new Holder(mainThreadPair, 8);
    this.topicsProvider = new Wrapper2(this.viewProvider, 5);
    this.measurementProvider = new Registrar(appContext, 5);
    this.applicationBinding = new ApplicationBinding(application);
    this.testModeProvider = new Registrar(appContext, 8);
    this.zenithProvider = new Holder(mainThreadPair, 7);
    this.callbackProvider = Provider2.cached(new Mapper(combinedConfig, 23));
    this.rewardProvider = new Wrapper2(this.viewProvider, 11);
    this.cookieProvider = new Registrar(appContext, 1);
    this.inflightProvider = new Holder(mainThreadPair, 9);
    this.queueCapacityProvider = Provider2.cached(new Mapper(combinedConfig, 25));
    this.optOutProvider = new Wrapper2(this.viewProvider, 12);
    this.renderProvider = new Registrar(appContext, 4);
    this.bannerProvider = new Counter(10);
    this.interstitialProvider = new Counter(11);
    this.nativeProvider = new Registrar(appContext, 11);
    this.mainThreadHolderProvider = Provider2.cached(new Holder(mainThreadPair, 10));
    this.audioProvider = Provider2.cached(new Holder(omidAssembler, 13));
    this.webViewProvider = Provider2.cached(new Mapper(combinedConfig, 27));
    this.linkProvider = Provider2.cached(new Wrapper2(rendererResolver, 1));
    this.tokenGateProvider = Provider2.cached(new Wrapper2(this.listenerProvider, 16));
    this.scriptProvider = Provider2.cached(new Wrapper2(signalJoiner, 20));
    this.debugProvider = new OptionRegistrar(appContext, 1);
    this.clockProvider = new Cache(12);
    Wrapper2 keyViewWrapper = new Wrapper2(this.viewProvider, 10);
    Registrar keyRegistrar = new Registrar(appContext, 10);
    // Both contributions use addAll, hence builder(0, 2).
    SetBuilder keySetBuilder = ProviderSet.builder(0, 2);
    keySetBuilder.addAll(keyViewWrapper);
    keySetBuilder.addAll(keyRegistrar);
    ProviderSet keySet = keySetBuilder.build();
    this.keyProvider = Provider2.cached(new Reducer(keySet, 12));
    this.pixelProvider = new Registrar(appContext, 0);
    this.pingProvider = new Counter(12);
    this.dispatchProvider = new Registrar(appContext, 3);
    this.localeProvider = new LocaleSupplier(dispatchHolder);
    // The only place adsHelper is used.
    this.idProvider = new Wrapper2(adsHelper, this.viewProvider);
    this.sizeProvider = new Registrar(appContext, 6);
    // logProvider and eventProvider take appContext directly, unlike the Cache fields built from a
    // trailing integer.
    this.logProvider = new Cache(appContext);
    this.eventProvider = new EventFactory(appContext);
    this.flagProvider = new OptionRegistrar(appContext, 0);
    // Reuses signalSourceProvider, its third consumer after the two signal source wrappers.
    this.throttleProvider = new ThrottleFactory(this.signalSourceProvider, 18);
    this.dispatchSupplier = new DispatchSupplier(dispatchHolder);
    Registrar combinedRegistrar = new Registrar(appContext, 7);
    // builder(0, 1) for the single addAll of combinedRegistrar.
    SetBuilder combinedSetBuilder = ProviderSet.builder(0, 1);
    combinedSetBuilder.addAll(combinedRegistrar);
    ProviderSet combinedSet = combinedSetBuilder.build();
    this.combinedRegistrarProvider = Provider2.cached(new Reducer(combinedSet, 6));
    this.tokenStoreProvider = new Cache(14);
    // deviceProvider is the last field assigned; only once the constructor returns does code
    // holding selfInstance see every field set.
    this.deviceProvider = new Cache(13);
  }
}
