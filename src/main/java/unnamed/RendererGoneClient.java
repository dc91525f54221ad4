/*
 * WebView client that reacts when the page's renderer process ends, tearing down the ad web view
 * once per crash state and reporting the event.
 */
package unnamed;

import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RendererGoneClient extends WebViewClientBase {

    public RendererGoneClient(RendererCrashState state,
            ErrorReporter reporter,
            boolean flag,
            AdRequestInfo requestInfo) {
        super(state,
            reporter,
            flag,
            requestInfo);
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        boolean didCrash = detail.didCrash();
        int rendererPriorityAtExit = detail.rendererPriorityAtExit();
        RendererCrashState state = crashState;
        AtomicBoolean handled = state.handled;

            // The atomic flag makes teardown happen at most once per shared crash state; later
            // calls skip straight to returning true.
            if (handled.compareAndSet(false, true)) {
                ConfigFlag skipFlag = ConfigFlags.skipRenderProcessGoneHandling;
                if ((Boolean) AdsModule.instance.flags.get(skipFlag)) {
                    // Returning false tells the WebView framework the loss was not handled; the
                    // handled flag is already set, so later calls return true.
                    return false;
                }

                AdWebView adWebView = state.webView;
                // Detaching before destroy takes the dead view out of its parent layout.
                if (adWebView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adWebView.getParent()).removeView(adWebView);
                }

                adWebView.destroy();
                RenderGoneEvent event = new RenderGoneEvent(didCrash, rendererPriorityAtExit);
                ErrorReporter errorReporter = adWebView.errorReporter;
                // The event is recorded before the report call so it carries both renderer
                // details.
                errorReporter.record(event);
                errorReporter.report(10003);
            }

            return true;
    }
}
