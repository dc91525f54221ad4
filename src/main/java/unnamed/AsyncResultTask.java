/*
 * A Runnable with two modes over one CachedSignalSource. Kind 0 builds a fresh CachedSignal from
 * the delegate's value, the source's duration and its clock, and stores it in cachedValue. Any
 * other kind builds nothing itself and hands a kind-0 task to the source's executor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfax;

public final class AsyncResultTask implements Runnable {
   // 0 refreshes the cached value, anything else schedules that refresh
   public final int kind;
   public final CachedSignalSource source;

   public AsyncResultTask(CachedSignalSource source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            CachedSignalSource current = this.source;
            zzfax delegate = current.delegate;
            CachedSignal signal = new CachedSignal(delegate.a(), current.durationMillis, current.clock);
            current.cachedValue.set(signal);
            return;
         default:
            CachedSignalSource pending = this.source;
            // The refresh runs on whatever thread the executor picks, not on the thread that ran
            // this task.
            AsyncResultTask task = new AsyncResultTask(pending, 0);
            pending.executor.execute(task);
      }
   }
}
