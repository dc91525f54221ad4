/*
 * Builds the provider graph for one ad request by creating provider objects and linking them; the
 * constructor never asks any of them for a value. Shared bindings come from the parent component
 * and are copied into locals. The passed-in modules are wrapped in small factories. These pieces
 * are composed into keyed maps, provider sets and merging factories, and those flow into
 * orchestrator factories. Because each provider must exist before it can be handed to the next,
 * the order of the statements is fixed. Several intermediate providers, such as the request
 * context, the cache condition and the linked context, are shared by many consumers, and selected
 * ones are exposed as public fields once construction finishes.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzipo;

import java.util.LinkedHashMap;

/**
 * Builds the provider graph for one ad request from the parent component's
 * bindings and the modules handed to this component.
 */
public final class AdRequestComponent {
    /**
     * Field initializers run before the constructor body, so this is already non-null while the
     * rest of the graph is still being wired; it holds the same reference as this.
     */
    public final AdRequestComponent self = this;
    /**
     * Every shared binding read below comes from here; the constructor copies the individual
     * parent providers into locals and reads those locals instead.
     */
    public final ParentComponent parent;
    /**
     * Kept as a field and also read twice during construction: once by the delegate factory and
     * once by the module binding used by both renderer chains.
     */
    public final DelegateModule delegateModule;
    public final RequestContextFactory requestContext;
    /**
     * Wrapped once around the parent's device info, so adapterFactory, sourceService,
     * contextResolver, rendererData, rendererBinding and networkData all receive this same
     * instance.
     */
    public final CachedProvider deviceConfig;
    public final CachedProvider requestContextBinding;
    public final CachedProvider uiCondition;
    public final CachedProvider requestCombiner;
    /**
     * Holds the OnceProvider.of result, so that result must be assignable to zzipo; the same
     * object is also the value stored under the setPrivacyPreservingApiConsent key of the command
     * map.
     */
    public final zzipo privacyConsent;
    public final CachedProvider requestBinder;
    /**
     * Built from delegateModule and used twice: inside the delegate set through a ModuleFactory,
     * and directly as the last argument of the renderer event factory.
     */
    public final DelegateFactory delegateFactory;
    /**
     * The only provider set kept as a field; the delegate view and the delegate setting in the
     * source set both read it.
     */
    public final SetProvider delegateSet;
    public final CachedProvider signalCombiner;
    public final CachedProvider adBuilder;
    public final zzipo initializer;
    public final zzipo initTask;
    public final CachedProvider contextResolver;
    public final CachedProvider orchestrator;
    /**
     * The widest consumer in the graph. It combines the adapter factory, task source, settings
     * maps, renderer binding, cache set, history and network combiners and the source
     * orchestrator.
     */
    public final CachedProvider componentOrchestrator;
    /**
     * From here to the end, every field is assigned after componentOrchestrator, from providers
     * that already exist; none of them is read again inside the constructor.
     */
    public final MonitorFactory adapterMonitor;
    public final ConstantFactory listenerConstant;
    public final CacheFactory cacheEntry;
    public final MonitorFactory eventMonitor;
    public final SignalFactory primarySignal;
    public final RequestQueryFactory requestQuery;
    public final SignalFactory secondarySignal;
    public final CacheFactory secondaryCacheEntry;
    public final CachedProvider optionsListener;
    public final MonitorFactory loadMonitor;
    public final SignalFactory loadSignal;
    public final CacheFactory loadCacheEntry;
    public final CachedProvider loadListener;
    public final MonitorFactory impressionMonitor;
    public final SignalFactory impressionSignal;
    public final ConstantFactory impressionConstant;
    public final ConstantFactory clickConstant;
    public final SignalFactory clickSignal;
    public final CachedProvider clickCacheEntry;
    public final CachedProvider rendererCacheEntry;
    public final CachedProvider clickListener;
    public final CachedProvider resolverMonitor;
    public final MonitorFactory eventMonitorBinding;
    public final SignalFactory rewardSignal;
    public final NoticeFactory signalNotice;
    public final CachedProvider conditionMonitor;
    public final CachedProvider orchestrationMonitor;
    public final CachedProvider mergedMonitors;
    public final SignalFactory baseSignal;
    public final ConstantFactory rewardConstant;
    public final SignalFactory videoSignal;
    public final SignalReaderFactory signalReader;
    public final SignalObserverFactory signalObserver;
    public final JoinFactory wiringJoin;
    public final NoticeFactory closeNotice;
    public final CachedProvider mergedSignals;
    public final NoticeFactory openNotice;

