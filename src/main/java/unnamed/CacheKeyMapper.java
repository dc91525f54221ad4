/*
 * Turns the outcome of a cache key lookup into a CacheKeyResult and stores it on the shared
 * EvaluationContext before returning it. Mode 0 treats the input as a TaskError. It logs the
 * failure and builds a LegacyCacheKey from the request's spec, name and options, the app's package
 * name, and a code loaded through ContextInfo. Any other mode treats the input as a RequestToken
 * and wraps its cacheKey string in a CacheKey.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzdam;
import com.google.android.gms.internal.ads.zzgqt;

/* Maps either a failed cache key lookup (mode 0) or a request token to a cache key result. */
public final class CacheKeyMapper implements zzgqt {
    public final int mode;
    public final EvaluationContext evaluationContext;

    public CacheKeyMapper(EvaluationContext evaluationContext, int mode) {
        this.mode = mode;
        this.evaluationContext = evaluationContext;
    }

    @Override
    public final Object apply(Object input) {
        int mode = this.mode;
        EvaluationContext evaluationContext = this.evaluationContext;
        switch (mode) {
            case 0:
                Logger3.logFailure("", (TaskError) input);
                Logger3.info("Failed to get a cache key, reverting to legacy flow.");
                // The fallback path rebuilds the key inputs from the request parameters and the
                // app info holder, because no token is available when the lookup failed.
                RequestParameters parameters = ((zzdam) evaluationContext.component).b();
                RequestSpec requestSpec = parameters.spec;
                String name = parameters.name;
                RequestOptions requestOptions = parameters.options;
                AppInfo appInfo = (AppInfo) ((Holder) evaluationContext.appInfoHolder).value;
                Context context = appInfo.context;
                int code = new ContextInfo(context).load().code;
                String packageName = appInfo.packageName;
                LegacyCacheKey legacyCacheKey = new LegacyCacheKey(requestSpec, name, code, packageName, requestOptions);
                // No request token exists on this path, so the result carries null in its token
                // slot; later readers of evaluationContext.cacheResult must allow for that.
                evaluationContext.cacheResult = new CacheKeyResult(null, legacyCacheKey);
                return evaluationContext.cacheResult;
            default:
                RequestToken requestToken = (RequestToken) input;
                String cacheKey = requestToken.cacheKey;
                CacheKey key = new CacheKey(cacheKey);
                // Writing into the context as well as returning keeps cacheResult and the returned
                // value the same object in both modes.
                evaluationContext.cacheResult = new CacheKeyResult(requestToken, key);
                return evaluationContext.cacheResult;
        }
    }
}
