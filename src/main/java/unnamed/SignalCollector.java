/*
 * Produces one asynchronous signal per instance for an ad request, with kind picking both the work
 * and the numeric id from b(). Most kinds submit a SignalTask, tagged with a kind-specific code
 * and this collector, to the shared executor; kind 0 first initializes ConfigFlags, and kind 1 may
 * answer from a cache or with an empty result. The three untyped fields hold different objects per
 * kind, so each dedicated constructor fixes the kind that matches what it stores.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zzfax;
import com.google.android.gms.internal.ads.zzgzy;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;

public final class SignalCollector implements zzfax {

   public final int kind;
   public final zzgzy executor;
   public final Object context;
   public final Object config;
   public final Object extras;

   public SignalCollector(Context context, zzgzy executor, AdRequestParams config, ClientSignals extras) {
      this.kind = 5;
      this.context = context;
      this.executor = executor;
      this.config = config;
      this.extras = extras;
   }

   /**
    * General constructor for kinds without a dedicated one; the caller must pass field contents
    * that match the kind.
    */
   public SignalCollector(zzgzy executor, Object context, Object config, Object extras, int kind) {
      this.kind = kind;
      this.executor = executor;
      this.context = context;
      this.config = config;
      this.extras = extras;
   }

   public SignalCollector(zzgzy executor, AdRequestParams config, PackageInfo context, PackageSignals extras) {
      this.kind = 4;
      this.executor = executor;
      this.config = config;
      this.context = context;
      this.extras = extras;
   }

   /**
    * Kind 3 stores the Set in config and the ViewGroup in extras.
    */
   public SignalCollector(zzgzy executor, ViewGroup extras, Context context, Set config) {
      this.kind = 3;
      this.executor = executor;
      this.config = config;
      this.extras = extras;
      this.context = context;
   }

   @Override
   public final ListenableFuture a() {
      int kind = this.kind;
      zzgzy executor = this.executor;
      switch(kind) {
         case 0:
            ConfigFlags.initialize((Context)this.context);
            return executor.j1_2(new SignalTask(9, this));
         case 1:
            {
               SignalCache cache = (SignalCache)this.extras;
               ConfigFlag reuseFlag = ConfigFlags.SIGNAL_REUSE;
               AdsModule module = AdsModule.INSTANCE;
               FlagStore flags = module.flags;
               FlagStore flags1 = module.flags;
               // With reuse enabled, an already cached signal is returned as a completed future
               // without new work.
               if((Boolean)flags.get(reuseFlag)) {
                  SignalResult cached = cache.cachedSignal;
                  if(cached != null) {
                     return ImmediateFutures.of(cached);
                  }
               }

               ListenableFuture future;
               // Fetches only when SIGNAL_KEY is non-empty and either reuse is on or this is the
               // first fetch with config enabled; e.g. reuse off with fetched already true gives
               // the empty result.
               if(!ViewFinder.isEmptyText((String)flags1.get(ConfigFlags.SIGNAL_KEY)) && ((Boolean)flags1.get(reuseFlag) || !cache.fetched.get() && ((RequestConfig)this.config).enabled)) {
                  // Marked before submitting, so a second call without reuse gets the empty result
                  // even while the first fetch is running.
                  cache.fetched.set(true);
                  future = executor.j1_2(new SignalTask(11, this));
               } else {
                  // Fallback: a completed future with code 0 and an empty Bundle.
                  future = ImmediateFutures.of(new SignalResult(0, new Bundle()));
               }

               return future;
            }
         case 2:
            return executor.j1_2(new SignalTask(17, this));
         case 3:
            return executor.j1_2(new SignalTask(21, this));
         case 4:
            return executor.j1_2(new SignalTask(23, this));
         case 5:
            return executor.j1_2(new SignalTask(25, this));
         default:
            return executor.j1_2(new SignalTask(27, this));
      }
   }

   @Override
   public final int b() {
      // Each kind reports a fixed id; any kind other than 0 to 5 reports 35.
      int kind = this.kind;
      byte id;
      switch(kind) {
         case 0:
            id = 3;
            break;
         case 1:
            id = 1;
            break;
         case 2:
            id = 17;
            break;
         case 3:
            id = 22;
            break;
         case 4:
            id = 26;
            break;
         case 5:
            id = 53;
            break;
         default:
            id = 35;
      }

      return id;
   }
}
