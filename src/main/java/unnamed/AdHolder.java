/*
 * Keeps one replaceable ad instance reference and assigns it only while holding lock.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzea;

public final class AdHolder {
    public zzea adInstance;
    public final Object lock = new Object();

    public final void setAdInstance(zzea instance) {
        synchronized (this.lock) {
            this.adInstance = instance;
        }
    }
}
