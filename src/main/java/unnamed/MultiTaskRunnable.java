/*
 * Runnable that does one of four jobs, fixed by the constructor that built it: an HTTP request
 * that completes a ResultContinuation, a load-error callback to a dispatcher's listener, a
 * user-property lookup delivered as a Bundle, or a user-property lookup stored into an
 * AtomicReference for a waiting thread. The seven generic fields hold different arguments per
 * kind, and each case casts them back to the types its constructor stored.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.internal.ads.zzmx;
import com.google.android.gms.internal.measurement.zzdq;
import com.google.android.gms.measurement.internal.zzfz;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.Collections;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Set only by the constructors, to 0 through 3; run() treats any value other than 0, 1 or 2 as
     * the AtomicReference lookup.
     */
    public final int kind;
    public final Object key;
    public final Object extra;
    public final Object target;
    public final boolean flag;
    public final Object callback;
    public final Object payload;

    /**
     * Kind 0 layout: target is the client, key the URL, extra the content type, callback the
     * continuation, payload the body, flag whether to POST.
     */
    public MultiTaskRunnable(HttpRequestClient client, String url, ResultContinuation continuation, boolean post, String contentType, byte[] body) {
        this.kind = 0;
        this.target = client;
        this.key = url;
        this.callback = continuation;
        this.flag = post;
        this.extra = contentType;
        this.payload = body;
    }

    // kind 0: HTTP request, 1: load error dispatch, 2: user properties into a bundle, 3: legacy user properties
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                HttpRequestClient client = (HttpRequestClient) this.target;
                String url = (String) this.key;
                ResultContinuation continuation = (ResultContinuation) this.callback;
                String contentType = (String) this.extra;
                byte[] body = (byte[]) this.payload;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
                    // A VolumeSyncTask holding this connection goes to the continuation's
                    // addCancellationListener with the client's executor, before any network I/O
                    // starts.
                    continuation.addCancellationListener(new VolumeSyncTask(9, connection), client.executor);
                    connection.setRequestProperty("User-Agent", client.userAgent);
                    // The long timeout is narrowed to int and applied to connect and read
                    // separately, so each phase gets the full value; values past Integer.MAX_VALUE
                    // wrap.
                    int timeout = (int) client.timeoutMs;
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                    // Without flag the connection keeps HttpURLConnection's default GET and sends
                    // no body.
                    if (this.flag) {
                        connection.setDoOutput(true);
                        connection.setRequestMethod("POST");
                        if (contentType != null) {
                            connection.setRequestProperty("Content-Type", contentType);
                        }
                        OutputStream outputStream = connection.getOutputStream();
                        // Closing the buffered stream flushes the whole body before
                        // getResponseCode waits for the reply.
                        try (OutputStream bufferedOutputStream = new BufferedOutputStream(outputStream)) {
                            bufferedOutputStream.write(body);
                        }
                    }
                    int responseCode = connection.getResponseCode();
                    byte[] response;
                    // Status 400 and above reads the error stream, which can be null when there is
                    // no body, giving an empty array; a 404 still yields HttpResult(404, bytes).
                    try (InputStream stream = responseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
                         ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                        if (stream != null) {
                            byte[] chunk = new byte[4096];
                            while (true) {
                                int read = stream.read(chunk);
                                if (read == -1) {
                                    break;
                                }
                                byteArrayOutputStream.write(chunk, 0, read);
                            }
                            response = byteArrayOutputStream.toByteArray();
                        } else {
                            response = new byte[0];
                        }
                    }
                    // Every status, errors included, succeeds the continuation; only exceptions
                    // fail it.
                    continuation.set(new HttpResult(responseCode, response));
                } catch (SocketTimeoutException e) {
                    String message = e.getMessage();
                    continuation.setException(new TimeoutException("Timeout: " + message));
                } catch (Throwable e) {
                    continuation.setException(e);
                } finally {
                    // Runs on success, failure and timeout alike, after the continuation already
                    // holds its outcome.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return;
            }
            case 1: {
                // The pair's first must be a boxed Integer index; a null first throws when
                // unboxed, before the listener is called.
                Pair pair = (Pair) this.key;
                int index = (Integer) pair.first;
                RequestConfig requestConfig = (RequestConfig) pair.second;
                ((zzmx) ((EventDispatcherEntry) this.target).dispatcher.listener).n(index, requestConfig, (LoadEventDetails) this.extra, (MediaLoadDetails) this.callback, (IOException) this.payload, this.flag);
                return;
            }
            case 2: {
                AppInfo appInfo = (AppInfo) this.target;
                String name = (String) this.extra;
                String origin = (String) this.key;
                zzdq receiver = (zzdq) this.callback;
                MeasurementServiceClient client = (MeasurementServiceClient) this.payload;
                // Starts empty so the receiver still gets a Bundle when the service is missing or
                // the remote call throws.
                Bundle bundle = new Bundle();
                try {
                    zzfz service = client.service;
                    if (service != null) {
                        bundle = com.google.android.gms.measurement.internal.x.u(service.c1(origin, name, this.flag, appInfo));
                        client.onCallSucceeded();
                    } else {
                        client.log().error.reportFailure(origin, name, "Failed to get user properties; not connected to service");
                    }
                    return;
                } catch (RemoteException e) {
                    client.log().error.reportFailure(origin, e, "Failed to get user properties; remote exception");
                    return;
                } finally {
                    // Runs after either return above, so each path hands exactly one bundle to the
                    // receiver.
                    client.bundleHelper().sendBundle(receiver, bundle);
                }
            }
            default: {
                AtomicReference atomicReference = (AtomicReference) this.target;
                // Holding the reference's monitor is required for the notify in the finally block,
                // which wakes one thread waiting on this same object.
                synchronized (atomicReference) {
                    try {
                        MeasurementServiceClient client = (MeasurementServiceClient) this.payload;
                        zzfz service = client.service;
                        if (service == null) {
                            client.log().error.report("(legacy) Failed to get user properties; not connected to service", null, (String) this.key, (String) this.extra);
                            // Failure stores an empty list rather than leaving the reference
                            // unchanged, so the waiter always receives a list.
                            atomicReference.set(Collections.emptyList());
                        } else {
                            if (TextUtils.isEmpty(null)) {
                                atomicReference.set(service.c1((String) this.key, (String) this.extra, this.flag, (AppInfo) this.callback));
                            } else {
                                atomicReference.set(service.H3(this.flag, null, (String) this.key, (String) this.extra));
                            }
                            client.onCallSucceeded();
                        }
                    } catch (RemoteException e) {
                        ((MeasurementServiceClient) this.payload).log().error.report("(legacy) Failed to get user properties; remote exception", null, (String) this.key, e);
                        atomicReference.set(Collections.emptyList());
                    } finally {
                        atomicReference.notify();
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 1 layout: target is the dispatcher entry, key the index and config pair, extra the load
     * event, callback the media-load details, payload the error.
     */
    public MultiTaskRunnable(EventDispatcherEntry entry, Pair pair, LoadEventDetails loadEvent, MediaLoadDetails mediaLoad, IOException error, boolean flag) {
        this.kind = 1;
        this.target = entry;
        this.key = pair;
        this.extra = loadEvent;
        this.callback = mediaLoad;
        this.payload = error;
        this.flag = flag;
    }

    /**
     * Kind 2 layout: key is the origin, extra the property name, target the app info, callback the
     * bundle receiver, payload the client.
     */
    public MultiTaskRunnable(MeasurementServiceClient client, String origin, String name, AppInfo appInfo, boolean flag, zzdq receiver) {
        this.kind = 2;
        this.key = origin;
        this.extra = name;
        this.target = appInfo;
        this.flag = flag;
        this.callback = receiver;
        this.payload = client;
    }

    /**
     * Kind 3 layout: target is the reference to fill and notify, key the origin, extra the name,
     * callback the app info, payload the client.
     */
    public MultiTaskRunnable(MeasurementServiceClient client, AtomicReference reference, String origin, String name, AppInfo appInfo, boolean flag) {
        this.kind = 3;
        this.target = reference;
        this.key = origin;
        this.extra = name;
        this.callback = appInfo;
        this.flag = flag;
        this.payload = client;
    }
}
