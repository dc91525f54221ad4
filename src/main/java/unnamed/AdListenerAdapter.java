/*
 * Routes ad lifecycle callbacks to ten collaborators supplied at construction. Load, impression,
 * pause and refresh events are recorded on a shared state object, while resume and start events go
 * to the tracker instead. Showing starts a timer and starting stops it, and completion releases
 * the loader before recycling the pool. Both load-failure callbacks build an AdError and send it
 * through publishError to the error sink. The load and refresh paths lock the state object, and
 * its signalSent flag stops the load signal once either path has recorded a signal.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzblm;
import com.google.android.gms.internal.ads.zzcaw;

public class AdListenerAdapter extends AdListenerBase {
    public final AdLoader loader;
    public final AdPool pool;
    public final AdMonitor monitor;
    public final AdReporter reporter;
    public final SessionHandler sessionHandler;
    public final AdBridge bridge;
    public final AdTimer timer;
    public final AdState state;
    public final AdTracker tracker;
    public final AdErrorSink errorSink;

    public AdListenerAdapter(AdLoader loader, AdPool pool, AdMonitor monitor, AdReporter reporter,
            SessionHandler sessionHandler, AdBridge bridge, AdTimer timer, AdState state,
            AdTracker tracker, AdErrorSink errorSink) {
        this.loader = loader;
        this.pool = pool;
        this.monitor = monitor;
        this.reporter = reporter;
        this.sessionHandler = sessionHandler;
        this.bridge = bridge;
        this.timer = timer;
        this.state = state;
        this.tracker = tracker;
        this.errorSink = errorSink;
    }

    @Override
    public final void onAdLoaded() {
        // Locking on the state object makes the signalSent check and set atomic with
        // onAdRefreshed, so two threads cannot both record the load signal.
        synchronized (state) {
            // The load signal is recorded only once
            if (!state.signalSent) {
                state.record(AdSignalEvent.LOAD_SIGNAL);
                state.signalSent = true;
            }
            // The LOADED phase is recorded on every call, even when the load signal was skipped.
            state.record(AdPhase.LOADED);
        }
    }

    @Override
    public final void onAdShown() {
        timer.startTimer(4);
    }

    @Override
    public final void onAdCompleted() {
        loader.release();
        pool.recycle();
    }

    @Override
    public final void onAdFailed(AdError e) {
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // Only a numeric code is known here, so the message is empty, the domain is "undefined"
        // and the last two values are null.
        AdError error = new AdError(errorCode, "", "undefined", null, null);
        publishError(error);
    }

    @Override
    public final void onAdImpression() {
        state.record(AdPhase.IMPRESSION);
    }

    @Override
    public final void onAdLeftApp() {
        reporter.report();
    }

    @Override
    public final void onAdLoadError(String str) {
        // The text failure keeps its message but always uses code 0 and domain "undefined".
        AdError error = new AdError(0, str, "undefined", null, null);
        publishError(error);
    }

    @Override
    public final void onAdStarted() {
        // This stops the timer that onAdShown started, and the start signal goes to the tracker
        // rather than to the shared state.
        timer.stopTimer();
        tracker.record(AdSignalEvent.START_SIGNAL);
    }

    @Override
    public final void onAppEventReceived(String name, String data) {
        bridge.sendEvent(name, data);
    }

    @Override
    public final void open(int i, String str) {
    }

    @Override
    public final void block(int i) {
    }

    @Override
    public final void unblock(zzblm rewardItem, String str) {
    }

    @Override
    public void onAdPaused() {
        // Pause is recorded on the shared state, while its counterpart onAdResumed records on the
        // tracker.
        state.record(AdPhase.PAUSED);
    }

    @Override
    public void onAdResumed() {
        // Resuming stops the monitor first and then records RESUMED on the tracker.
        monitor.stopMonitoring();
        tracker.record(AdPhase.RESUMED);
    }

    @Override
    public final void onAdExpired() {
        sessionHandler.end();
    }

    @Override
    public void onAdRefreshed() {
        synchronized (state) {
            // Setting signalSent here means a later onAdLoaded records LOADED but no load signal.
            state.record(AdSignalEvent.REFRESH_SIGNAL);
            state.signalSent = true;
        }
    }

    @Override
    public void onAdClickedInternal() {
    }

    @Override
    public void setState(AdRequestConfig config) {
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdMetadata(zzcaw metadata) {
    }

    @Override
    public final void publishError(AdError error) {
        // Every error, from either load-failure path, is wrapped by AdErrorUtils with the value 8
        // before it reaches the sink.
        AdError wrapped = AdErrorUtils.wrap(8, error);
        errorSink.accept(wrapped);
    }

}
