/*
 * Records activity times while watching is set and reports them into a HashMap. b, c and d each
 * refresh lastActiveTime while watching; c also writes the elapsed time under "vs" and a one-shot
 * value under "vf". a() runs a VolumeSyncTask on the executor only on API level 30 and above. The
 * timing fields are read and written under the instance lock.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.google.android.gms.internal.ads.zzgdd;
import com.google.android.gms.internal.ads.zzgnb;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VpnUsageTracker implements zzgnb, zzgdd {
    /**
     * These are the app-op names passed to AppOpsManager.startWatchingActive in startWatching.
     */
    public static final String[] VPN_OPS = {"android:establish_vpn_service", "android:establish_vpn_manager"};
    public long lastActiveTime;
    /**
     * -1 means no value; c reports a value once and then resets it to -1.
     */
    public long pendingValue;
    public long startTime;
    public boolean watching;
    public final Context context;
    public final ExecutorService executor;

    public VpnUsageTracker(Context context, ExecutorService executor, String[] ops) {
        this.startTime = 0L;
        this.lastActiveTime = 0L;
        this.pendingValue = -1L;
        this.watching = false;
        this.context = context;
        this.executor = executor;
    }

    @Override
    public final ListenableFuture a() {
        // Below API level 30 no task runs, and the shared ImmediateFuture.NULL is returned.
        if (Build.VERSION.SDK_INT < 30) {
            return ImmediateFuture.NULL;
        }
        RunnableFutureTask task = new RunnableFutureTask(Executors.callable(new VolumeSyncTask(15, this), null));
        this.executor.execute(task);
        return task;
    }

    @Override
    public final void b(HashMap map) {
        updateLastActiveTime();
    }

    @Override
    public final void c(HashMap map) {
        long j;
        updateLastActiveTime();
        synchronized (this) {
            // Example: a startTime of 1,000 and a lastActiveTime of 4,500 give vs = 3,500. The
            // value is -1 when not watching.
            j = this.watching ? this.lastActiveTime - this.startTime : -1L;
        }
        map.put("vs", Long.valueOf(j));
        long j2;
        synchronized (this) {
            // The value is read and cleared under the lock, so each pending value is written into
            // a map only once.
            j2 = this.pendingValue;
            this.pendingValue = -1L;
        }
        map.put("vf", Long.valueOf(j2));
    }

    @Override
    public final void d(HashMap map, Context context, View view) {
        updateLastActiveTime();
    }

    public final void updateLastActiveTime() {
        synchronized (this) {
            if (this.watching) {
                this.lastActiveTime = System.currentTimeMillis();
            }
        }
    }

    public final void startWatching() {
        // startWatchingActive exists only on API level 30 and above, and its listener runs on this
        // tracker's executor.
        try {
            ((AppOpsManager) this.context.getSystemService("appops")).startWatchingActive(VPN_OPS, this.executor, new ActiveOpListener(1, this));
        } catch (Throwable th) {
            // watching is optional; failures are ignored
        }
    }
}
