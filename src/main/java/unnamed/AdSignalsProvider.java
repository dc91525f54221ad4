/*
 * Implements zzekg for ad signals. a() reports whether the request state already carries response
 * info with a payload. b() starts a DeferredAdTask from an already-completed future on the stored
 * executor. The task receives this provider, so the fields stored at construction are shared with
 * it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzekg;
import com.google.android.gms.internal.ads.zzgqt;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class AdSignalsProvider implements zzekg {
   public final Context context;
   public final AdTokenSource tokenProvider;
   public final Executor executor;
   public final SignalGenerator signalsGenerator;
   public final SettingsSource clock;
   public final zzgqt responseParser;
   public final ConfigStore configStore;

   public AdSignalsProvider(AdTokenSource tokenProvider, Context context, Executor executor, SignalGenerator signalsGenerator, SettingsSource clock, zzgqt responseParser, ConfigStore configStore) {
      this.context = context;
      this.tokenProvider = tokenProvider;
      this.executor = executor;
      this.signalsGenerator = signalsGenerator;
      this.clock = clock;
      this.responseParser = responseParser;
      this.configStore = configStore;
   }

   /**
    * Returns false when either the response info or its payload is null, and true only when both
    * are present.
    */
   @Override
   public final boolean a(AdRequestContext request, AdRequestState state) {
      AdResponseInfo responseInfo = state.responseInfo;
      return responseInfo != null && responseInfo.payload != null;
   }

   @Override
   public final ListenableFuture b(AdRequestContext request, AdRequestState state) {
      // The chain starts from CompletedFutures.EMPTY, so the task is handed to transformAsync with
      // this.executor rather than being called directly; 5 is passed through unchanged.
      return FutureChains.transformAsync(CompletedFutures.EMPTY, new DeferredAdTask(this, request, state, 5), this.executor);
   }
}
