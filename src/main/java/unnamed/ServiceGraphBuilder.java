/*
 * Wires a large graph of providers from an app-wide component, a per-request config, a data source
 * and settings, then assembles a Graph from them in build(). The constructor builds every provider
 * once, in dependency order, and keeps those that build() or other code reads in public final
 * fields. Most pipelines follow one pattern: single providers go into an element list, set-valued
 * providers from config or a ListFactory go into a collection list, both lists go into an lk6, and
 * a Reducer wraps that set. build() then pulls values from those fields and from the injected
 * objects, groups them into a Builder3 and a source set, and hands everything to Factory4.create.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcly;
import com.google.android.gms.internal.ads.zzdoz;
import com.google.android.gms.internal.ads.zzipf;
import com.google.android.gms.internal.ads.zzipo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All fields are final and set only in the constructor, so every call to build() reads from the
 * same wiring.
 */
public final class ServiceGraphBuilder extends ArgumentChecker {
    /**
     * The four injected inputs are kept because build() also reads them directly: the loaders,
     * session id and locator from dataSource, several providers from config, and client and
     * details from settings.
     */
    public final ModuleComponent appComponent;
    public final Config config;
    public final DataSource dataSource;
    public final SetBuilderImpl settings;
    /**
     * Reduced signal pipeline; build() reads it as the ReportSource, and the constructor also
     * passes it, under the local name signals, through Mapper 20 and then Mapper 18 into the
     * selection set.
     */
    public final hk6 signalsProvider;
    public final hk6 clientProvider;
    public final hk6 configProvider;
    public final hk6 tokenFactory;
    public final hk6 adRequestProvider;
    public final hk6 loaderProvider;
    public final hk6 signalsFactory;
    public final hk6 eventProvider;
    public final hk6 viewProvider;
    public final hk6 mediaProvider;
    public final hk6 networkProvider;
    public final hk6 storageProvider;
    public final hk6 metadataProvider;
    public final hk6 cacheProvider;
    public final hk6 bundleProvider;
    public final hk6 timerProvider;
    public final hk6 poolProvider;
    public final hk6 sessionProvider;
    public final hk6 scheduleProvider;
    public final hk6 pairProvider;
    public final hk6 contextProvider;

