/*
 * Links an ad web view to attribution reporting. g takes a URL string and starts an
 * AttributionRequest built from the view's context, its q().X value and, when M() is non-null, its
 * x0 settings. l reports any failure under a fixed tag.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.internal.ads.zzcjl;
import com.google.android.gms.internal.ads.zzcwd;
import com.google.android.gms.internal.ads.zzgzl;

public final class AttributionReportingHandler implements zzgzl, zzcwd {
    public final zzcjl adWebView;

    public AttributionReportingHandler(zzcjl webView) {
        adWebView = webView;
    }

    @Override
    public zzed a_5() {
        return adWebView.f();
    }

    @Override
    public void g(Object obj) {
        String url = (String) obj;
        zzcjl view = adWebView;
        AdSettings settings = view.M() != null ? view.M().x0 : null;
        new AttributionRequest(view.getContext(), view.q().X, url, settings).start();
    }

    @Override
    public void l(Throwable throwable) {
        ErrorReporter2.instance.exceptionReporter.report("DefaultGmsgHandlers.attributionReportingManager", throwable);
    }
}
