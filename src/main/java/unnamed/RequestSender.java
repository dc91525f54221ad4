/*
 * Sends HTTP requests through a single process-wide RequestQueue, which the first constructed
 * instance creates under LOCK. Depending on a boolean config flag, the queue either comes from
 * QueueFactory or is assembled from a disk cache and a URL-based network stack and then started.
 * sendRequest wraps the method, URL, headers and body in an AdsRequest, may log it, enqueues it
 * and returns the ResponseFuture that its listener was given.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class RequestSender {

    public static RequestQueue requestQueue;
    public static final Object LOCK = new Object();

    public RequestSender(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        // Only the first instance builds the queue; later instances on any thread reuse it, and
        // LOCK keeps two threads from both building one.
        synchronized (LOCK) {
            if (requestQueue == null) {
                // Config flags are initialized before the queue flag is read from the store.
                ConfigFlags.initialize(context);
                BooleanFlag queueFlag = ConfigFlags.queueFactoryFlag;
                if (((Boolean) AdsModule.instance.flagStore.read(queueFlag)).booleanValue()) {
                    requestQueue = QueueFactory.newRequestQueue(context);
                } else {
                    CoroutineContinuation network = new CoroutineContinuation(new UrlStack(11));
                    Context applicationContext2 = context.getApplicationContext();
                    RequestCallbacks cacheDirSupplier = new RequestCallbacks(27, applicationContext2);
                    DiskCache diskCache = new DiskCache(cacheDirSupplier);
                    RequestQueue queue = new RequestQueue(diskCache, network);
                    // The hand-built queue is started before it is published in the static field.
                    queue.start();
                    requestQueue = queue;
                }
            }
        }
    }

    public final ResponseFuture sendRequest(final int method, final String url, final HashMap headers, final byte[] body) {
        final ResponseFuture future = new ResponseFuture();
        final RequestCallbacks listener = new RequestCallbacks(this, url, future);
        final com.google.android.gms.ads.internal.util.client.d networkLogger = new com.google.android.gms.ads.internal.util.client.d();
        final AdsRequest task =
                new AdsRequest(this, method, url, future, listener, body, headers, networkLogger);
        // Logging runs only when c() returns true; a HeaderException from getHeaders becomes a
        // warning, and the request is queued anyway.
        if (com.google.android.gms.ads.internal.util.client.d.c()) {
            try {
                Map map = task.getHeaders();
                byte[] bArr = body;
                if (body == null) {
                    bArr = null;
                }
                if (com.google.android.gms.ads.internal.util.client.d.c()) {
                    networkLogger.e("onNetworkRequest", new com.google.android.gms.ads.internal.util.client.c(url, "GET", map, bArr));
                }
            } catch (HeaderException e) {
                AdsLogger.warn(e.getMessage()) ;
            }
        }
        // Depends on requestQueue having been set, which every instance's constructor does before
        // sendRequest can be called on it.
        requestQueue.add(task);
        return future;
    }
}