    /**
     * Of the eight modules, only optionsModule and extrasModule go through
     * InstanceProvider.ofNullable; the others go straight into factory constructors.
     * listenerModule, eventModule and configModule are each used exactly once, while requestModule
     * and signalModule feed many factories.
     */
    public AdRequestComponent(ParentComponent parent, ListenerModule listenerModule, DelegateModule delegateModule, EventModule eventModule, SignalModule signalModule, RequestModule requestModule, ConfigModule configModule, OptionsModule optionsModule, ExtrasModule extrasModule) {
        this.parent = parent;
        this.delegateModule = delegateModule;
        // Built first because most later factories take it. A field read before its assignment
        // would still be null, so every field below is assigned before any line that passes it on.
        this.requestContext = new RequestContextFactory(requestModule);
        // Read by deviceConfig, by the dispatch factory and by the history data factory further
        // down.
        CachedProvider deviceInfo = parent.deviceInfo;
        this.deviceConfig = CachedProvider.of(new ConfigFactory(deviceInfo, 6));
        this.requestContextBinding = CachedProvider.of(new ContextBoundFactory(this.requestContext, 0));
        ContextProvider contextProvider = parent.contextProvider;
        // From here on the constructor reads these locals. They shadow the fields of the same name
        // but hold the same references, so using either gives the same object.
        RequestContextFactory requestContext = this.requestContext;
        CachedProvider requestConfig = parent.requestConfig;
        ClockProvider clock = parent.clockProvider;
        ConstantFactory constant = CommonFactories.CONSTANT;
        CachedProvider eventLogger = parent.eventLogger;
        CachedProvider deviceTier = parent.deviceTier;
        CachedProvider deviceConfig = this.deviceConfig;
        // This loader is wrapped once and then reused by loaderResolver, adapterFactory,
        // listenerService, adFactory, workflow, nativeAd, nativeLookup, nativeView, firstPartyJob
        // and rendererBinding.
        LoaderFactory loaderFactory = new LoaderFactory(contextProvider, requestConfig, clock, requestContext, this.requestContextBinding, constant, eventLogger, deviceTier);
        CachedProvider requestContextBinding = this.requestContextBinding;
        CachedProvider loader = CachedProvider.of(loaderFactory);
        CachedProvider appContext = parent.appContext;
        // Combines the parent's app context and clock with the request context; linkedContext on
        // the next line is its only consumer.
        CachedProvider contextTriple = CachedProvider.of(new TripleFactory(appContext, clock, requestContext));
        // The cast fixes appContext's static type to zzipo, which is the type Java overload
        // resolution uses when choosing a LinkedFactory constructor. The zzipo casts further down
        // follow the same pattern.
        CachedProvider linkedContext = CachedProvider.of(new LinkedFactory((zzipo) appContext, contextTriple, 1));
        // linkedContext is shared by every CacheFactory built over it. Each gets a different int,
        // 7 through 12, and it also feeds linkedListener and adFactory.
        CacheFactory linkedCache = new CacheFactory(linkedContext, 11);
        SettingFactory contextSetting = new SettingFactory(contextProvider, 15);
        // The same wrapped default is passed to requestBuilder here and later to the source
        // orchestrator.
        CachedProvider baseDefault = CachedProvider.of(BaseFactories.DEFAULT);
        ExecutorProvider executor = parent.executorProvider;
        ConstantFactory sharedConstant = SharedFactories.CONSTANT;
        // Shared request builder, read by builderOptions, roleCombiner, the orchestrator field and
        // nativeAd.
        CachedProvider requestBuilder = CachedProvider.of(new BuilderFactory(contextProvider, contextSetting, executor, sharedConstant, baseDefault, 4));
        // The same wrapper feeds builderOptions here and optionsOptional in the source set.
        InstanceProvider optionsInstance = InstanceProvider.ofNullable(optionsModule);
        // builderOptions is the single input to six ListenerFactory instances, with ints 23
        // through 28, spread over the signal set, monitor set, cache set and the public listener
        // fields.
        CachedProvider builderOptions = CachedProvider.of(new OptionsFactory(requestBuilder, optionsInstance, 1));
        CachedProvider builderListener = CachedProvider.of(new ListenerFactory(builderOptions, 28));
        SettingsStore settings = parent.settingsStore;
        CachedProvider timeSource = parent.timeSource;
        CachedProvider inspector = parent.inspector;
        CachedProvider dispatch = CachedProvider.of(new DispatchFactory(contextProvider, requestContext, executor, settings, timeSource, deviceInfo, inspector));
        CachedProvider dispatchListener = CachedProvider.of(new ListenerFactory(dispatch, 3));
        CachedProvider eventTracker = parent.eventTracker;
        CachedProvider trackerSetting = CachedProvider.of(new SettingFactory(eventTracker, 13));
        // loaderResolver feeds resolverListener here, loaderMonitor in the monitor set and the
        // public resolverMonitor field.
        CachedProvider loaderResolver = CachedProvider.of(new ResolverFactory(loader, requestConfig, contextProvider));
        CachedProvider resolverListener = CachedProvider.of(new ListenerFactory(loaderResolver, 29));
        CachedProvider cacheConfig = parent.cacheConfig;
        InstanceProvider flags = parent.flags;
        // One condition over cacheConfig and flags. Every MonitorFactory built from it takes a
        // distinct int (5, 6, 7, 9, 10, 11, 12 or 13), and eventMonitorBinding also reads this
        // same instance.
        CachedProvider cacheCondition = CachedProvider.of(new ConditionalFactory(cacheConfig, flags, 2));
        MonitorFactory cacheMonitor = new MonitorFactory(cacheCondition, 9);
        // signalModule is wrapped in many SignalFactory instances. Each gets its own int from 0 to
        // 12, and those ints are only ever paired with signalModule.
        SignalFactory moduleSignal = new SignalFactory(signalModule, 9);
        // Shared by wiringMonitor, inspectorMonitor and the public wiringJoin field.
        CachedProvider inspectorWiring = CachedProvider.of(new WiringFactory(inspector, requestContext, requestContextBinding, 7));
        MonitorFactory wiringMonitor = new MonitorFactory(inspectorWiring, 14);
        CachedProvider versionInfo = parent.versionInfo;
        ConditionalFactory versionCondition = new ConditionalFactory(contextProvider, versionInfo, 4);
        CachedProvider versionWrapper = CachedProvider.of(new WrapperFactory(versionCondition, 8));
        CachedProvider uiExecutor = parent.uiExecutor;
        // Assigned to the field before the next line uses it; conditionMonitor near the end reads
        // it again through the local copy.
        this.uiCondition = CachedProvider.of(new ConditionalFactory(contextProvider, uiExecutor, 3));
        CachedProvider uiMonitor = CachedProvider.of(new MonitorFactory(this.uiCondition, 17));
        CachedProvider uiCondition = this.uiCondition;
        // Every builder in this constructor is given the number of addProvider calls, then the
        // number of addCollectionProvider calls that follow. Here that is 8 single providers and 2
        // collection providers, ten entries in all.
        SetProviderBuilder signalSetBuilder = SetProvider.builder(8, 2);
        signalSetBuilder.addProvider(linkedCache);
        signalSetBuilder.addProvider(builderListener);
        signalSetBuilder.addProvider(dispatchListener);
        signalSetBuilder.addProvider(trackerSetting);
        signalSetBuilder.addProvider(resolverListener);
        signalSetBuilder.addCollectionProvider(cacheMonitor);
        signalSetBuilder.addCollectionProvider(moduleSignal);
        signalSetBuilder.addProvider(wiringMonitor);
        signalSetBuilder.addProvider(versionWrapper);
        signalSetBuilder.addProvider(uiMonitor);
        SetProvider signalSet = signalSetBuilder.build();
        // The merged signal set is shared by adapterFactory and, much later, networkCombiner.
        SetMergingFactory mergedSignalSet = new SetMergingFactory(signalSet, 9);
        CachedProvider executorService = parent.executorService;
        CachedProvider adIdentifier = parent.adIdentifier;
        // Collects flags, context, executor, loader, executor service, ad identifier and the
        // merged signal set; componentOrchestrator is its only consumer.
        AdapterFactory adapterFactory = new AdapterFactory(flags, contextProvider, executor, requestContext, constant, deviceConfig, loader, executorService, adIdentifier, mergedSignalSet);
        CachedProvider signalsDefault = CachedProvider.of(SignalFactories.SIGNALS);
        CachedProvider rendererDefault = CachedProvider.of(RendererFactories.RENDERER);
        int sizeHint = MapProvider.sizeHint;
        // LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER when the map is
        // iterated. The capacity argument matches the two puts.
        LinkedHashMap roleMap = MapUtils.newLinkedHashMap(2);
        roleMap.put(AdapterRole.SIGNALS, signalsDefault);
        roleMap.put(AdapterRole.RENDERER, rendererDefault);
        MapProvider roleProviders = new MapProvider(roleMap);
        // roleCombiner joins the request builder with the role map. Its wrapper enters the task
        // set as a collection provider.
        CombiningFactory roleCombiner = new CombiningFactory(requestBuilder, roleProviders, 10);
        CachedProvider roleWrapper = CachedProvider.of(new WrapperFactory(roleCombiner, 7));
        // Holds exactly two default providers and no collection providers, matching the counts 2
        // and 0.
        SetProviderBuilder listenerSetBuilder = SetProvider.builder(2, 0);
        listenerSetBuilder.addProvider(ListenerFactories.DEFAULT);
        listenerSetBuilder.addProvider(MonitorFactories.DEFAULT);
        SetProvider listenerSet = listenerSetBuilder.build();
        // Built from the loader, the two default listener providers and the app context;
        // serviceMonitor is its only consumer.
        CachedProvider listenerService = CachedProvider.of(new ServiceFactory(loader, listenerSet, appContext));
        CachedProvider serviceMonitor = CachedProvider.of(new MonitorFactory(listenerService, 2));
        MonitorFactory cacheLoadMonitor = new MonitorFactory(cacheCondition, 13);
        CachedProvider taskDefault = CachedProvider.of(TaskFactories.DEFAULT);
        SettingFactory contextTask = new SettingFactory(contextProvider, 18);
        CachedProvider sessionState = parent.sessionState;
        // The session chain nests three CombiningFactory instances: context task plus session
        // state, then settings, then the task default in front. sessionCombiner is also reused by
        // orchestratorBuilder.
        CombiningFactory sessionCombiner = new CombiningFactory(contextTask, sessionState, 14);
        CombiningFactory sessionSettings = new CombiningFactory(sessionCombiner, settings, 16);
        CombiningFactory sessionTask = new CombiningFactory(taskDefault, sessionSettings, 17);
        CachedProvider sessionWrapper = CachedProvider.of(new WrapperFactory(sessionTask, 9));
        // Mixes two collection providers, roleWrapper and cacheLoadMonitor, with two single
        // providers, matching the counts 2 and 2.
        SetProviderBuilder taskSetBuilder = SetProvider.builder(2, 2);
        taskSetBuilder.addCollectionProvider(roleWrapper);
        taskSetBuilder.addProvider(serviceMonitor);
        taskSetBuilder.addCollectionProvider(cacheLoadMonitor);
        taskSetBuilder.addProvider(sessionWrapper);
        SetProvider taskSet = taskSetBuilder.build();
        SetMergingFactory mergedTaskSet = new SetMergingFactory(taskSet, 21);
        // taskSource is central. It feeds sourceRelay, the source orchestrator, both adapter
        // renderers, rendererBinding and componentOrchestrator.
        CachedProvider taskSource = CachedProvider.of(new SourceFactory(executorService, mergedTaskSet));
        MeasurementState measurementState = parent.measurementState;
        SettingFactory appMeasurementNpa = new SettingFactory(measurementState, 8);
        SettingFactory inspectorServerData = new SettingFactory(inspector, 3);
        SettingFactory deviceTierSetting = new SettingFactory(deviceTier, 6);
        // These three keys, spelled exactly as shown, map to setting factories over measurement
        // state, inspector and device tier. The map is combined with the command map at
        // settingsCombiner.
        LinkedHashMap settingsMap = MapUtils.newLinkedHashMap(3);
        settingsMap.put("setAppMeasurementNPA", appMeasurementNpa);
        settingsMap.put("setInspectorServerData", inspectorServerData);
        settingsMap.put("SetDeviceTier", deviceTierSetting);
        MapProvider settingsProviders = new MapProvider(settingsMap);
        // Assigned before cookieSetting reads it; through the local copy it also reaches
        // sourceRelay, the delegate view, the web loader, both label factories, the orchestrator,
        // the workflow and the native ad.
        this.requestCombiner = CachedProvider.of(new CombiningFactory(requestModule, contextProvider, 4));
        CacheFactory cookieSetting = new CacheFactory(this.requestCombiner, 4);
        CachedProvider browserSettings = parent.browserSettings;
        SettingFactory renderInBrowser = new SettingFactory(browserSettings, 7);
        // The only entry of this map wrapped in CachedProvider; the other command entries are
        // passed unwrapped.
        CachedProvider contentUrlOptOut = CachedProvider.of(new SettingFactory(settings, 0));
        SettingFactory contentVerticalOptOut = new SettingFactory(settings, 1);
        SettingFactory measurementConsentConfig = new SettingFactory(contextProvider, 4);
        SettingFactory inspectorGesture = new SettingFactory(inspector, 2);
        CachedProvider requestCombiner = this.requestCombiner;
        SettingFactory testMode = new SettingFactory(inspector, 10);
        this.privacyConsent = OnceProvider.of(SignalFactories.CONSENT);
        SettingFactory topicsSetting = new SettingFactory(contextProvider, 20);
        // topicsSetting is used twice: wrapped here for the command map, and passed raw to
        // settingsData in the source set.
        WrapperFactory topicsApi = new WrapperFactory(topicsSetting, 0);
        SettingFactory zenithInflightLimit = new SettingFactory(settings, 9);
        SettingFactory zenithQueueCapacity = new SettingFactory(settings, 5);
        // The capacity of 11 matches the eleven puts that follow; each key names the provider
        // stored for it.
        MapProviderBuilder commandMapBuilder = new MapProviderBuilder(11);
        commandMapBuilder.put("setCookie", cookieSetting);
        commandMapBuilder.put("setRenderInBrowser", renderInBrowser);
        commandMapBuilder.put("contentUrlOptedOutSetting", contentUrlOptOut);
        commandMapBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
        commandMapBuilder.put("setAppMeasurementConsentConfig", measurementConsentConfig);
        commandMapBuilder.put("setInspectorGesture", inspectorGesture);
        commandMapBuilder.put("setTestMode", testMode);
        commandMapBuilder.put("setPrivacyPreservingApiConsent", this.privacyConsent);
        commandMapBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsApi);
        commandMapBuilder.put("setZenithTotalInflightAdLimit", zenithInflightLimit);
        commandMapBuilder.put("setZenithDefaultQueueCapacity", zenithQueueCapacity);
        MapProvider commandProviders = commandMapBuilder.build();
        // Merges the three-entry settings map with the eleven-entry command map.
        // componentOrchestrator is its only consumer.
        CombiningFactory settingsCombiner = new CombiningFactory(settingsProviders, commandProviders, 2);
        CachedProvider networkMonitor = parent.networkMonitor;
        CachedProvider requestQueue = parent.requestQueue;
        ParameterFactory queueParameters = new ParameterFactory(networkMonitor, requestQueue, uiExecutor, 0);
        // Assigned before configBuilder reads it, and later passed to recursiveRenderer,
        // rendererBinding and componentOrchestrator.
        this.requestBinder = CachedProvider.of(new CombiningFactory(requestModule, requestContextBinding, 3));
        // The only use of configModule. The resulting builder feeds adBuilder, both renderer
        // chains, rendererData and rendererBinding.
        CachedProvider configBuilder = CachedProvider.of(new BuilderFactory(configModule, appContext, queueParameters, this.requestBinder, adIdentifier));
        // clockCondition is shared by clockMonitor in the monitor set and by adFactory in the
        // source set.
        CachedProvider clockCondition = CachedProvider.of(new ConditionalFactory(contextProvider, clock, 8));
        MonitorFactory clockMonitor = new MonitorFactory(clockCondition, 23);
        CachedProvider builderOptionsListener = CachedProvider.of(new ListenerFactory(builderOptions, 24));
        CachedProvider loaderMonitor = CachedProvider.of(new MonitorFactory(loaderResolver, 0));
        MonitorFactory cacheConditionMonitor = new MonitorFactory(cacheCondition, 6);
        CachedProvider requestBinder = this.requestBinder;
        SignalFactory loadModuleSignal = new SignalFactory(signalModule, 2);
        MonitorFactory inspectorMonitor = new MonitorFactory(inspectorWiring, 15);
        // Relays the task source together with the request combiner; the source orchestrator is
        // its only consumer.
        CachedProvider sourceRelay = CachedProvider.of(new RelayFactory(taskSource, requestCombiner, 11));
        CachedProvider preferences = parent.preferences;
        CachedProvider timerProvider = parent.timerProvider;
        // Each CombiningFactory from here down pairs one data factory with executorService. The
        // results are gathered into the 43-entry source set below.
        QueryFactory preferencesQuery = new QueryFactory(preferences, requestContext, contextProvider, timerProvider);
        CombiningFactory preferencesSource = new CombiningFactory(preferencesQuery, executorService, 19);
        ConfigFactory contextConfig = new ConfigFactory(contextProvider, 1);
        CombiningFactory contextSource = new CombiningFactory(contextConfig, executorService, 29);
        CachedProvider webViewProvider = parent.webViewProvider;
        CachedProvider packageInfo = parent.packageInfo;
        ParameterFactory webViewParameters = new ParameterFactory(webViewProvider, timeSource, packageInfo, 1);
        CombiningFactory webViewSource = new CombiningFactory(webViewParameters, executorService, 20);
        SettingFactory contextPermission = new SettingFactory(contextProvider, 27);
        CombiningFactory permissionSource = new CombiningFactory(contextPermission, executorService, 24);
        PrimarySource primarySource = parent.primarySource;
        CachedProvider primaryStore = parent.primaryStore;
        CachedProvider sourceCache = parent.sourceCache;
        // The primary, secondary, local, remote, connectivity, disk, memory, network and device
        // entries all receive the parent's sourceCache as a shared argument.
        ParameterFactory primaryParameters = new ParameterFactory(primarySource, primaryStore, sourceCache, 5);
        SecondarySource secondarySource = parent.secondarySource;
        CachedProvider secondaryStore = parent.secondaryStore;
        LoaderGroupFactory secondaryLoader = new LoaderGroupFactory(secondarySource, secondaryStore, sourceCache, executorService, 2);
        LocalSource localSource = parent.localSource;
        CachedProvider localStore = parent.localStore;
        LoaderGroupFactory localLoader = new LoaderGroupFactory(localSource, localStore, sourceCache, executorService, 4);
        ConditionalFactory preferencesCondition = new ConditionalFactory(preferences, executorService, 6);
        RemoteSource remoteSource = parent.remoteSource;
        CachedProvider remoteStore = parent.remoteStore;
        LoaderGroupFactory remoteLoader = new LoaderGroupFactory(remoteSource, remoteStore, sourceCache, executorService, 5);
        CachedProvider locationInfo = parent.locationInfo;
        ConditionalFactory locationCondition = new ConditionalFactory(locationInfo, executorService, 5);
        CachedProvider connectivityInfo = parent.connectivityInfo;
        ParameterFactory connectivityParameters = new ParameterFactory(connectivityInfo, sourceCache, executorService, 4);
        CachedProvider batteryInfo = parent.batteryInfo;
        ConfigFactory batteryConfig = new ConfigFactory(batteryInfo, 2);
        SourceFactory batterySource = new SourceFactory(batteryConfig, executorService, 0);
        ConditionalFactory versionContextCondition = new ConditionalFactory(versionInfo, contextProvider, 7);
        SourceFactory versionSource = new SourceFactory(versionContextCondition, executorService, 2);
        SettingFactory executorSetting = new SettingFactory(executorService, 26);
        ConfigFactory browserConfig = new ConfigFactory(browserSettings, 0);
        CombiningFactory browserSource = new CombiningFactory(browserConfig, executorService, 28);
        DiskSource diskSource = parent.diskSource;
        CachedProvider diskStore = parent.diskStore;
        LoaderGroupFactory diskLoader = new LoaderGroupFactory(diskSource, diskStore, sourceCache, executorService, 0);
        ConfigFactory contextSignalsConfig = new ConfigFactory(contextProvider, 3);
        SourceFactory contextSignalsSource = new SourceFactory(contextSignalsConfig, executorService, 3);
        // The only use of extrasModule. It reaches the graph only through extrasOptional and
        // extrasSource.
        InstanceProvider extrasInstance = InstanceProvider.ofNullable(extrasModule);
        OptionalFactory extrasOptional = new OptionalFactory(extrasInstance, 1);
        CombiningFactory extrasSource = new CombiningFactory(extrasOptional, executorService, 22);
        CachedProvider audioInfo = parent.audioInfo;
        TripleFactory audioTriple = new TripleFactory(audioInfo, requestContext, constant, 2);
        CombiningFactory audioSource = new CombiningFactory(audioTriple, executorService, 23);
        SettingFactory executorCollection = new SettingFactory(executorService, 25);
        SettingFactory inspectorSetting = new SettingFactory(inspector, 29);
        CombiningFactory inspectorSource = new CombiningFactory(inspectorSetting, executorService, 27);
        ContextBoundFactory contextResult = new ContextBoundFactory(requestContext, 1);
        CombiningFactory contextResultSource = new CombiningFactory(contextResult, executorService, 26);
        CachedProvider displayInfo = parent.displayInfo;
        ValueFactory displayValue = new ValueFactory(requestContext, displayInfo, 0);
        CombiningFactory displaySource = new CombiningFactory(displayValue, executorService, 18);
        MemorySource memorySource = parent.memorySource;
        CachedProvider memoryStore = parent.memoryStore;
        ParameterFactory memoryParameters = new ParameterFactory(memorySource, memoryStore, sourceCache, 3);
        TripleFactory executorTriple = new TripleFactory(contextProvider, requestContext, executor, 3);
        SourceFactory executorSource = new SourceFactory(executorTriple, executorService, 1);
        NetworkSource networkSource = parent.networkSource;
        CachedProvider networkStore = parent.networkStore;
        LoaderGroupFactory networkLoader = new LoaderGroupFactory(networkSource, networkStore, sourceCache, executorService, 1);
        SettingFactory contextCollection = new SettingFactory(contextProvider, 28);
        CombiningFactory contextCollectionSource = new CombiningFactory(contextCollection, contextProvider, 25);
        DeviceSource deviceSource = parent.deviceSource;
        CachedProvider deviceStore = parent.deviceStore;
        LoaderGroupFactory deviceLoader = new LoaderGroupFactory(deviceSource, deviceStore, sourceCache, executorService, 3);
        SettingFactory contextFlag = new SettingFactory(contextProvider, 24);
        CombiningFactory contextFlagSource = new CombiningFactory(contextFlag, executorService, 21);
        CachedProvider threadPool = parent.threadPool;
        ViewFactory threadView = new ViewFactory(requestContext, threadPool, settings, 9);
        // The only use of listenerModule; the delegate view is its sole consumer.
        ModuleFactory listenerModuleFactory = new ModuleFactory(1, listenerModule);
        this.delegateFactory = new DelegateFactory(delegateModule);
        ModuleFactory delegateModuleFactory = new ModuleFactory(8, this.delegateFactory);
        DelegateFactory delegateFactory = this.delegateFactory;
        // One collection provider (the delegate module factory) and one single provider (the
        // shared constant), matching the counts 1 and 1.
        SetProviderBuilder delegateSetBuilder = SetProvider.builder(1, 1);
        delegateSetBuilder.addCollectionProvider(delegateModuleFactory);
        delegateSetBuilder.addProvider(constant);
        this.delegateSet = delegateSetBuilder.build();
        ViewFactory delegateView = new ViewFactory(listenerModuleFactory, requestCombiner, this.delegateSet, 8);
        ListenerFactory linkedListener = new ListenerFactory(linkedContext, 5);
        CachedProvider adCache = parent.adCache;
        CachedProvider signalCache = parent.signalCache;
        CachedProvider signalTimeout = parent.signalTimeout;
        // This AdFactory overload takes nine arguments, including the linked listener, ad cache,
        // clock condition and signal timeout. A different nine-argument call builds the adBuilder
        // field later.
        AdFactory adFactory = new AdFactory(contextProvider, linkedListener, adCache, linkedContext, clockCondition, requestContext, loader, signalCache, signalTimeout);
        TripleFactory timeoutTriple = new TripleFactory(appContext, requestContext, signalTimeout, 1);
        SettingFactory delegateSetting = new SettingFactory(this.delegateSet, 23);
        RequestFactory requestFactory = new RequestFactory(requestModule, 0);
        WrapperFactory requestWrapper = new WrapperFactory(requestFactory, 10);
        OptionalFactory optionsOptional = new OptionalFactory(optionsInstance, 2);
        ValueFactory clockValue = new ValueFactory(requestContext, clock, 1);
        // loggerQuery is wrapped once and linked with executorService through a zzipo cast, like
        // the other casts used to pick a constructor.
        CachedProvider loggerQuery = CachedProvider.of(new QueryFactory(eventLogger, contextProvider, requestContext, signalTimeout));
        LinkedFactory loggerLink = new LinkedFactory(loggerQuery, (zzipo) executorService, 11);
        CachedProvider webViewSetting = CachedProvider.of(new SettingFactory(webViewProvider, 21));
        CachedProvider layoutInfo = parent.layoutInfo;
        CachedProvider webSettings = parent.webSettings;
        LoaderFactory webLoader = new LoaderFactory(executorService, constant, layoutInfo, requestCombiner, requestContext, webViewSetting, webViewProvider, webSettings);
        MonitorFactory bindingMonitor = new MonitorFactory(requestContextBinding, 21);
        ParameterFactory timerParameters = new ParameterFactory(contextProvider, timerProvider, executorService, 2);
        DataFactory settingsData = new DataFactory(settings, contextProvider, executorService, topicsSetting, requestContext, executor);
        // 41 single providers and 2 collection providers (executorCollection and
        // contextCollectionSource), 43 entries in all. Adding or removing an entry changes the
        // call count that these numbers currently match.
        SetProviderBuilder sourceSetBuilder = SetProvider.builder(41, 2);
        sourceSetBuilder.addProvider(preferencesSource);
        sourceSetBuilder.addProvider(contextSource);
        sourceSetBuilder.addProvider(webViewSource);
        sourceSetBuilder.addProvider(permissionSource);
        sourceSetBuilder.addProvider(primaryParameters);
        sourceSetBuilder.addProvider(secondaryLoader);
        sourceSetBuilder.addProvider(localLoader);
        sourceSetBuilder.addProvider(preferencesCondition);
        sourceSetBuilder.addProvider(remoteLoader);
        sourceSetBuilder.addProvider(locationCondition);
        sourceSetBuilder.addProvider(connectivityParameters);
        sourceSetBuilder.addProvider(batterySource);
        sourceSetBuilder.addProvider(versionSource);
        sourceSetBuilder.addProvider(executorSetting);
        sourceSetBuilder.addProvider(browserSource);
        sourceSetBuilder.addProvider(diskLoader);
        sourceSetBuilder.addProvider(contextSignalsSource);
        sourceSetBuilder.addProvider(extrasSource);
        sourceSetBuilder.addProvider(audioSource);
        sourceSetBuilder.addCollectionProvider(executorCollection);
        sourceSetBuilder.addProvider(inspectorSource);
        sourceSetBuilder.addProvider(contextResultSource);
        sourceSetBuilder.addProvider(displaySource);
        sourceSetBuilder.addProvider(memoryParameters);
        sourceSetBuilder.addProvider(executorSource);
        sourceSetBuilder.addProvider(networkLoader);
        sourceSetBuilder.addCollectionProvider(contextCollectionSource);
        sourceSetBuilder.addProvider(deviceLoader);
        sourceSetBuilder.addProvider(contextFlagSource);
        sourceSetBuilder.addProvider(threadView);
        sourceSetBuilder.addProvider(delegateView);
        sourceSetBuilder.addProvider(adFactory);
        sourceSetBuilder.addProvider(timeoutTriple);
        sourceSetBuilder.addProvider(delegateSetting);
        sourceSetBuilder.addProvider(requestWrapper);
        sourceSetBuilder.addProvider(optionsOptional);
        sourceSetBuilder.addProvider(clockValue);
        sourceSetBuilder.addProvider(loggerLink);
        // Added directly from the parent without a local copy; it is the only parent provider
        // placed straight into a set.
        sourceSetBuilder.addProvider(parent.signalCollector);
        sourceSetBuilder.addProvider(webLoader);
        sourceSetBuilder.addProvider(bindingMonitor);
        sourceSetBuilder.addProvider(timerParameters);
        sourceSetBuilder.addProvider(settingsData);
        SetProvider sourceSet = sourceSetBuilder.build();
        // Bundles all 43 sources with the context provider and device config; the source
        // orchestrator consumes it.
        ServiceFactory sourceService = new ServiceFactory(contextProvider, sourceSet, deviceConfig);
        // signalRenderer feeds signalRendererCache here and the public rendererCacheEntry field,
        // each through its own CacheFactory.
        CachedProvider signalRenderer = CachedProvider.of(new RendererFactory(appContext, signalCache, requestContext, requestContextBinding));
        CachedProvider signalRendererCache = CachedProvider.of(new CacheFactory(signalRenderer, 14));
        SetProviderBuilder rendererSetBuilder = SetProvider.builder(0, 1);
        rendererSetBuilder.addCollectionProvider(signalRendererCache);
        SetProvider rendererSet = rendererSetBuilder.build();
        CachedProvider mergedRendererSet = CachedProvider.of(new SetMergingFactory(rendererSet, 14));
        CachedProvider adLoader = parent.adLoader;
        // Combines the task source, relay, source service and merged renderer set, among others.
        // Several arguments are cast to zzipo to fix their static types, and the result feeds
        // orchestratorBuilder and componentOrchestrator.
        OrchestratorFactory sourceOrchestrator = new OrchestratorFactory(taskSource, (zzipo) executor, (zzipo) adLoader, contextSetting, (zzipo) threadPool, sourceRelay, (zzipo) settings, baseDefault, sourceService, requestContext, mergedRendererSet);
        BuilderFactory orchestratorBuilder = new BuilderFactory(contextProvider, sourceOrchestrator, taskDefault, sessionCombiner, settings, 5);
        // orchestratorCombiner is shared by orchestratorMonitor in the monitor set and the public
        // orchestrationMonitor field.
        CachedProvider orchestratorCombiner = CachedProvider.of(new CombiningFactory(orchestratorBuilder, settings, 15));
        CachedProvider orchestratorMonitor = CachedProvider.of(new MonitorFactory(orchestratorCombiner, 19));
        // Five single providers and two collection providers (cacheConditionMonitor and
        // loadModuleSignal), matching the counts 5 and 2.
        SetProviderBuilder monitorSetBuilder = SetProvider.builder(5, 2);
        monitorSetBuilder.addProvider(clockMonitor);
        monitorSetBuilder.addProvider(builderOptionsListener);
        monitorSetBuilder.addProvider(loaderMonitor);
        monitorSetBuilder.addCollectionProvider(cacheConditionMonitor);
        monitorSetBuilder.addCollectionProvider(loadModuleSignal);
        monitorSetBuilder.addProvider(inspectorMonitor);
        monitorSetBuilder.addProvider(orchestratorMonitor);
        SetProvider monitorSet = monitorSetBuilder.build();
        // Pairs signalModule with the monitor set; rendererBinding reads it through the local
        // copy.
        this.signalCombiner = CachedProvider.of(new CombiningFactory(signalModule, monitorSet, 5));
        RequestFactory adRequestFactory = new RequestFactory(requestModule, 1);
        CachedProvider extrasDefault = CachedProvider.of(SignalFactories.EXTRAS);
        CachedProvider signalCombiner = this.signalCombiner;
        // This AdFactory overload starts from configBuilder and ends with the event logger.
        // rendererData and rendererBinding read it through the local copy.
        this.adBuilder = CachedProvider.of(new AdFactory(configBuilder, executor, linkedListener, adCache, contextProvider, adRequestFactory, extrasDefault, appContext, eventLogger));
        // These three bindings are shared by recursiveRenderer and rendererChain. The two
        // RendererChainFactory calls order them differently and end with requestBinder and
        // impressionTracker respectively.
        ModuleFactory delegateModuleBinding = new ModuleFactory(7, delegateModule);
        RequestFactory requestFactoryBinding = new RequestFactory(requestModule, 2);
        SignalFactory signalBinding = new SignalFactory(signalModule, 12);
        RendererChainFactory recursiveRenderer = new RendererChainFactory(flags, delegateModuleBinding, requestFactoryBinding, signalBinding, configBuilder, requestBinder);
        MapProviderBuilder recursiveMapBuilder = MapProvider.builder(1);
        recursiveMapBuilder.putProvider("RecursiveRendererNative", recursiveRenderer);
        MapProvider recursiveRenderers = recursiveMapBuilder.build();
        InstanceProvider selfInstance = InstanceProvider.of(this);
        CachedProvider appInfo = parent.appInfo;
        // Both label factories take the request combiner and selfInstance. The third-party label
        // adds appInfo and the RTB label adds the executor.
        LabelFactory thirdPartyLabel = new LabelFactory(requestCombiner, selfInstance, appInfo, 1);
        CachedProvider mediationConfig = parent.mediationConfig;
        CachedProvider adapterRegistry = parent.adapterRegistry;
        // The two adapter renderers share taskSource and mediationConfig. They differ in the
        // registry or web-view link and the label they receive.
        RendererFactory thirdPartyRenderer = new RendererFactory(taskSource, mediationConfig, adapterRegistry, thirdPartyLabel, 8);
        LinkedFactory webViewLink = new LinkedFactory(webViewSetting, (zzipo) webViewProvider, 10);
        LabelFactory rtbLabel = new LabelFactory(requestCombiner, selfInstance, executor, 2);
        RendererFactory rtbRenderer = new RendererFactory(taskSource, mediationConfig, webViewLink, rtbLabel, 8);
        MapProviderBuilder adapterMapBuilder = MapProvider.builder(2);
        adapterMapBuilder.putProvider("ThirdPartyRenderer", thirdPartyRenderer);
        adapterMapBuilder.putProvider("RtbRendererNative", rtbRenderer);
        MapProvider adapterRenderers = adapterMapBuilder.build();
        // initializer must be assigned before initTask wraps it, and initTask before nativeAd
        // takes it.
        this.initializer = OnceProvider.of(new InitFactory(contextProvider, 0));
        this.initTask = OnceProvider.of(new TaskFactory(this.initializer, appContext, 1));
        // contextResolver is assigned before the orchestrator factory on the next lines reads it.
        this.contextResolver = CachedProvider.of(new ResolverFactory(contextProvider, executorService, deviceConfig));
        ImpressionTracker impressionTracker = parent.impressionTracker;
        SettingFactory impressionSetting = new SettingFactory(impressionTracker, 14);
        BannerSettings bannerSettings = parent.bannerSettings;
        CachedProvider nativeSettings = parent.nativeSettings;
        CachedProvider videoSettings = parent.videoSettings;
        CachedProvider lifecycleTracker = parent.lifecycleTracker;
        // The orchestrator is shared by workflow and nativeAd, so it must be assigned before both.
        this.orchestrator = CachedProvider.of(new OrchestratorFactory(requestCombiner, eventLogger, this.contextResolver, executor, bannerSettings, requestBuilder, impressionSetting, nativeSettings,
                videoSettings, uiExecutor, lifecycleTracker));
        CachedProvider timerDefault = CachedProvider.of(TimerFactories.DEFAULT);
        CachedProvider clickTracker = parent.clickTracker;
        zzipo gestureTracker = parent.gestureTracker;
        CachedProvider adBuilder = this.adBuilder;
        CachedProvider workflow = CachedProvider.of(new WorkflowFactory(requestContext, appInfo, this.orchestrator, requestCombiner, uiExecutor, adIdentifier, clickTracker, timerDefault, loader, batteryInfo, gestureTracker));
        // nativeAd is the shared input of nativeLookup and nativeView; nativeView in turn feeds
        // firstPartyJob.
        NativeFactory nativeAd = new NativeFactory(requestCombiner, this.initTask, eventLogger, executor, bannerSettings, requestBuilder, requestContext, workflow, this.orchestrator, executorService, uiExecutor, adIdentifier, clickTracker, timerDefault, nativeSettings,
                videoSettings, loader, batteryInfo, gestureTracker);
        LookupFactory nativeLookup = new LookupFactory(nativeAd, loader, 10);
        ViewFactory nativeView = new ViewFactory(nativeAd, nativeLookup, loader, 3);
        CachedProvider rewardSettings = parent.rewardSettings;
        JobFactory firstPartyJob = new JobFactory(selfInstance, nativeView, rewardSettings, timerDefault, loader, executor, requestCombiner);
        MapProviderBuilder firstPartyMapBuilder = MapProvider.builder(1);
        firstPartyMapBuilder.putProvider("FirstPartyRenderer", firstPartyJob);
        MapProvider firstPartyRenderers = firstPartyMapBuilder.build();
        // rendererChain is wrapped and fed to rendererEvents, while recursiveRenderer is only
        // reachable through the "RecursiveRendererNative" map entry.
        CachedProvider rendererChain = CachedProvider.of(new RendererChainFactory(flags, requestFactoryBinding, signalBinding, delegateModuleBinding, impressionTracker, configBuilder));
        // Gathers the three keyed renderer maps ("RecursiveRendererNative", "ThirdPartyRenderer"
        // and "RtbRendererNative", then "FirstPartyRenderer") with the renderer chain and the
        // delegate factory.
        CachedProvider rendererEvents = CachedProvider.of(new EventFactory(recursiveRenderers, adapterRenderers, firstPartyRenderers, rendererChain, delegateFactory));
        DataFactory rendererData = new DataFactory((zzipo) contextProvider, deviceConfig, (zzipo) executorService, rendererEvents, configBuilder, adBuilder);
        // Takes twelve providers, including rendererEvents and rendererData, which was itself
        // built from rendererEvents. componentOrchestrator is its only consumer.
        BindingFactory rendererBinding = new BindingFactory(contextProvider, taskSource, configBuilder, signalCombiner, adBuilder, adIdentifier, rendererEvents, executorService, requestBinder, deviceConfig, rendererData, loader);
        CacheFactory linkedContextCache = new CacheFactory(linkedContext, 12);
        CachedProvider optionsEventListener = CachedProvider.of(new ListenerFactory(builderOptions, 26));
        // Two single providers, the linked-context cache and an options listener, and no
        // collection providers.
        SetProviderBuilder cacheSetBuilder = SetProvider.builder(2, 0);
        cacheSetBuilder.addProvider(linkedContextCache);
        cacheSetBuilder.addProvider(optionsEventListener);
        SetProvider cacheSet = cacheSetBuilder.build();
        CachedProvider mergedCacheSet = CachedProvider.of(new SetMergingFactory(cacheSet, 13));
        // A wrapper around null, passed as the seventh argument of componentOrchestrator.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        SettingFactory contextStateSetting = new SettingFactory(contextProvider, 16);
        HistoryStore historyStore = parent.historyStore;
        SettingFactory historySetting = new SettingFactory(historyStore, 17);
        EventStore eventStore = parent.eventStore;
        CachedProvider networkConfig = parent.networkConfig;
        CachedProvider errorReporter = parent.errorReporter;
        // historyData is shared by historyCombiner and combinerData, so both paths into
        // componentOrchestrator see the same instance.
        DataFactory historyData = new DataFactory(contextProvider, eventStore, historySetting, networkConfig, deviceInfo, errorReporter);
        CombiningFactory historyCombiner = new CombiningFactory(contextStateSetting, historyData, 13);
        MonitorFactory combinerMonitor = new MonitorFactory(requestCombiner, 18);
        CombiningFactory combinerData = new CombiningFactory(combinerMonitor, historyData, 11);
        DataFactory networkData = new DataFactory(contextProvider, requestContext, combinerData, executorService, taskDefault, deviceConfig);
        LinkedHashMap networkMap = MapUtils.newLinkedHashMap(1);
        networkMap.put("Network", networkData);
        // A ProviderMapProvider over a one-entry map keyed "Network"; it is combined with the
        // merged signal set rather than with a MapProvider.
        ProviderMapProvider networkProviders = new ProviderMapProvider(networkMap);
        CombiningFactory networkCombiner = new CombiningFactory(networkProviders, mergedSignalSet, 12);
        // Assigned last among the orchestrators, because all eleven of its inputs must already
        // exist.
        this.componentOrchestrator = CachedProvider.of(new OrchestratorFactory(adapterFactory, requestContext, taskSource, settingsCombiner, rendererBinding, mergedCacheSet, emptyInstance, historyCombiner, sourceOrchestrator, networkCombiner, requestBinder));
        this.adapterMonitor = new MonitorFactory(cacheCondition, 7);
        this.listenerConstant = new ConstantFactory(9);
        this.cacheEntry = new CacheFactory(linkedContext, 8);
        this.eventMonitor = new MonitorFactory(cacheCondition, 5);
        this.primarySignal = new SignalFactory(signalModule, 5);
        this.requestQuery = new RequestQueryFactory(requestModule);
        this.secondarySignal = new SignalFactory(signalModule, 8);
        this.secondaryCacheEntry = new CacheFactory(linkedContext, 7);
        this.optionsListener = CachedProvider.of(new ListenerFactory(builderOptions, 23));
        this.loadMonitor = new MonitorFactory(cacheCondition, 11);
        this.loadSignal = new SignalFactory(signalModule, 1);
        this.loadCacheEntry = new CacheFactory(linkedContext, 9);
        this.loadListener = CachedProvider.of(new ListenerFactory(builderOptions, 25));
        this.impressionMonitor = new MonitorFactory(cacheCondition, 12);
        this.impressionSignal = new SignalFactory(signalModule, 4);
        this.impressionConstant = new ConstantFactory(10);
        this.clickConstant = new ConstantFactory(11);
        this.clickSignal = new SignalFactory(signalModule, 11);
        this.clickCacheEntry = CachedProvider.of(new CacheFactory(linkedContext, 10));
        this.rendererCacheEntry = CachedProvider.of(new CacheFactory(signalRenderer, 13));
        this.clickListener = CachedProvider.of(new ListenerFactory(builderOptions, 27));
        this.resolverMonitor = CachedProvider.of(new MonitorFactory(loaderResolver, 1));
        // The only use of eventModule, and the only MonitorFactory here built from a module and
        // the cache condition rather than a provider and an int.
        this.eventMonitorBinding = new MonitorFactory(eventModule, cacheCondition);
        this.rewardSignal = new SignalFactory(signalModule, 6);
        this.signalNotice = new NoticeFactory(signalModule);
        this.conditionMonitor = CachedProvider.of(new MonitorFactory(uiCondition, 16));
        this.orchestrationMonitor = CachedProvider.of(new MonitorFactory(orchestratorCombiner, 20));
        MonitorFactory cacheSignalMonitor = new MonitorFactory(cacheCondition, 10);
        SignalFactory lateSignal = new SignalFactory(signalModule, 10);
        // Holds only collection providers, one cache monitor and one signal factory, matching the
        // counts 0 and 2.
        SetProviderBuilder lateSetBuilder = SetProvider.builder(0, 2);
        lateSetBuilder.addCollectionProvider(cacheSignalMonitor);
        lateSetBuilder.addCollectionProvider(lateSignal);
        SetProvider lateSet = lateSetBuilder.build();
        this.mergedMonitors = CachedProvider.of(new SetMergingFactory(lateSet, 12));
        this.baseSignal = new SignalFactory(signalModule, 0);
        this.rewardConstant = new ConstantFactory(12);
        this.videoSignal = new SignalFactory(signalModule, 3);
        // signalReader and signalObserver each wrap signalModule once more, alongside the many
        // SignalFactory fields above.
        this.signalReader = new SignalReaderFactory(signalModule);
        this.signalObserver = new SignalObserverFactory(signalModule, 0);
        this.wiringJoin = new JoinFactory(inspectorWiring, 18);
        // closeNotice and openNotice are built from ints alone, unlike signalNotice, which wraps
        // signalModule.
        this.closeNotice = new NoticeFactory(14);
        SignalFactory trailingSignal = new SignalFactory(signalModule, 7);
        // A one-entry set with a single collection provider. Its merging factory becomes the
        // public mergedSignals field.
        SetProviderBuilder trailingSetBuilder = SetProvider.builder(0, 1);
        trailingSetBuilder.addCollectionProvider(trailingSignal);
        SetProvider trailingSet = trailingSetBuilder.build();
        this.mergedSignals = CachedProvider.of(new SetMergingFactory(trailingSet, 6));
        this.openNotice = new NoticeFactory(12);
    }
}
