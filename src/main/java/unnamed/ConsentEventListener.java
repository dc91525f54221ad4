/*
 * Passes load outcomes to an AdEventDispatcher: a() sends a success event, d() sends a finish
 * event and t0 sends one error event. The error event carries the ad unit and app ids that were
 * copied from the response at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbrm;

public final class ConsentEventListener implements zzbrm {
    public final AdEventDispatcher listener;
    /**
     * This is read from the response once, and when it is non-null it replaces any error later
     * passed to t0.
     */
    public final ErrorInfo retainedError;
    public final String adUnitId;
    public final String appId;

    public ConsentEventListener(AdEventDispatcher listener, AdResponseResult response) {
        this.listener = listener;
        this.retainedError = response.errorInfo;
        this.adUnitId = response.adUnitId;
        this.appId = response.appId;
    }

    @Override
    public final void a() {
        this.listener.dispatch(StandardAdEvents.SUCCESS_EVENT);
    }

    @Override
    public final void d() {
        this.listener.dispatch(StandardAdEvents.FINISH_EVENT);
    }

    @Override
    public final void t0(ErrorInfo error) {
        // An error carried by the response takes precedence over the reported one
        ErrorInfo errorToUse = this.retainedError != null ? this.retainedError : error;

        ReportedError consentError;
        if (errorToUse != null) {
            consentError = new ReportedError(errorToUse.message, errorToUse.code);
        } else {
            // When neither error is available, an empty message with code 1 is reported, so t0
            // always dispatches an error event.
            consentError = new ReportedError("", 1);
        }

        AdEventDispatcher localListener = this.listener;

        localListener.dispatch(new ErrorEvent(consentError, this.adUnitId, this.appId, 0));
    }
}
