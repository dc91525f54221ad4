/*
 * Builds and wires a native ad once its ad data and web view are ready, and returns the finished
 * ad. call() waits for both input futures, then builds a large provider graph from the app and ad
 * components, from the caller's listeners and from the render arguments. It then takes listener
 * aggregates out of that graph and installs them on the web view relay, on the component's
 * listener relay and on the primary and secondary web views. It reads the shared SettingsManager
 * flags to decide whether to log timing and whether to install the extra click and event handlers.
 * The native ad is produced through a SwitchingFactory placeholder whose target is set after the
 * handlers that depend on it are built, so all resolution happens after that point.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzboh;
import com.google.android.gms.internal.ads.zzcer;
import com.google.android.gms.internal.ads.zzcly;
import com.google.android.gms.internal.ads.zzdmj;
import com.google.android.gms.internal.ads.zzioz;
import com.google.android.gms.internal.ads.zzipo;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * Callable whose call() does the whole rendering step on the calling thread and returns the native
 * ad, or rethrows whatever failed unchanged; every input it needs is held in the final fields set
 * by the constructor.
 */
public final class AdRenderingCallable implements Callable {

    /**
     * Supplies the service locator, the timing log and the listener holder that call() uses.
     */
    public final AdComponentContext adContext;
    /**
     * Future for the ad data; call() blocks on it before building anything.
     */
    public final AdDataHolder dataFuture;
    /**
     * Future for the web view holder; call() blocks on it after the ad data future.
     */
    public final ListenableFuture webViewFuture;
    /**
     * First member of the ListenerBundle that every ListenerBundleFactory in call() reads from.
     */
    public final ViewListener viewListener;
    /**
     * Second member of that ListenerBundle; the third member is always null.
     */
    public final EventListener eventListener;
    /**
     * First member of the render ArgumentBundle, read through the ArgumentBundleFactory views in
     * call().
     */
    public final JSONObject config;
    /**
     * Third member of the render ArgumentBundle, after config and the resolved web view.
     */
    public final SignalsHolder signals;
    /**
     * Fourth member of the render ArgumentBundle.
     */
    public final zzcer requestInfo;

