/*
 * Builds a fresh AdService from sixteen injected sources each time b() is called. The constructor
 * only stores the sources, so no dependency is created until b() runs. b() pulls each dependency
 * in a fixed order, casts it to the type AdService expects, and passes them all to the AdService
 * constructor. Most sources are read through b(). The clock and timer come from TimingModule
 * getters, the context from a ContextSupplier, the callback from a field of a Handler2, and the
 * defaults from a static holder.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzcly;
import com.google.android.gms.internal.ads.zzipf;
import com.google.android.gms.internal.ads.zzipo;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceProvider
implements zzipf {
    public final zzipo contextSource;
    public final zzipo executorSource;
    public final zzipo scheduledExecutorSource;
    public final TimingModule clockSource;
    public final TimingModule timerSource;
    public final zzipo requestTrackerSource;
    public final Provider2 urlPingerSource;
    public final zzipf viewSource;
    public final zzipf adViewSource;
    public final zzipo adConfigSource;
    public final zzipo listenerSetSource;
    public final zzipo networkMonitorSource;
    public final zzipo callbackSource;
    public final Provider2 syncSource;
    public final Provider2 eventReporterSource;
    public final zzipo setSource;

    /**
     * The constructor stores each source without calling it, so any errors in creating a
     * dependency only appear when b() runs.
     */
    public ServiceProvider(ContextSupplier contextSupplier, Provider2 executorProvider, Provider2 scheduledExecutorProvider, TimingModule clockModule, TimingModule timerModule, Provider2 requestTrackerProvider, Provider2 urlPingerProvider, zzipf viewProvider, zzipf adViewProvider, Provider2 adConfigProvider, Provider2 listenerSetProvider, Provider2 networkMonitorProvider, Handler2 handler, Provider2 syncProvider, Provider2 eventReporterProvider, SetBuilder setBuilder) {
        this.contextSource = contextSupplier;
        this.executorSource = executorProvider;
        this.scheduledExecutorSource = scheduledExecutorProvider;
        this.clockSource = clockModule;
        this.timerSource = timerModule;
        this.requestTrackerSource = requestTrackerProvider;
        this.urlPingerSource = urlPingerProvider;
        this.viewSource = viewProvider;
        this.adViewSource = adViewProvider;
        this.adConfigSource = adConfigProvider;
        this.listenerSetSource = listenerSetProvider;
        this.networkMonitorSource = networkMonitorProvider;
        this.callbackSource = handler;
        this.syncSource = syncProvider;
        this.eventReporterSource = eventReporterProvider;
        this.setSource = setBuilder;
    }

    @Override
    public final Object b() {
        // The context source is cast back to ContextSupplier. The stored sources must really have
        // the types cast to in b(), or b() throws ClassCastException.
        Context context = ((ContextSupplier)this.contextSource).context();
        // The defaults come from a static holder rather than an injected source. checkNotNull
        // makes b() fail before anything else is built if the holder is unset.
        AdDefaults defaults = AdDefaultsHolder.DEFAULT;
        ConfigMapBase.checkNotNull(defaults);
        Executor executor = (Executor)this.executorSource.b();
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService)this.scheduledExecutorSource.b();
        // The clock and timer are read through TimingModule methods rather than b().
        AdClock clock = this.clockSource.clock();
        AdTimer timer = this.timerSource.timer();
        RequestTracker requestTracker = (RequestTracker)this.requestTrackerSource.b();
        UrlPinger urlPinger = (UrlPinger)this.urlPingerSource.b();
        View view = (View)this.viewSource.b();
        zzcly adView = (zzcly)this.adViewSource.b();
        AdConfig adConfig = (AdConfig)this.adConfigSource.b();
        AdListenerSet listenerSet = (AdListenerSet)this.listenerSetSource.b();
        NetworkMonitor networkMonitor = (NetworkMonitor)this.networkMonitorSource.b();
        // The callback is read straight from the Handler2's component field rather than produced
        // by a b() call.
        ConnectCallback callback = (ConnectCallback)((Handler2)this.callbackSource).component.callback;
        SyncManager syncManager = (SyncManager)this.syncSource.b();
        EventReporter eventReporter = (EventReporter)this.eventReporterSource.b();
        Set set = ((SetBuilder)this.setSource).b();
        // The arguments must stay in the order the AdService constructor declares them. Several
        // share broad types such as Object or Set, so a swap may not be caught by the compiler.
        AdService adService = new AdService(context, defaults, executor, scheduledExecutorService, clock, timer, requestTracker, urlPinger, view, adView, adConfig, listenerSet, networkMonitor, callback, syncManager, eventReporter, set);
        return adService;
    }
}
