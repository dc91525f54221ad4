/*
 * Holds a Handler together with a zzaar listener, plus a public mutable active flag that starts
 * false.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.internal.ads.zzaar;

public final class AdHandlerHolder {
    public final zzaar listener;
    public final Handler handler;
    public boolean active = false;

    public AdHandlerHolder(Handler handler, zzaar listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