    /**
     * Only stores the references as given; no work happens until call(), so one instance holds
     * exactly one set of inputs.
     */
    public AdRenderingCallable(AdComponentContext adContext, AdDataHolder dataFuture, ListenableFuture webViewFuture, ViewListener viewListener, EventListener eventListener, JSONObject config, SignalsHolder signals, RequestInfo requestInfo) {
        this.adContext = adContext;
        this.dataFuture = dataFuture;
        this.webViewFuture = webViewFuture;
        this.viewListener = viewListener;
        this.eventListener = eventListener;
        this.config = config;
        this.signals = signals;
        this.requestInfo = requestInfo;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        try {
            AdComponentContext adContext = this.adContext;
            com.google.android.gms.internal.ads.k5 dataFuture = this.dataFuture;
            Future webViewFuture = this.webViewFuture;
            ViewListener viewListener = this.viewListener;
            EventListener eventListener = this.eventListener;
            JSONObject config = this.config;
            SignalsHolder signals = this.signals;
            zzcer requestInfo = this.requestInfo;
            // Both get() calls block in turn, ad data first, and an InterruptedException or
            // ExecutionException from either goes to the catch below, which rethrows it unchanged,
            // so no graph is built unless both futures succeeded.
            AdDataResult adData = (AdDataResult) dataFuture.get();
            WebViewHolder webView = (WebViewHolder) webViewFuture.get();
            // The same timing key gates three timing blocks; its value is cast to Boolean and
            // unboxed, so the setting must map to a non-null Boolean or the unboxing throws
            // NullPointerException.
            SettingKey timingKey = SettingKeys.RENDERING_TIMING_ENABLED;
            SettingsManager settings = SettingsManager.INSTANCE;
            // Marks the end of web view creation only after both futures have resolved, so the
            // mark covers the wait on them.
            if ((Boolean) settings.values.get(timingKey)) {
                AdTiming.mark(AdServices.INSTANCE.clock, adContext.timingLog, "rendering-webview-creation-end");
            }
            ServiceLocator locator = adContext.serviceLocator;
            // One bundle shared by four ListenerBundleFactory views below (selectors 0, 1, 2 and
            // 3, kept in viewListenerFactory, clickListenerFactory, eventListenerFactory and
            // adListenerFactory), so every consumer sees the same two listeners.
            ListenerBundle listeners = new ListenerBundle(viewListener, eventListener, null);
            // Wraps the resolved ad data; adDataProvider below wraps this factory, and the video,
            // result, view handler and component factories all read the ad data through it.
            InstanceFactory adDataFactory = new InstanceFactory(10, adData);
            // The resolved web view sits inside this bundle, so the graph can only be built after
            // the web view future has completed; ArgumentBundleFactory views with selectors 0 to 3
            // read from it.
            ArgumentBundle renderArgs = new ArgumentBundle(config, webView, signals, requestInfo, 24);
            AppComponent app = locator.appComponent;
            ServiceLocator component = locator.adComponent;

            // Provider graph for the native ad component.
            CachedProvider settingsProvider = CachedProvider.of(new DerivedFactory(app.adSettingsProvider, 11));
            ListenerBundleFactory viewListenerFactory = new ListenerBundleFactory(listeners, 0);
            ArgumentBundleFactory configFactory = new ArgumentBundleFactory(renderArgs, 0);
            // viewConfigProvider joins the view listener view and the config view;
            // mappedViewConfig built on it is shared by the layout provider, the video provider,
            // the listener aggregate and the native ad result.
            CachedProvider viewConfigProvider = CachedProvider.of(new PairFactory(viewListenerFactory, configFactory, 7));
            MappedFactory mappedViewConfig = new MappedFactory(viewConfigProvider, 10);
            CachedProvider layoutProvider = CachedProvider.of(new IndexedFactory(9, mappedViewConfig));
            CachedProvider clockBoundProvider = CachedProvider.of(new TripleFactory(app.clockModule, layoutProvider, SharedFactories.DEFAULT, 1));
            CachedProvider contextBoundProvider = CachedProvider.of(new ParameterizedFactory(app.contextModule, clockBoundProvider, 0));
            CachedProvider clockSettingsProvider = CachedProvider.of(new CombinedFactory(clockBoundProvider, settingsProvider, 3));
            // renderingConfigProvider combines settings, the context-bound provider, both app
            // executors and the clock settings provider; three CombinedFactory instances below
            // pair it with layoutProvider, using 5, 4 and 6, for viewability, web view events and
            // custom clicks.
            CachedProvider renderingConfigProvider = CachedProvider.of(new CompositeFactory(settingsProvider, contextBoundProvider, app.backgroundExecutorProvider, clockSettingsProvider, app.uiExecutorProvider));
            CachedProvider renderingLayoutProvider = CachedProvider.of(new CombinedFactory(renderingConfigProvider, layoutProvider, 5));
            ConstantFactory optionsFactory = new ConstantFactory(15);
            ListenerBundleFactory adListenerFactory = new ListenerBundleFactory(listeners, 3);
            // rendererProvider is read through three ViewFactory wrappers (1, 0 and 2) that feed
            // the viewability, web view event and lifecycle sets.
            CachedProvider rendererProvider = CachedProvider.of(new RenderingFactory(component.adConfigurationProvider, viewListenerFactory, optionsFactory, adListenerFactory, app.uiExecutorProvider, app.versionInfoProvider, app.packageInfoProvider));
            CachedProvider rendererViewabilityProvider = CachedProvider.of(new ViewFactory(rendererProvider, 1));

            // ProviderSet takes the individually added providers first and the component providers
            // second; the ArrayList capacities only size the lists and do not limit them.
            List viewabilityIndividual = new ArrayList<>(1);
            List viewabilityCollections = new ArrayList<>(3);
            viewabilityCollections.add(component.viewabilityReporterProvider);
            viewabilityCollections.add(component.viewabilityLoggerProvider);
            viewabilityCollections.add(renderingLayoutProvider);
            viewabilityIndividual.add(rendererViewabilityProvider);
            // Here one provider (rendererViewabilityProvider) is in the first list and three (two
            // component providers and renderingLayoutProvider) are in the second.
            ProviderSet viewabilitySet = new ProviderSet(viewabilityIndividual, viewabilityCollections);
            CachedProvider viewabilityListenersProvider = CachedProvider.of(new ListenerSetFactory(viewabilitySet, 3));

            // defaultFactoryProvider is shared by seven ParameterizedFactory reporters on the
            // background executor, told apart only by their integers 4, 8, 3, 6, 9, 7 and 5, each
            // added to a different listener set.
            CachedProvider defaultFactoryProvider = CachedProvider.of(DefaultFactoryHolder.INSTANCE);
            CachedProvider adEventReporter = CachedProvider.of(new ParameterizedFactory(defaultFactoryProvider, (zzipo) app.backgroundExecutorProvider, 4));
            ListenerBundleFactory eventListenerFactory = new ListenerBundleFactory(listeners, 2);
            CachedProvider contextDerivedProvider = CachedProvider.of(new DerivedFactory(app.contextModule, 19));
            CachedProvider emptyProvider = CachedProvider.of(EmptyFactoryHolder.INSTANCE);
            // adViewProvider is read by adViewHolderProvider, both listener aggregate providers
            // and the active view setup, so all of them share the same view built from the context
            // and config modules.
            CachedProvider adViewProvider = CachedProvider.of(new AdViewFactory(app.contextModule, app.configModule, contextDerivedProvider, emptyProvider, app.webViewFactoryProvider, app.applicationContextProvider));
            // Builds on adViewProvider together with the view and event listener views and the
            // component's request params.
            CachedProvider adViewHolderProvider = CachedProvider.of(new AdViewFactory(app.scheduledExecutorProvider, app.sdkSettingsProvider, viewListenerFactory, eventListenerFactory, adViewProvider, component.requestParamsProvider));
            ConstantFactory templateFactory = new ConstantFactory(17);
            CachedProvider templateReporter = CachedProvider.of(new ParameterizedFactory(defaultFactoryProvider, (zzipo) app.backgroundExecutorProvider, 8));
            CachedProvider noopProvider = CachedProvider.of(NoopFactoryHolder.INSTANCE);
            MappedFactory mappedNoop = new MappedFactory(noopProvider, 13);

            List templateIndividual = new ArrayList<>(2);
            List templateCollections = new ArrayList<>(1);
            templateCollections.add(component.templateListenersProvider);
            templateIndividual.add(templateReporter);
            templateIndividual.add(mappedNoop);
            ProviderSet templateSet = new ProviderSet(templateIndividual, templateCollections);
            // templateProvider is read by assemblerProvider, by the web view event set and by the
            // component factory.
            CachedProvider templateProvider = CachedProvider.of(new TripleFactory(templateSet, viewListenerFactory, adListenerFactory, 4));

            // adListenerDelegate wraps the ad listener view and is passed to the assembler, the
            // active view setup, the component factory and the native ad factory.
            CachedProvider adListenerDelegate = CachedProvider.of(new DelegateProviderFactory(adListenerFactory, 3));
            // assemblerProvider is read through ListenerFactory wrappers with the integers 17, 16,
            // 19, 22, 20 and 18, which feed the ad event, click, web view event, overlay,
            // lifecycle and dispose lists.
            CachedProvider assemblerProvider = CachedProvider.of(new NativeAdAssemblerFactory(app.contextModule, app.backgroundExecutorProvider, app.applicationContextProvider, adListenerFactory, viewListenerFactory, component.nativeAdOptionsProvider, adViewHolderProvider, templateFactory, optionsFactory, app.timeProvider, component.assetLoaderProvider, component.requestParamsProvider, component.imageLoaderModule, templateProvider, adListenerDelegate, component.customTemplateProviders));
            ListenerFactory assemblerAdEventListener = new ListenerFactory(assemblerProvider, 17);
            CachedProvider analyticsBoundProvider = CachedProvider.of(new BoundFactory(viewListenerFactory, app.analyticsModule, 0));
            ViewFactory analyticsViewFactory = new ViewFactory(analyticsBoundProvider, 4);

            // The ad event set collects four individual providers, the component reporter,
            // adEventReporter, the assembler listener and the analytics view factory, plus the
            // component's logger and analytics collections.
            List adEventIndividual = new ArrayList<>(4);
            List adEventCollections = new ArrayList<>(2);
            adEventIndividual.add(component.adEventReporterProvider);
            adEventCollections.add(component.adEventLoggerProvider);
            adEventCollections.add(component.adEventAnalyticsProvider);
            adEventIndividual.add(adEventReporter);
            adEventIndividual.add(assemblerAdEventListener);
            adEventIndividual.add(analyticsViewFactory);
            ProviderSet adEventSet = new ProviderSet(adEventIndividual, adEventCollections);
            // adEventListenersProvider is read by adEventDerivedProvider for the app event set and
            // by both listener aggregate providers.
            CachedProvider adEventListenersProvider = CachedProvider.of(new ListenerSetFactory(adEventSet, 4));

            // renderingProvider is read through ListenerFactory wrappers 28, 29, 27 and 23, which
            // are added to the click, web view event, resume and dispose lists.
            CachedProvider renderingProvider = CachedProvider.of(new RenderingFactory(app.contextModule, app.csiReporterProvider, app.versionInfoProvider, adListenerFactory, viewListenerFactory, app.sessionProvider, SharedFactories.DEFAULT));
            CachedProvider renderingClickListener = CachedProvider.of(new ListenerFactory(renderingProvider, 28));
            CachedProvider clickReporter = CachedProvider.of(new ParameterizedFactory(defaultFactoryProvider, (zzipo) app.backgroundExecutorProvider, 3));
            CachedProvider storageBoundProvider = CachedProvider.of(new PairedFactory(app.storageProvider, component.renderingModule, 0));
            CachedProvider storageClickListener = CachedProvider.of(new ListenerFactory(storageBoundProvider, 26));
            ListenerFactory assemblerClickListener = new ListenerFactory(assemblerProvider, 16);

            // Adds five individual and three collection providers; storageClickListener goes into
            // the collection list, not the individual one.
            List clickIndividual = new ArrayList<>(5);
            List clickCollections = new ArrayList<>(3);
            clickIndividual.add(component.clickReporterProvider);
            clickIndividual.add(component.clickLoggerProvider);
            clickCollections.add(component.clickAnalyticsProvider);
            clickCollections.add(component.clickTrackerProvider);
            clickIndividual.add(renderingClickListener);
            clickIndividual.add(clickReporter);
            clickCollections.add(storageClickListener);
            clickIndividual.add(assemblerClickListener);
            ProviderSet clickSet = new ProviderSet(clickIndividual, clickCollections);
            // clickListenersProvider is shared by the component factory and both listener
            // aggregate providers, so all three read one ListenerSetFactory.
            CachedProvider clickListenersProvider = CachedProvider.of(new ListenerSetFactory(clickSet, 0));

            CachedProvider layoutWebViewListener = CachedProvider.of(new CombinedFactory(renderingConfigProvider, layoutProvider, 4));
            CachedProvider renderingWebViewListener = CachedProvider.of(new ListenerFactory(renderingProvider, 29));
            CachedProvider rendererWebViewListener = CachedProvider.of(new ViewFactory(rendererProvider, 0));
            CachedProvider backgroundExecutor = app.backgroundExecutorProvider;
            CachedProvider webViewReporter = CachedProvider.of(new ParameterizedFactory(defaultFactoryProvider, (zzipo) backgroundExecutor, 6));
            CachedProvider adUnitWebViewListener = CachedProvider.of(new DerivedFactory(component.adUnitProvider, 12));
            ListenerFactory templateWebViewListener = new ListenerFactory(templateProvider, 6);
            ListenerFactory assemblerWebViewListener = new ListenerFactory(assemblerProvider, 19);
            // IndexedFactory 12 over adDataFactory; note that a separate IndexedFactory 9 above
            // wraps mappedViewConfig, not the ad data.
            IndexedFactory adDataProvider = new IndexedFactory(12, adDataFactory);
            CachedProvider videoProvider = CachedProvider.of(new VideoFactory(adDataProvider, mappedViewConfig, backgroundExecutor));
            MappedFactory videoWebViewListener = new MappedFactory(videoProvider, 12);

            // Eight individual providers and five collection providers in all; capacity 9 leaves
            // one slot unused, and the three-slot collection list grows on its fifth add.
            List webViewEventIndividual = new ArrayList<>(9);
            List webViewEventCollections = new ArrayList<>(3);
            webViewEventIndividual.add(component.webViewEventReporterProvider);
            webViewEventIndividual.add(component.webViewEventLoggerProvider);
            webViewEventCollections.add(component.webViewEventAnalyticsProvider);
            webViewEventCollections.add(component.webViewEventTrackerProvider);
            webViewEventCollections.add(layoutWebViewListener);
            webViewEventIndividual.add(renderingWebViewListener);
            webViewEventIndividual.add(rendererWebViewListener);
            webViewEventIndividual.add(webViewReporter);
            webViewEventIndividual.add(adUnitWebViewListener);
            webViewEventIndividual.add(templateWebViewListener);
            webViewEventIndividual.add(assemblerWebViewListener);
            webViewEventIndividual.add(videoWebViewListener);
            ProviderSet webViewEventSet = new ProviderSet(webViewEventIndividual, webViewEventCollections);
            // Passed only to componentFactory, so web view events reach the listeners through the
            // native ad component.
            CachedProvider webViewEventListenersProvider = CachedProvider.of(new ListenerSetFactory(webViewEventSet, 2));

            ListenerFactory assemblerOverlayListener = new ListenerFactory(assemblerProvider, 22);
            List overlayIndividual = new ArrayList<>(1);
            List overlayCollections = new ArrayList<>(1);
            overlayCollections.add(component.overlayListenerProvider);
            overlayIndividual.add(assemblerOverlayListener);
            ProviderSet overlaySet = new ProviderSet(overlayIndividual, overlayCollections);
            // overlayListenersProvider is given to nativeAdFactory together with the lifecycle and
            // viewability sets.
            CachedProvider overlayListenersProvider = CachedProvider.of(new ListenerSetFactory(overlaySet, 17));

            // These contributions are collected but never built into a set.
            CachedProvider scheduledBoundProvider = CachedProvider.of(new BoundFactory(viewListenerFactory, app.scheduledExecutorProvider, 1));
            ListenerFactory scheduledListener = new ListenerFactory(scheduledBoundProvider, 15);
            List pausedIndividual = new ArrayList<>(1);
            new ArrayList<>(1).add(component.pausedListenerProvider);
            pausedIndividual.add(scheduledListener);

            // metadataListenersProvider is read by the component factory and by the overlay
            // aggregate, whose metadata listeners end up on the component's listener relay.
            CachedProvider metadataReporter = CachedProvider.of(new ParameterizedFactory(defaultFactoryProvider, (zzipo) app.backgroundExecutorProvider, 9));
            List metadataIndividual = new ArrayList<>(1);
            List metadataCollections = new ArrayList<>(1);
            metadataCollections.add(component.metadataListenerProvider);
            metadataIndividual.add(metadataReporter);
            ProviderSet metadataSet = new ProviderSet(metadataIndividual, metadataCollections);
            CachedProvider metadataListenersProvider = CachedProvider.of(new ListenerSetFactory(metadataSet, 18));

            CachedProvider rendererLifecycleListener = CachedProvider.of(new ViewFactory(rendererProvider, 2));
            ListenerFactory assemblerLifecycleListener = new ListenerFactory(assemblerProvider, 20);
            // Seven individual and four collection providers, mixing component providers with the
            // renderer and assembler lifecycle wrappers.
            List lifecycleIndividual = new ArrayList<>(7);
            List lifecycleCollections = new ArrayList<>(4);
            lifecycleIndividual.add(component.lifecycleReporterProvider);
            lifecycleCollections.add(component.lifecycleLoggerProvider);
            lifecycleIndividual.add(component.lifecycleAnalyticsProvider);
            lifecycleIndividual.add(component.lifecycleTrackerProvider);
            lifecycleCollections.add(component.lifecycleMonitorProvider);
            lifecycleCollections.add(component.lifecycleAuditProvider);
            lifecycleCollections.add(component.lifecycleDebugProvider);
            lifecycleIndividual.add(component.lifecycleStatsProvider);
            lifecycleIndividual.add(component.lifecycleCsiProvider);
            lifecycleIndividual.add(rendererLifecycleListener);
            lifecycleIndividual.add(assemblerLifecycleListener);
            ProviderSet lifecycleSet = new ProviderSet(lifecycleIndividual, lifecycleCollections);
            CachedProvider lifecycleListenersProvider = CachedProvider.of(new ListenerSetFactory(lifecycleSet, 5));

            // App event listeners include a ListenerFactory (24) over a provider derived from the
            // whole ad event set, so app events also reach that set's listeners.
            CachedProvider adEventDerivedProvider = CachedProvider.of(new ListenerFactory(adEventListenersProvider, 5));
            ListenerFactory adEventAppListener = new ListenerFactory(adEventDerivedProvider, 24);
            CachedProvider appEventReporter = CachedProvider.of(new ParameterizedFactory(defaultFactoryProvider, (zzipo) app.backgroundExecutorProvider, 7));
            List appEventIndividual = new ArrayList<>(2);
            List appEventCollections = new ArrayList<>(1);
            appEventCollections.add(component.appEventListenerProvider);
            appEventIndividual.add(adEventAppListener);
            appEventIndividual.add(appEventReporter);
            ProviderSet appEventSet = new ProviderSet(appEventIndividual, appEventCollections);
            CachedProvider appEventListenersProvider = CachedProvider.of(new ListenerSetFactory(appEventSet, 7));

            // More contributions that are collected but never built into a set.
            new ArrayList<>(1).add(component.resumedListenerProvider);
            CachedProvider renderingResumeListener = CachedProvider.of(new ListenerFactory(renderingProvider, 27));
            List resumeIndividual = new ArrayList<>(1);
            resumeIndividual.add(renderingResumeListener);
            CachedProvider disposeReporter = CachedProvider.of(new ParameterizedFactory(defaultFactoryProvider, (zzipo) app.backgroundExecutorProvider, 5));
            ListenerFactory assemblerDisposeListener = new ListenerFactory(assemblerProvider, 18);
            List disposeIndividual = new ArrayList<>(2);
            new ArrayList<>(1).add(component.disposedListenerProvider);
            disposeIndividual.add(disposeReporter);
            disposeIndividual.add(assemblerDisposeListener);
            CachedProvider renderingDisposeListener = CachedProvider.of(new ListenerFactory(renderingProvider, 23));
            List renderingDisposeIndividual = new ArrayList<>(1);
            renderingDisposeIndividual.add(renderingDisposeListener);

            // The fifth and last view over the shared listener bundle (selector 1); it feeds
            // mediaFactory and the three view handlers built below.
            ListenerBundleFactory clickListenerFactory = new ListenerBundleFactory(listeners, 1);
            MultiFactory mediaFactory = new MultiFactory(viewListenerFactory, clickListenerFactory, component.mediaViewProvider, eventListenerFactory, component.adFormatProvider);
            List renderIndividual = new ArrayList<>(1);
            List renderCollections = new ArrayList<>(1);
            renderCollections.add(component.renderListenerProvider);
            renderIndividual.add(component.renderReporterProvider);
            ProviderSet renderSet = new ProviderSet(renderIndividual, renderCollections);
            ListenerSetHolderFactory renderListenersFactory = new ListenerSetHolderFactory(renderSet, 0);
            // nativeAdFactory only holds its providers here; it is used once it is passed to
            // NativeAdResultFactory, which becomes the native ad delegate's target.
            NativeAdFactory nativeAdFactory = new NativeAdFactory(adListenerFactory, viewListenerFactory, viewabilityListenersProvider, lifecycleListenersProvider, component.rendererModule, mediaFactory, defaultFactoryProvider, renderListenersFactory, overlayListenersProvider, adListenerDelegate, app.mediationProvider);
            ArgumentBundleFactory signalsFactory = new ArgumentBundleFactory(renderArgs, 1);
            CachedProvider signalsBindingProvider = CachedProvider.of(new BindingFactory(signalsFactory, app.uiExecutorProvider));
            CachedProvider layoutCustomClickListener = CachedProvider.of(new CombinedFactory(renderingConfigProvider, layoutProvider, 6));
            List customClickCollections = new ArrayList<>(2);
            customClickCollections.add(component.customClickListenerProvider);
            customClickCollections.add(layoutCustomClickListener);
            // Only collection providers contribute to this set; its individual list is the shared
            // empty list, so no individual click provider is added.
            ProviderSet customClickProviders = new ProviderSet(Collections.EMPTY_LIST, customClickCollections);
            CachedProvider adConfigurationProvider = component.adConfigurationProvider;
            CachedProvider customClickProvider = CachedProvider.of(new TripleFactory(adConfigurationProvider, customClickProviders, viewListenerFactory, 5));
            CachedProvider requestInfoProvider = CachedProvider.of(new ArgumentBundleFactory(renderArgs, 2));
            CachedProvider webViewArgsProvider = CachedProvider.of(new ArgumentBundleFactory(renderArgs, 3));
            ViewBinderModule viewBinderModule = component.viewBinderModule;
            CachedProvider timeProvider = app.timeProvider;
            ClockModule clockModule = app.clockModule;
            RenderingModule renderingModule = component.renderingModule;
            CachedProvider uiExecutor = app.uiExecutorProvider;
            // componentFactory takes 25 providers, among them both render argument views, the web
            // view event, click and metadata sets and templateProvider; it is read through
            // mappedComponent (MappedFactory 11).
            NativeAdComponentFactory componentFactory = new NativeAdComponentFactory(adConfigurationProvider, viewBinderModule, configFactory, signalsFactory, adDataProvider, timeProvider, webViewEventListenersProvider, clickListenersProvider, metadataListenersProvider, viewListenerFactory, clockModule, renderingModule, renderingConfigProvider, signalsBindingProvider, uiExecutor, customClickProvider, app.scheduledExecutorProvider,
                    component.requestParamsProvider, app.deviceInfoProvider, emptyProvider, app.omidProvider, templateProvider, requestInfoProvider, webViewArgsProvider, adListenerDelegate);
            CachedProvider componentProvider = CachedProvider.of(componentFactory);
            MappedFactory mappedComponent = new MappedFactory(componentProvider, 11);
            CachedProvider clockSwitchProvider = CachedProvider.of(new SwitchingFactory(clockModule, 3));
            CachedProvider executorProvider = app.backgroundExecutorProvider;
            // trackerProvider is shared by omidHandlerFactory and the active view setup, so both
            // use the same tracker provider.
            CachedProvider trackerProvider = CachedProvider.of(new TrackerFactory(clockSwitchProvider, executorProvider, adConfigurationProvider, uiExecutor, 0));
            CachedProvider omidSessionProvider = component.omidSessionProvider;
            HandlerFactory omidHandlerFactory = new HandlerFactory(omidSessionProvider, signalsFactory, trackerProvider, mappedComponent);
            BindingFactory omidBindingFactory = new BindingFactory(omidSessionProvider, signalsFactory);
            ResultFactory resultFactory = new ResultFactory(adDataProvider, 0);
            CachedProvider resultProvider = CachedProvider.of(new IndexedFactory(10, resultFactory));
            // aggregateFactory is a second ListenerAggregateFactory, with different inputs from
            // listenerAggregateProvider below; it is passed to contextHandlerProvider and to the
            // native ad result factory.
            ListenerAggregateFactory aggregateFactory = new ListenerAggregateFactory(app.configModule, renderingModule, mappedViewConfig, adDataProvider, omidHandlerFactory, omidBindingFactory, executorProvider, resultProvider);

            // The native ad result is wired last, since several handlers depend on it.
            SwitchingFactory nativeAdDelegate = new SwitchingFactory();
            // The four handler providers below receive nativeAdDelegate before it has a target, so
            // none of them may be resolved until setDelegate has run; the only get() calls in this
            // method come after it.
            CachedProvider secondaryViewHandlerProvider = CachedProvider.of(new ViewHandlerFactory(clickListenerFactory, nativeAdDelegate, adDataProvider, 1));
            CachedProvider primaryViewHandlerProvider = CachedProvider.of(new ViewHandlerFactory(clickListenerFactory, nativeAdDelegate, adDataProvider, 0));
            CachedProvider versionHandlerProvider = CachedProvider.of(new HandlerFactory(clickListenerFactory, nativeAdDelegate, adDataProvider, app.versionInfoProvider, 6));
            CachedProvider adDataHandlerProvider = CachedProvider.of(new PairFactory(nativeAdDelegate, adDataProvider, 11));
            ContextModule contextModule = app.contextModule;
            CachedProvider contextHandlerProvider = CachedProvider.of(new HandlerFactory(contextModule, adDataProvider, aggregateFactory, nativeAdDelegate, 5));
            PairFactory contextRenderingFactory = new PairFactory(contextModule, renderingModule, 8);
            // Sets the target that nativeAdDelegate.get() at the end of call() resolves to; the
            // result factory itself reads the same handler providers that refer back to the
            // delegate.
            SwitchingFactory.setDelegate(nativeAdDelegate,
                    CachedProvider.of(new NativeAdResultFactory(nativeAdFactory, executorProvider, adDataProvider, mappedComponent, aggregateFactory, mappedViewConfig, viewBinderModule, secondaryViewHandlerProvider, primaryViewHandlerProvider, versionHandlerProvider, adDataHandlerProvider, contextHandlerProvider, contextRenderingFactory, timeProvider, clockModule, contextModule,
                    resultProvider, noopProvider, app.eventReporterProvider)));
            CachedProvider impressionListenersProvider = component.impressionListenersProvider;
            CachedProvider videoEventListenersProvider = component.videoEventListenersProvider;
            // The aggregate whose click, impression, app and video event sets and ad event
            // forwarder go onto the web view relay below.
            CachedProvider listenerAggregateProvider = CachedProvider.of(new ListenerAggregateFactory(clickListenersProvider, adEventListenersProvider, impressionListenersProvider, appEventListenersProvider, videoEventListenersProvider, viewListenerFactory, eventListenerFactory, adViewProvider));
            CachedProvider adConfigViewProvider = CachedProvider.of(new PairFactory(component.adConfigurationProvider, viewListenerFactory, 6));
            // activeViewSetupProvider supplies the tracker, executor, listeners and click tracker
            // used for the primary web view.
            CachedProvider activeViewSetupProvider = CachedProvider.of(new MultiFactory(app.backgroundExecutorProvider, trackerProvider, adConfigViewProvider, adViewProvider, adListenerDelegate, 3));
            // Overlay aggregate for the component's listener relay; unlike
            // listenerAggregateProvider it also takes the metadata set, the scheduled executor and
            // the session provider.
            CachedProvider overlayAggregateProvider = CachedProvider.of(new OverlayListenerFactory(clickListenersProvider, adEventListenersProvider, impressionListenersProvider, appEventListenersProvider, videoEventListenersProvider, metadataListenersProvider, app.versionInfoProvider, app.scheduledExecutorProvider, app.sessionProvider, adViewProvider));

            if ((Boolean) settings.values.get(timingKey)) {
                // One timestamp is read once and used for both records, so the end of component
                // creation and the start of web view configuration carry the same time.
                long currentTimeMillis = System.currentTimeMillis();
                TimingLog timingLog = adContext.timingLog;
                timingLog.record(currentTimeMillis, "rendering-ad-component-creation-end");
                timingLog.record(currentTimeMillis, "rendering-configure-webview-start");
            }

            // The config is cast to NativeAdConfig, so a config of another type fails here with
            // ClassCastException.
            NativeAdConfig nativeConfig = (NativeAdConfig) component.configSource.nativeConfig;
            Checks.notNull(nativeConfig);
            Checks.notNull(adData);
            Checks.notNull(webView);
            // The context handler is passed on wrapped by CachedProvider.lazy and not resolved
            // here; this runs after setDelegate, so any later resolution finds the delegate set.
            zzioz lazyContextHandler = CachedProvider.lazy(contextHandlerProvider);
            CustomClickHandler customClickHandler = new CustomClickHandler(nativeConfig, adData, webView, lazyContextHandler);
            // The handler is registered under "/nativeAdCustomClick" only when its clickListener
            // is non-null; otherwise the web view gets no custom click handler.
            if ((zzboh) customClickHandler.clickListener != null) {
                ((WebViewHolder) customClickHandler.webViewHolder).registerHandler("/nativeAdCustomClick", customClickHandler);
            }

            // First get() on the graph; it builds the aggregate from the click, ad event,
            // impression, app event and video event sets.
            ListenerAggregate aggregate = (ListenerAggregate) listenerAggregateProvider.get();
            AdEventListenerSet adEventListeners = aggregate.adEventListeners;
            ViewListenerRelay relay = webView.relay;
            // The ad event set is wrapped in a forwarder (0), while the overlay relay further down
            // uses a forwarder (1) over its own set.
            AdEventForwarder adEventForwarder = new AdEventForwarder(adEventListeners, 0);
            ClickListenerSet clickListeners = aggregate.clickListeners;
            ImpressionListenerSet impressionListeners = aggregate.impressionListeners;
            AppEventListenerSet appEventListeners = aggregate.appEventListeners;
            VideoEventListenerSet videoEventListeners = aggregate.videoEventListeners;
            // All five fields are assigned under the relay's monitor, so code that also locks the
            // relay sees either all old or all new values.
            synchronized (relay) {
                relay.clickListeners = clickListeners;
                relay.impressionListeners = impressionListeners;
                relay.appEventListeners = appEventListeners;
                relay.videoEventListeners = videoEventListeners;
                relay.adEventForwarder = adEventForwarder;
            }

            EventListener aggregateEventListener = aggregate.eventListener;
            ViewEventListener viewEventListener = aggregate.viewEventListener;
            ClickTracker clickTracker = aggregate.clickTracker;
            // Reads loadFuture and registers the callback while holding the web view's monitor, so
            // the callback is attached to the same future that was checked for null; with no
            // future, nothing is attached.
            synchronized (webView) {
                com.google.android.gms.internal.ads.k5 loadFuture = webView.loadFuture;
                if (loadFuture != null) {
                    // The callback bundle carries the web view together with the aggregate's event
                    // listener, view event listener and click tracker, and the callback runs on
                    // the web view's own executor.
                    ArgumentBundle callbackArgs = new ArgumentBundle(webView, aggregateEventListener, viewEventListener, clickTracker, 26, (byte) 0);
                    Executor executor = webView.executor;
                    loadFuture.B(new FutureCallbackRunner(loadFuture, 0, callbackArgs), executor);
                }
            }

            // Resolving activeViewSetup builds the tracker, executor and listeners shared by all
            // primary web view wiring below.
            ActiveViewSetup activeViewSetup = (ActiveViewSetup) activeViewSetupProvider.get();
            zzcly primaryWebView = adData.primaryWebView();
            // All active view wiring is skipped when the ad data has no primary web view.
            if (primaryWebView != null) {
                ActiveViewTracker activeViewTracker = activeViewSetup.activeViewTracker;
                activeViewTracker.attach(primaryWebView.Q());
                // Two WebViewLifecycleListener instances on the same web view, differing only in
                // their integer (1 then 0), and the viewability listener, are all added with the
                // setup's executor in that order.
                WebViewLifecycleListener lifecycleListener = new WebViewLifecycleListener(primaryWebView, 1);
                Executor executor = activeViewSetup.executor;
                activeViewTracker.addListener(lifecycleListener, executor);
                activeViewTracker.addListener(new WebViewLifecycleListener(primaryWebView, 0), executor);
                ViewabilityListener viewabilityListener = activeViewSetup.viewabilityListener;
                activeViewTracker.addListener(viewabilityListener, executor);
                // The viewability listener gets its web view only after being added to the
                // tracker.
                viewabilityListener.webView = primaryWebView;
                WebViewClientHandler clientHandler = primaryWebView.U();
                // Needs both the setting and a non-null client handler; the existing "/click"
                // handler is removed before the new one is added, so only the new handler, built
                // on the handler's request context and the setup's click tracker, is registered
                // under that path.
                if ((Boolean) settings.values.get(SettingKeys.NATIVE_CLICK_HANDLER_ENABLED) && clientHandler != null) {
                    ClickTracker setupClickTracker = activeViewSetup.clickTracker;
                    clientHandler.removeHandler("/click");
                    zzdmj requestContext = clientHandler.requestContext;
                    clientHandler.addHandler("/click", new ClickGmsgHandler(requestContext, 0, setupClickTracker));
                    clientHandler.setClickHandlers(setupClickTracker, null, null);
                }
                // The same activeViewSetup is passed to two ActiveViewHandler instances (0 and 1),
                // one under the track path and one under the untrack path.
                primaryWebView.o0("/trackActiveViewUnit", new ActiveViewHandler(activeViewSetup, 0));
                primaryWebView.o0("/untrackActiveViewUnit", new ActiveViewHandler(activeViewSetup, 1));
                if (primaryWebView.U() != null) {
                    primaryWebView.U().webViewListener = activeViewSetup.webViewListener;
                }
            }

            // Resolving the overlay aggregate supplies the listener sets for the component's
            // listener relay and the secondary web view.
            OverlayListenerAggregate overlayAggregate = (OverlayListenerAggregate) overlayAggregateProvider.get();
            ListenerHolder listenerHolder = adContext.listenerHolder;
            zzcly secondaryWebView = adData.secondaryWebView();
            ListenerRelay listenerRelay = listenerHolder.relay;
            AdEventListenerSet overlayAdEventListeners = overlayAggregate.adEventListeners;
            AdEventForwarder overlayAdEventForwarder = new AdEventForwarder(overlayAdEventListeners, 1);
            ClickListenerSet overlayClickListeners = overlayAggregate.clickListeners;
            ImpressionListenerSet overlayImpressionListeners = overlayAggregate.impressionListeners;
            AppEventListenerSet overlayAppEventListeners = overlayAggregate.appEventListeners;
            VideoEventListenerSet overlayVideoEventListeners = overlayAggregate.videoEventListeners;
            AdMetadataListenerSet overlayMetadataListeners = overlayAggregate.metadataListeners;
            // Java monitors are reentrant, so the inner block on the same listenerRelay does not
            // deadlock; the metadata listeners are set under the outer lock after the other five
            // fields.
            synchronized (listenerRelay) {
                synchronized (listenerRelay) {
                    listenerRelay.clickListeners = overlayClickListeners;
                    listenerRelay.impressionListeners = overlayImpressionListeners;
                    listenerRelay.appEventListeners = overlayAppEventListeners;
                    listenerRelay.videoEventListeners = overlayVideoEventListeners;
                    listenerRelay.adEventForwarder = overlayAdEventForwarder;
                }
                listenerRelay.metadataListeners = overlayMetadataListeners;
            }
            // Needs the setting, a secondary web view and a non-null client handler; when any is
            // missing, the secondary web view keeps its handlers unchanged.
            if ((Boolean) settings.values.get(SettingKeys.SECONDARY_WEBVIEW_HANDLERS_ENABLED) && secondaryWebView != null && secondaryWebView.U() != null) {
                WebViewClientHandler secondaryHandler = secondaryWebView.U();
                ClickTracker overlayClickTracker = overlayAggregate.clickTracker;
                AdOverlayListener overlayListener = overlayAggregate.overlayListener;
                // Both calls receive the same overlay click tracker and overlay listener; only the
                // third argument differs, the overlay event listener here and the overlay click
                // listener next.
                secondaryHandler.setEventHandlers(overlayClickTracker, overlayListener, overlayAggregate.overlayEventListener);
                secondaryHandler.setClickHandlers(overlayClickTracker, overlayListener, overlayAggregate.overlayClickListener);
            }
            // Marks the end of web view configuration, pairing with the start record written
            // earlier.
            if ((Boolean) settings.values.get(timingKey)) {
                AdTiming.mark(AdServices.INSTANCE.clock, adContext.timingLog, "rendering-configure-webview-end");
            }
            // Resolves the delegate set earlier, so the NativeAdResultFactory output is built at
            // this point, after all wiring above; its result is cast to NativeAd.
            return (NativeAd) nativeAdDelegate.get();
        } catch (Throwable thrown) {
            // Catches every Throwable, including the checked exceptions of the two get() calls,
            // and rethrows it unwrapped; the throw in front only shows that this path never
            // returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type inference makes T an unchecked exception type at the call site, and the generic
        // cast is erased, so the original Throwable is thrown as it is, checked or not.
        throw (T) thrown;
    }
}