    /**
     * Each provider is built only after all of its inputs, so any reordering must keep every use
     * below the line that creates it; a blank final field read through this before it is assigned
     * would not compile.
     */
    public ServiceGraphBuilder(ModuleComponent appComponent, Config config, DataSource dataSource, SetBuilderImpl settings) {
        this.appComponent = appComponent;
        this.config = config;
        this.dataSource = dataSource;
        this.settings = settings;
        // Four SourceProvider instances share dataSource and differ only in their int (0, 3, and
        // later 2 and 1); three SettingsProvider instances share settings in the same way (2, and
        // later 1 and 0).
        SourceProvider sourceA = new SourceProvider(dataSource, 0);
        SettingsProvider settingsA = new SettingsProvider(settings, 2);
        SourceProvider sourceC = new SourceProvider(dataSource, 3);
        hk6 configSource = config.androidContextProvider;
        Counter counter = appComponent.counter;
        hk6 contextSource = appComponent.contextSource;
        hk6 networkSource = appComponent.networkStateProvider;
        zzipo sharedSource = appComponent.sharedProvider;
        SettingsProvider settingsB;
        SourceProvider sourceB;
        // sourceB and settingsB are assigned inside this call, so they are the same objects as
        // sourceA and settingsA; later settingsD and settingsE chain back to settingsA, while
        // sourceE is an alias of sourceC.
        hk6 signalQuery = hk6.a(new QueryFactory(configSource, sourceB = sourceA, settingsB = settingsA, sourceC, contextSource, networkSource, sharedSource));
        // signalQuery is read by three Mapper instances: int 1 for the signal set, 0 for the
        // request set and 2 for the metadata set.
        hk6 signalQueryMapper = hk6.a(new Mapper(signalQuery, 1));
        hk6 memorySource = appComponent.memoryProvider;
        hk6 memoryCache = hk6.a(new CacheFactory(memorySource, 11));
        // connectionPool is reused later under the alias poolRef; every ListFactory over database
        // pairs it with connectionPool, using ints 5, 4, 7 and 6.
        hk6 connectionPool = hk6.a(new IndexedProvider(sourceB, 1));
        Config2 secondaryConfig = appComponent.secondaryConfig;
        Cache defaultCache = Caches.defaultCache;
        // The same loader feeds both attribution and loaderList, and both of those then feed
        // database, so database sees the loader through two paths.
        hk6 loader = hk6.a(new LoaderFactory(secondaryConfig, connectionPool, defaultCache, 1));
        ContextSupplier contextSupplier = appComponent.contextSupplier;
        hk6 attribution = hk6.a(new ActionFactory(contextSupplier, loader, 0));
        hk6 loaderList = hk6.a(new ListFactory(loader, memoryCache, 3));
        hk6 coreSource = appComponent.coreProvider;
        // database also comes back under the alias databaseRef and goes straight to
        // ServiceGraphFactory at the end, as well as through the four ListFactory variants.
        hk6 database = hk6.a(new DatabaseFactory(memoryCache, attribution, coreSource, loaderList, contextSource));
        hk6 databaseScheme = hk6.a(new ListFactory(database, connectionPool, 5));
        IndexedProvider settingsIndex = new IndexedProvider(settingsB, 4);
        // Two IndexedProvider layers wrap settingsB: int 4 on the inner layer and 5 on the outer.
        IndexedProvider nestedIndex = new IndexedProvider(settingsIndex, 5);
        int setFlags = lk6.c;
        // Each list is sized to the exact number of adds: two elements (signalQueryMapper,
        // nestedIndex) and three collections (both config signal collections plus databaseScheme).
        // The adds alternate between the two lists, but each list keeps its own order.
        List signalElements = new ArrayList<>(2);
        List signalCollections = new ArrayList<>(3);
        signalCollections.add(config.signalCollection);
        signalCollections.add(config.extraSignalCollection);
        signalElements.add(signalQueryMapper);
        signalCollections.add(databaseScheme);
        signalElements.add(nestedIndex);
        lk6 signalSet = new lk6(signalElements, signalCollections);
        this.signalsProvider = hk6.a(new Reducer(signalSet, 3));
        // clientProvider is also read as client and clientRef, and seven ActionFactory instances
        // pair it with the app core provider using ints 4, 8, 6, 3, 9, 7 and 5.
        this.clientProvider = hk6.a(ClientModule.provider);
        hk6 clientCore = appComponent.coreProvider;
        hk6 clientAction = hk6.a(new ActionFactory(this.clientProvider, (zzipo) clientCore, 4));
        SourceProvider sourceD = new SourceProvider(dataSource, 2);
        ContextSupplier positionSupplier = appComponent.contextSupplier;
        hk6 position = hk6.a(new CacheFactory(positionSupplier, 19));
        hk6 tab = hk6.a(TabModule.provider);
        Settings componentSettings = appComponent.settings;
        hk6 flagsSource = appComponent.flagsProvider;
        hk6 backgroundSource = appComponent.backgroundProvider;
        // raw and tab are used twice: raw feeds commitment just below, and both are passed
        // directly to ServiceGraphFactory at the end.
        hk6 raw = hk6.a(new CommitmentFactory(positionSupplier, componentSettings, position, tab, flagsSource, backgroundSource));
        hk6 timeSource = appComponent.timeProvider;
        hk6 storageSource = appComponent.storageProvider;
        hk6 infoSource = config.infoProvider;
        hk6 signals = this.signalsProvider;
        // commitment is the only consumer of sourceD apart from resource; it goes on into setting.
        hk6 commitment = hk6.a(new CommitmentFactory(timeSource, storageSource, sourceB, sourceD, raw, infoSource));
        SettingsProvider settingsC = new SettingsProvider(settings, 1);
        hk6 clientTask = hk6.a(new ActionFactory(this.clientProvider, (zzipo) clientCore, 8));
        List actionElements = new ArrayList<>(1);
        List actionCollections = new ArrayList<>(1);
        actionCollections.add(config.actionCollection);
        actionElements.add(clientTask);
        lk6 actionSet = new lk6(actionElements, actionCollections);
        // actionData gets a one-element set (clientTask) plus config.actionCollection, and it is
        // read by setting and by actionDataHolder (Holder 6) in the request set.
        hk6 actionData = hk6.a(new LoaderFactory(actionSet, sourceB, sourceC, 4));
        // configProvider must be assigned here, before processSource reads it two lines down;
        // build() later reads it as the SystemProcess.
        this.configProvider = hk6.a(new IndexedProvider(sourceC, 3));
        ContextSupplier settingSupplier = appComponent.contextSupplier;
        hk6 settingCore = appComponent.coreProvider;
        hk6 processSource = this.configProvider;
        hk6 settingBackground = appComponent.backgroundProvider;
        hk6 nameSource = config.nameProvider;
        hk6 client = this.clientProvider;
        hk6 loggerSource = appComponent.loggerProvider;
        hk6 optionsSource = config.optionsProvider;
        hk6 settingInfo = config.infoProvider;
        Qualifier qualifier = config.qualifier;
        lk6 handlers = config.handlerSet;
        SettingsProvider settingsD;
        SourceProvider sourceE;
        // setting takes sixteen inputs and is then wrapped by seven Holder ints: 17 for events, 19
        // for requests, 21 for the loader, 16 for views, 22 for media, 20 for metadata and 18 for
        // sessions. The settingRef alias below is the same object.
        hk6 setting = hk6.a(new SettingFactory(settingSupplier, settingCore, settingBackground, sourceE = sourceC, sourceB, nameSource, commitment, settingsC, settingsD = settingsB, loggerSource, optionsSource, settingInfo, qualifier, actionData, processSource, handlers));
        Holder settingHolder = new Holder(setting, 17);
        ListenerHolder listenerHolder = appComponent.listenerHolder;
        hk6 compression = hk6.a(new CompressionFactory(sourceB, listenerHolder, 0));
        Mapper compressionMapper = new Mapper(compression, 4);
        hk6 querySource = appComponent.queryProvider;
        hk6 queryNetwork = appComponent.networkStateProvider;
        hk6 idSource = appComponent.idProvider;
        // requestQuery, later aliased as queryRef and poolQuery, is wrapped by Holder 29 for
        // requests, 25 for the loader, 28 for views, 27 for the pool and 23 for the schedule.
        hk6 requestQuery = hk6.a(new QueryFactory(settingSupplier, querySource, queryNetwork, sourceE, sourceB, idSource, defaultCache));
        hk6 requestQueryHolder = hk6.a(new Holder(requestQuery, 29));
        hk6 signalMetrics = hk6.a(new Mapper(signalQuery, 0));
        hk6 adHoc = hk6.a(new ActionFactory(client, (zzipo) settingCore, 6));
        hk6 keySource = config.keyProvider;
        hk6 keyCache = hk6.a(new CacheFactory(keySource, 12));
        Holder actionDataHolder = new Holder(actionData, 6);
        Holder settingObserver = new Holder(setting, 19);
        hk6 databaseList = hk6.a(new ListFactory(database, connectionPool, 4));
        Config2 tokenConfig = appComponent.secondaryConfig;
        SettingsProvider settingsE;
        // tokenFactory must exist before appSet, which takes it as its last input; appSet is then
        // read through Mapper 12 for requests, 13 for metadata and 14 for bundles.
        tokenFactory = hk6.a(new DatabaseFactory((zzipo) settingSupplier, (zzipf) tokenConfig, (zzipo) sourceB, (zzipo) (settingsE = settingsD), (zzipo) queryNetwork, 6));
        hk6 appSet = hk6.a(new DatabaseFactory(settingSupplier, settingsE, sourceB, tokenConfig, tokenFactory, 3));
        Mapper appSetMapper = new Mapper(appSet, 12);
        // Nine elements and three collections, matching the capacities: two config singles and
        // seven wired providers, plus two config collections and databaseList.
        List requestElements = new ArrayList<>(9);
        List requestCollections = new ArrayList<>(3);
        requestElements.add(config.requestListener);
        requestElements.add(config.requestObserver);
        requestCollections.add(config.requestListeners);
        requestCollections.add(config.requestObservers);
        requestElements.add(requestQueryHolder);
        requestElements.add(signalMetrics);
        requestElements.add(adHoc);
        requestElements.add(keyCache);
        requestElements.add(actionDataHolder);
        requestElements.add(settingObserver);
        requestCollections.add(databaseList);
        requestElements.add(appSetMapper);
        lk6 requestSet = new lk6(requestElements, requestCollections);
        // adRequestProvider is the first input of loaderProvider, so the whole request pipeline
        // has to be built before the loader.
        adRequestProvider = hk6.a(new Reducer(requestSet, 2));
        SourceProvider sourceF = new SourceProvider(dataSource, 1);
        hk6 queryRef;
        hk6 queryHolder = hk6.a(new Holder(queryRef = requestQuery, 25));
        hk6 settingRef;
        Holder settingLoaderHolder = new Holder(settingRef = setting, 21);
        List loaderElements = new ArrayList<>(2);
        List loaderCollections = new ArrayList<>(1);
        loaderCollections.add(config.loaderListeners);
        loaderElements.add(queryHolder);
        loaderElements.add(settingLoaderHolder);
        lk6 loaderSet = new lk6(loaderElements, loaderCollections);
        // jobIds reduces requestQuery (Holder 25), setting (Holder 21) and config.loaderListeners,
        // and it is the last input to loaderProvider.
        hk6 jobIds = hk6.a(new Reducer(loaderSet, 8));
        hk6 loaderBackground = appComponent.backgroundProvider;
        // loaderProvider is also read as loaderSource and loaderRef. It feeds loaderJoiner for
        // events and Mapper 9, 6 and 15 for the pool, session and media-source sets, and build()
        // pairs it with settings in Factory4.forSettings.
        this.loaderProvider = hk6.a(new DatabaseFactory(adRequestProvider, sourceB, loaderBackground, sourceF, jobIds));
        Joiner loaderJoiner = new Joiner(settings, this.loaderProvider, 7);
        ContextSupplier signalSupplier = appComponent.contextSupplier;
        Context2 environment = config.environment;
        Filter filter = new Filter(signalSupplier, environment, 1);
        SettingsProvider baseSettings = new SettingsProvider(settings, 0);
        hk6 alertSource = appComponent.alertProvider;
        Cache fallbackCache = Checks.fallback;
        hk6 loaderSource = this.loaderProvider;
        // signalsFactory combines filter (Filter 1 over environment) with the context supplier,
        // alerts, baseSettings, Checks.fallback and sourceB; build() reads it as the SignalBundle.
        signalsFactory = hk6.a(new CommitmentFactory(filter, signalSupplier, alertSource, baseSettings, fallbackCache, sourceB));
        Mapper signalsMapper = new Mapper(signalsFactory, 17);
        // Six elements and three collections; the third collection is loaderJoiner, which joins
        // settings with loaderProvider using int 7.
        List eventElements = new ArrayList<>(6);
        List eventCollections = new ArrayList<>(3);
        eventElements.add(config.eventListener);
        eventCollections.add(config.eventListeners);
        eventCollections.add(config.eventObservers);
        eventElements.add(config.eventObserver);
        eventElements.add(clientAction);
        eventElements.add(settingHolder);
        eventElements.add(compressionMapper);
        eventCollections.add(loaderJoiner);
        eventElements.add(signalsMapper);
        lk6 eventSet = new lk6(eventElements, eventCollections);
        // eventProvider is wrapped by cacheProvider just below and passed, as events, to
        // ServiceGraphFactory.
        this.eventProvider = hk6.a(new Reducer(eventSet, 4));
        hk6 queryEventHolder = hk6.a(new Holder(queryRef, 28));
        hk6 clientRef;
        hk6 coreRef;
        hk6 viewAction = hk6.a(new ActionFactory(clientRef = client, (zzipo) (coreRef = clientCore), 3));
        hk6 generatorSource = appComponent.generatorProvider;
        // generator is built from Filter int 0 over the same environment as filter, and only
        // generatorHolder (Holder 26) reads it, as a collection in the view set.
        hk6 generator = hk6.a(new Filter(generatorSource, environment, 0));
        hk6 generatorHolder = hk6.a(new Holder(generator, 26));
        Holder settingViewHolder = new Holder(settingRef, 16);
        hk6 resourceSource = appComponent.resourceProvider;
        // resource joins the app resource provider with sourceD and is read twice: Mapper 10 for
        // views and Mapper 11 for bundles.
        hk6 resource = hk6.a(new Joiner(resourceSource, sourceD, 6));
        Mapper resourceMapper = new Mapper(resource, 10);
        List viewElements = new ArrayList<>(6);
        List viewCollections = new ArrayList<>(3);
        viewElements.add(config.viewListener);
        viewElements.add(config.viewObserver);
        viewCollections.add(config.viewListeners);
        viewCollections.add(config.viewObservers);
        viewElements.add(queryEventHolder);
        viewElements.add(viewAction);
        viewCollections.add(generatorHolder);
        viewElements.add(settingViewHolder);
        viewElements.add(resourceMapper);
        lk6 viewSet = new lk6(viewElements, viewCollections);
        // viewProvider, read as views, is used only as an input to ServiceGraphFactory.
        this.viewProvider = hk6.a(new Reducer(viewSet, 0));
        Holder settingMediaHolder = new Holder(settingRef, 22);
        List mediaElements = new ArrayList<>(1);
        List mediaCollections = new ArrayList<>(1);
        mediaCollections.add(config.mediaListeners);
        mediaElements.add(settingMediaHolder);
        lk6 mediaSet = new lk6(mediaElements, mediaCollections);
        // media, network and storage are each a one-element, one-collection set; build() reads
        // mediaProvider as the MediaHandler.
        this.mediaProvider = hk6.a(new Reducer(mediaSet, 17));
        hk6 iconTime = appComponent.timeProvider;
        hk6 icon = hk6.a(new CompressionFactory(sourceB, iconTime, 1));
        Holder iconHolder = new Holder(icon, 15);
        List networkElements = new ArrayList<>(1);
        List networkCollections = new ArrayList<>(1);
        networkCollections.add(config.networkListeners);
        networkElements.add(iconHolder);
        lk6 networkSet = new lk6(networkElements, networkCollections);
        networkProvider = hk6.a(new Reducer(networkSet, 19));
        hk6 storageAction = hk6.a(new ActionFactory(clientRef, (zzipo) coreRef, 9));
        List storageElements = new ArrayList<>(1);
        List storageCollections = new ArrayList<>(1);
        storageCollections.add(config.storageListeners);
        storageElements.add(storageAction);
        lk6 storageSet = new lk6(storageElements, storageCollections);
        this.storageProvider = hk6.a(new Reducer(storageSet, 18));
        hk6 itemState = hk6.a(new Mapper(signalQuery, 2));
        Holder settingMetadataHolder = new Holder(settingRef, 20);
        hk6 appSetRef;
        Mapper appSetMetadata = new Mapper(appSetRef = appSet, 13);
        hk6 configContext = config.androidContextProvider;
        hk6 views = this.viewProvider;
        hk6 storage = this.storageProvider;
        // responder combines the Android context provider, secondaryConfig, sourceB and
        // environment with int 4, and it is the last of nine metadata elements, which go with four
        // config collections.
        Responder responder = new Responder(configContext, secondaryConfig, sourceB, environment, 4);
        List metadataElements = new ArrayList<>(9);
        List metadataCollections = new ArrayList<>(4);
        metadataElements.add(config.metadataListener);
        metadataCollections.add(config.metadataListeners);
        metadataElements.add(config.metadataObserver);
        metadataElements.add(config.metadataReceiver);
        metadataCollections.add(config.metadataObservers);
        metadataCollections.add(config.metadataReceivers);
        metadataCollections.add(config.metadataHandlers);
        metadataElements.add(config.metadataHandler);
        metadataElements.add(config.metadataTracker);
        metadataElements.add(itemState);
        metadataElements.add(settingMetadataHolder);
        metadataElements.add(appSetMetadata);
        metadataElements.add(responder);
        lk6 metadataSet = new lk6(metadataElements, metadataCollections);
        // build() reads metadataProvider as the MetadataSource.
        metadataProvider = hk6.a(new Reducer(metadataSet, 5));
        // cacheProvider depends on eventProvider, so it can only be built after the event set;
        // build() reads it as the CacheEntry, and Holder 24 puts it into the bundle set.
        cacheProvider = hk6.a(new Holder(this.eventProvider, 5));
        Holder cacheHolder = new Holder(cacheProvider, 24);
        hk6 bundleAction = hk6.a(new ActionFactory(clientRef, (zzipo) coreRef, 7));
        hk6 poolRef;
        hk6 bundleList = hk6.a(new ListFactory(database, poolRef = connectionPool, 7));
        Mapper appSetBundle = new Mapper(appSetRef, 14);
        hk6 events = this.eventProvider;
        Mapper resourceBundle = new Mapper(resource, 11);
        hk6 animationContext = appComponent.contextSource;
        hk6 animationNetwork = appComponent.networkStateProvider;
        hk6 animationBackground = appComponent.backgroundProvider;
        hk6 animationTime = appComponent.timeProvider;
        // animation is built from sourceE (an alias of sourceC), sourceB and four app providers;
        // it reaches bundles through Mapper 16 and is also passed directly to ServiceGraphFactory.
        hk6 animation = hk6.a(new CommitmentFactory(sourceE, sourceB, animationContext, animationNetwork, animationBackground, animationTime));
        Mapper animationMapper = new Mapper(animation, 16);
        List bundleElements = new ArrayList<>(5);
        List bundleCollections = new ArrayList<>(2);
        bundleCollections.add(config.bundleListeners);
        bundleElements.add(cacheHolder);
        bundleElements.add(bundleAction);
        bundleCollections.add(bundleList);
        bundleElements.add(appSetBundle);
        bundleElements.add(resourceBundle);
        bundleElements.add(animationMapper);
        lk6 bundleSet = new lk6(bundleElements, bundleCollections);
        // bundleProvider is used twice: as the first input of pairProvider and as an input of
        // ServiceGraphFactory.
        bundleProvider = hk6.a(new Reducer(bundleSet, 7));
        // Collections.EMPTY_LIST is immutable and nothing is added to it, so the timer set comes
        // only from config.timerListeners; calling add on it would throw
        // UnsupportedOperationException.
        List timerElements = Collections.EMPTY_LIST;
        List timerCollections = new ArrayList<>(1);
        timerCollections.add(config.timerListeners);
        lk6 timerSet = new lk6(timerElements, timerCollections);
        timerProvider = hk6.a(new Reducer(timerSet, 20));
        hk6 poolQuery;
        hk6 poolQueryHolder = hk6.a(new Holder(poolQuery = queryRef, 27));
        hk6 loaderRef;
        Mapper loaderMapper = new Mapper(loaderRef = loaderSource, 9);
        List poolElements = new ArrayList<>(1);
        List poolCollections = new ArrayList<>(1);
        poolElements.add(poolQueryHolder);
        // The pool set places loaderMapper (Mapper 9) in the collection list, not the element
        // list.
        poolCollections.add(loaderMapper);
        lk6 poolSet = new lk6(poolElements, poolCollections);
        poolProvider = hk6.a(new Reducer(poolSet, 11));
        hk6 sessionAction = hk6.a(new ActionFactory(clientRef, (zzipo) coreRef, 5));
        Holder settingSessionHolder = new Holder(settingRef, 18);
        Mapper loaderSession = new Mapper(loaderRef, 6);
        hk6 sessionInfo = config.infoProvider;
        // sessionProvider is read through Mapper 7 for sessions and Mapper 8 for selection, and
        // build() reads it as the SessionInfo.
        sessionProvider = hk6.a(new Filter(contextSupplier, sessionInfo, 9));
        Mapper sessionMapper = new Mapper(sessionProvider, 7);
        List sessionElements = new ArrayList<>(3);
        List sessionCollections = new ArrayList<>(2);
        sessionCollections.add(config.sessionListeners);
        sessionElements.add(sessionAction);
        sessionElements.add(settingSessionHolder);
        sessionCollections.add(loaderSession);
        sessionElements.add(sessionMapper);
        lk6 sessionSet = new lk6(sessionElements, sessionCollections);
        // sessionReducer is not wrapped by hk6.a and is kept in no field; its only use is as the
        // first input of scheduleProvider.
        Reducer sessionReducer = new Reducer(sessionSet, 1);
        hk6 scheduleQueryHolder = hk6.a(new Holder(poolQuery, 23));
        List scheduleElements = new ArrayList<>(1);
        // The schedule set has no collection inputs; its single element is Holder 23 over the
        // request query.
        List scheduleCollections = Collections.EMPTY_LIST;
        scheduleElements.add(scheduleQueryHolder);
        lk6 scheduleSet = new lk6(scheduleElements, scheduleCollections);
        hk6 scheduleBackground = appComponent.backgroundProvider;
        // build() reads scheduleProvider as the ScheduleInfo passed to Factory4.create.
        scheduleProvider = hk6.a(new LoaderFactory(sessionReducer, scheduleSet, scheduleBackground, 3));
        hk6 signalBinding = hk6.a(new Mapper(signals, 20));
        Mapper bindingMapper = new Mapper(signalBinding, 18);
        Mapper sessionSelection = new Mapper(sessionProvider, 8);
        List selectionElements = new ArrayList<>(1);
        List selectionCollections = new ArrayList<>(1);
        selectionCollections.add(bindingMapper);
        selectionElements.add(sessionSelection);
        lk6 selectionSet = new lk6(selectionElements, selectionCollections);
        hk6 selection = hk6.a(new Reducer(selectionSet, 16));
        pairProvider = hk6.a(new ListFactory(bundleProvider, selection, 8));
        hk6 databaseRef;
        hk6 databaseMedia = hk6.a(new ListFactory(databaseRef = database, poolRef, 6));
        Mapper loaderMedia = new Mapper(loaderRef, 15);
        // The media-source set has no elements; its three collections are config.mediaSources,
        // databaseMedia (ListFactory 6) and loaderMedia (Mapper 15).
        List mediaSourceElements = Collections.EMPTY_LIST;
        List mediaSourceCollections = new ArrayList<>(3);
        mediaSourceCollections.add(config.mediaSources);
        mediaSourceCollections.add(databaseMedia);
        mediaSourceCollections.add(loaderMedia);
        lk6 mediaSourceSet = new lk6(mediaSourceElements, mediaSourceCollections);
        hk6 contextRef;
        hk6 mediaSource = hk6.a(new LoaderFactory(contextRef = configContext, mediaSourceSet, sourceB, 5));
        // configAd and game share the Android context provider; game wraps configAd, and both go
        // to ServiceGraphFactory.
        hk6 configAd = hk6.a(new LoaderFactory(contextRef, secondaryConfig, sourceB, 2));
        hk6 game = hk6.a(new ActionFactory((zzipo) contextRef, configAd, 2));
        // partJoiner joins settings with the app core provider using int 8, and the result is
        // reduced with config.partListeners into parts.
        Joiner partJoiner = new Joiner(settings, coreRef, 8);
        List partElements = new ArrayList<>(1);
        List partCollections = new ArrayList<>(1);
        partCollections.add(config.partListeners);
        partElements.add(partJoiner);
        lk6 partSet = new lk6(partElements, partCollections);
        hk6 parts = hk6.a(new Reducer(partSet, 10));
        hk6 extra = config.extraProvider;
        hk6 tracker = config.trackerProvider;
        hk6 graphCore = appComponent.coreProvider;
        hk6 graphLogger = appComponent.loggerProvider;
        hk6 graphIds = appComponent.idProvider;
        hk6 graphTime = appComponent.timeProvider;
        hk6 graphNetwork = appComponent.networkStateProvider;
        hk6 graphReporter = appComponent.reporterProvider;
        zzipo graphShared = appComponent.sharedProvider;
        // ServiceGraphFactory takes twenty-two inputs, and many of them have the same type hk6, so
        // swapping two arguments would still compile; keep the order in line with its constructor.
        contextProvider = hk6.a(new ServiceGraphFactory(views, events, extra, bundleProvider, tracker, graphCore, mediaSource, databaseRef, game, configAd, graphLogger, parts, graphIds, graphTime, graphNetwork, storage, raw, tab,
                graphReporter, animation, processSource, graphShared));
    }

