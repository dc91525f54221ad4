/*
 * Produces a future for one of several signal tasks, chosen by type. Each type passes a SignalTask
 * with its own code and this holder to the worker's j1_2. Type 0 can skip the worker, either
 * returning a cached signal or an empty bundle. b() reports a fixed number for each type.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzfdv;
import com.google.android.gms.internal.ads.zzher;
import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncTaskHolder implements zzfdv{
	public final int type;
	public final zzher worker;
	public final Object context;
	public final Object payload;
	public final Object options;

	@Override
	public final ListenableFuture a() {
        int type = this.type;
        switch (type) {
            case 0:
                final SignalCache cache = (SignalCache) this.options;
                final SettingKey cacheSignals = SettingKeys.CACHE_SIGNALS;
                final SettingsStore c = SettingsManager.instance.settings;
                // The cached signal is reused only while the CACHE_SIGNALS setting is on and a
                // value is present.
                if (((Boolean) c.get(cacheSignals)).booleanValue()) {
                    final BundleSignal cached = cache.cached;
                    if (cached != null) {
                        return Default.immediateFuture(cached);
                    }
                }
                ListenableFuture future;
                // A non-empty signal key is always needed. Beyond that, caching being on allows
                // repeated requests; without it, only the first request is sent, and only when the
                // payload settings are enabled.
                if (!StartupTimer.isNullOrEmpty((String) c.get(SettingKeys.SIGNAL_KEY))
                        && (((Boolean) c.get(cacheSignals)).booleanValue()
                                || !cache.requested.get() && ((SignalSettings) this.payload).enabled)) {
                    // The flag is set before the task is submitted, so later calls with caching
                    // off skip the worker even while the first request is still running.
                    cache.requested.set(true);
                    future = this.worker.j1_2(new SignalTask(5, this));
                } else {
                    // The fallback is an empty Bundle rather than a failed future.
                    future = Default.immediateFuture(new BundleSignal(0, new Bundle()));
                }
                return future;
            case 1:
                return this.worker.j1_2(new SignalTask(11, this));
            case 2:
                return this.worker.j1_2(new SignalTask(16, this));
            case 3:
                return this.worker.j1_2(new SignalTask(18, this));
            default:
                return this.worker.j1_2(new SignalTask(20, this));
        }
    }

	@Override
	public final int b() {
		// Types 0 to 3 map to 1, 17, 53 and 35, and any other type maps to 38.
		int ordinal;
		switch(this.type){
            case 0:
				ordinal = 1;
				break;
            case 1:
				ordinal = 17;
				break;
			case 2:
				ordinal = 53;
				break;
            case 3:
				ordinal = 35;
				break;
			default:
				ordinal = 38;
		}
		return ordinal;
	}

	public AsyncTaskHolder(Context context, zzher zzher, SignalSource source, ClientConfig config) {
		this.type = 2;
		this.context = context;
		this.worker = zzher;
		this.payload = source;
		this.options = config;
	}

    /**
     * Unlike the Context constructor, this one puts the SignalSource in options and the key in
     * payload.
     */
    public AsyncTaskHolder(zzher worker, RequestContext requestContext, SignalSource source, String key) {
        this.type = 1;
        this.worker = worker;
		this.context = requestContext;
        this.options = source;
        this.payload = key;
    }

	public AsyncTaskHolder(zzher worker, Object context, Object payload, Object options, int type) {
		this.type = type;
		this.worker = worker;
		this.context = context;
		this.payload = payload;
		this.options = options;
	}

}
