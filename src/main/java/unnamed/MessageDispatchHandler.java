/*
 * Handles messages in one of two modes fixed by the constructor: mode 0 routes dialog button
 * clicks and dismiss requests, and mode 1 performs buffer-queue and parameter calls on enqueuer.X
 * on the given looper's thread. In mode 1 each message carries its data in obj. A RuntimeException
 * from any of these calls is recorded in the enqueuer's r0 instead of propagating.
 * InputBufferParams objects used by messages 1 and 2 are handed back to the shared u0 deque after
 * the call, so a sender must not reuse a params object once its message is posted.
 */
package unnamed;

import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class MessageDispatchHandler extends Handler {

    /**
     * 0 from the no-argument constructor, 1 from the enqueuer constructor; handleMessage treats
     * every value other than 0 as mode 1.
     */
    public final int mode;
    /**
     * Mode 1 holds the enqueuer here; mode 0 reads it as a WeakReference to the dialog, which the
     * no-argument constructor does not set, so it must be assigned before any button message
     * arrives.
     */
    public Object owner;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper.
     */
    public MessageDispatchHandler() {
        super();
        mode = 0;
    }

    public MessageDispatchHandler(com.google.android.gms.internal.ads.oa enqueuer, Looper looper) {
        super(looper);
        mode = 1;
        owner = enqueuer;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (mode) {
            case 0:
                int what = message.what;
                // -1, -2 and -3 are DialogInterface's BUTTON_POSITIVE, BUTTON_NEGATIVE and
                // BUTTON_NEUTRAL values; they are passed to onClick along with the referenced
                // dialog, which is null once that reference is cleared.
                if (what == -3 || what == -2 || what == -1) {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) owner).get(), message.what);
                } else if (what == 1) {
                    ((DialogInterface) message.obj).dismiss();
                }
                break;
            default:
                com.google.android.gms.internal.ads.oa enqueuer = (com.google.android.gms.internal.ads.oa) owner;
                InputBufferParams params = null;
                int action = message.what;
                // Message 1 queues a plain input buffer and message 2 a secure one, both at offset
                // 0 with the index, time and flags from the params. Message 3 calls s0.a() and 4
                // applies a Bundle of parameters. Any other value is recorded as an
                // IllegalStateException whose message is the number.
                if (action != 1) {
                    if (action == 2) {
                        InputBufferParams secureParams = (InputBufferParams) message.obj;
                        int index = secureParams.index;
                        MediaCodec.CryptoInfo cryptoInfo = secureParams.cryptoInfo;
                        long timeUs = secureParams.presentationTimeUs;
                        int flags = secureParams.flags;
                        try {
                            // From API 31 the secure queue call runs without a lock; on older
                            // releases it runs while holding the static lock v0, so such calls are
                            // serialised across all enqueuers.
                            if (Build.VERSION.SDK_INT >= 31) {
                                enqueuer.X.queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, flags);
                            } else {
                                Object obj = com.google.android.gms.internal.ads.oa.v0;
                                synchronized (obj) {
                                    enqueuer.X.queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, flags);
                                }
                            }
                        } catch (RuntimeException e) {
                            // Keeps only the first failure: the compare-and-set stores e only when
                            // r0 is null, and the loop repeats only while r0 is still null, so it
                            // ends as soon as any exception is in place. Example: if r0 already
                            // holds an earlier exception, e is dropped.
                            AtomicReference atomicReference = enqueuer.r0;
                            while (!atomicReference.compareAndSet(null, e) && atomicReference.get() == null) {
                            }
                        }
                        params = secureParams;
                    } else if (action == 3) {
                        enqueuer.s0.a();
                    } else if (action != 4) {
                        AtomicReference atomicReference = enqueuer.r0;
                        IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(action));
                        while (!atomicReference.compareAndSet(null, illegalStateException) && atomicReference.get() == null) {
                        }
                    } else {
                        Bundle bundle = (Bundle) message.obj;
                        try {
                            enqueuer.X.setParameters(bundle);
                        } catch (RuntimeException e2) {
                            AtomicReference atomicReference2 = enqueuer.r0;
                            while (!atomicReference2.compareAndSet(null, e2) && atomicReference2.get() == null) {
                            }
                        }
                    }
                } else {
                    params = (InputBufferParams) message.obj;
                    int index = params.index;
                    int size = params.size;
                    long timeUs = params.presentationTimeUs;
                    int flags = params.flags;
                    try {
                        enqueuer.X.queueInputBuffer(index, 0, size, timeUs, flags);
                    } catch (RuntimeException e3) {
                        AtomicReference atomicReference3 = enqueuer.r0;
                        while (!atomicReference3.compareAndSet(null, e3) && atomicReference3.get() == null) {
                        }
                    }
                }
                // Return the used parameter object to the shared pool
                if (params != null) {
                    // Only messages 1 and 2 set params; the deque is static and shared, so the add
                    // happens under its lock.
                    ArrayDeque arrayDeque = com.google.android.gms.internal.ads.oa.u0;
                    synchronized (arrayDeque) {
                        arrayDeque.add(params);
                    }
                }
                break;
        }
    }
}
