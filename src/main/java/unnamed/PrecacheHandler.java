/*
 * Base for handlers that serve precache requests for one web view. The constructor takes the
 * context and resolves an app id from the web view, but keeps the view itself only through a weak
 * reference. Subclasses supply isValidRequest, which both isAllowed checks delegate to, and
 * cancelPending; the onCache hooks are empty defaults. postPrecacheEvent queues an event task on
 * the main thread handler, and notifyPrecacheEvent forwards an event map to the web view only
 * while it still exists.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.internal.ads.zzbrd;
import com.google.android.gms.internal.ads.zzcge;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class PrecacheHandler implements Releasable {
    public final Context context;
    public final String appId;
    /**
     * Weak, so this handler does not keep the web view alive; once the view is collected,
     * notifications are dropped.
     */
    public final WeakReference webViewRef;

    public PrecacheHandler(zzcge webView) {
        this.context = webView.getContext();
        this.appId = AdsServices.INSTANCE.utilities.resolveAppId(context, webView.q().value);
        this.webViewRef = new WeakReference(webView);
    }

    @Override
    public void release() {
    }

    /**
     * The string array here, and the params in the overload below, are ignored by default; only
     * the request string decides.
     */
    public boolean isAllowedFor(String str, String[] strArr) {
        return isValidRequest(str);
    }

    public boolean isAllowedWithParams(String str, String[] strArr, PrecacheParams params) {
        return isValidRequest(str);
    }

    public abstract void cancelPending();

    public abstract boolean isValidRequest(String str);

    public void onCacheEvicted(int i) {
    }

    public void onCacheError(int i) {
    }

    public void onCacheHit(int i) {
    }

    public void onCacheMiss(int i) {
    }


    public final void postPrecacheEvent(String str, String str2, String str3, String str4) {
        PrecacheEventTask task = new PrecacheEventTask(this, str, str2, str3, str4, 0);
        // Posting defers the event to the main thread, so the caller does not wait for delivery.
        MainThreadHandler.handler.post(task);
    }

    public final void notifyPrecacheEvent(HashMap hashMap) {
        zzbrd webView = (zzcge) this.webViewRef.get();
        if (webView != null) {
            webView.a("onPrecacheEvent", hashMap);
        }
    }
}