    /**
     * Casts each provider value to its expected type, so a value of another type fails with
     * ClassCastException; both loaders and Registry.instance go through Checks.checkNotNull before
     * use.
     */
    public final Graph build() {
        DataSource dataSource = this.dataSource;
        PrimaryLoader primaryLoader = (PrimaryLoader) dataSource.firstLoader;
        Checks.checkNotNull(primaryLoader);
        SecondaryLoader secondaryLoader = (SecondaryLoader) dataSource.secondLoader;
        Checks.checkNotNull(secondaryLoader);
        ReportSource reports = (ReportSource) signalsProvider.b();
        MetadataSource metadata = (MetadataSource) metadataProvider.b();
        Config config = this.config;
        Options options = config.appInfo.options;
        String sessionId = (String) dataSource.sessionId;
        SessionState sessionState = (SessionState) config.sessionStateProvider.b();
        FileLocator locator = dataSource.locator();
        String label = (String) config.labelProvider.b();
        // secondaryLoader is used twice: inside sourceBuilder with the session id, state, locator
        // and label, and again as the second argument of Builder3.
        SourceBuilder sourceBuilder = new SourceBuilder(secondaryLoader, sessionId, sessionState, locator, label);
        AdClient client = (AdClient) this.clientProvider.b();
        AppInfo appInfo = config.appInfo;
        // Two entries, matching the size hint: the app entry from Factory3 goes in first through
        // g, then the platform combined with the registry entry through f.
        c26 entries = d26.C(2);
        entries.g(Factory3.forApp(appInfo));
        Platform platform = (Platform) config.platformProvider.b();
        RegistryEntry registryEntry = Registry.instance;
        Checks.checkNotNull(registryEntry);
        entries.f(Helper.combine(platform, registryEntry));
        EntrySet entrySet = Wrapper.wrap(entries.h());
        MediaHandler media = (MediaHandler) mediaProvider.b();
        SystemProcess process = (SystemProcess) this.configProvider.b();
        ModuleComponent appComponent = this.appComponent;
        Reporter reporter = (Reporter) appComponent.reporterProvider.b();
        // Builder3 receives both loaders first, then reports, metadata, options, sourceBuilder,
        // client, entrySet, media, process and reporter, in that order.
        Builder3 request = new Builder3(primaryLoader, secondaryLoader, reports, metadata, options, sourceBuilder, client, entrySet, media, process, reporter);
        Context context = (Context) config.androidContextProvider.b();
        SetBuilderImpl settings = this.settings;
        zzcly clientInfo = (zzcly) settings.client;
        // Three sources, matching the hint: settings with the loader result first, then the signal
        // bundle, then the session info.
        c26 sources = d26.C(3);
        sources.g(Factory4.forSettings(settings, (LoaderResult) this.loaderProvider.b()));
        sources.f(Factory4.forSignals((SignalBundle) signalsFactory.b()));
        sources.f(Factory4.forSession((SessionInfo) sessionProvider.b()));
        d26 sourceSet = sources.h();
        // The clock is passed as ClockHolder.value rather than as the holder, and the network
        // state is read from appComponent directly rather than from a wired provider.
        return Factory4.create(request, context, clientInfo, new Holder3(sourceSet), (zzdoz) settings.details, (CacheEntry) cacheProvider.b(), (ErrorReporter) appComponent.errorReporterProvider.b(), (ScheduleInfo) scheduleProvider.b(),
                ((ClockHolder) appComponent.clockHolderProvider.b()).value, (NetworkState) appComponent.networkStateProvider.b());
    }
}
