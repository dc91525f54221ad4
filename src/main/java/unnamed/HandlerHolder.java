/*
 * Pairs a Handler with a listener and a mutable enabled flag, which starts as false.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.internal.ads.zzabz;

public final class HandlerHolder {
    public final Handler handler;
    public final zzabz listener;
    public boolean enabled;

    public HandlerHolder(Handler handler, zzabz listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
