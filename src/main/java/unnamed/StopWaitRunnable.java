/*
 * Polls, on the main looper, whether a pending service stop has finished, until about six seconds
 * of waiting have built up. Each run first checks the stored "stop_requested_at" time. If it falls
 * between this poll's start time and now, command 32 is dispatched. If the service has stopped,
 * ServiceStopper.onStopped is called. Otherwise a new instance is posted carrying the updated
 * total wait.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class StopWaitRunnable implements Runnable {
   /**
    * Elapsed-realtime start of the wait. A stop request counts only if it is stamped at or after
    * this time.
    */
   public final long $startTime;
   public final Context $appContext;
   /**
    * Wait built up before this run; the current run adds delayMs to it.
    */
   public final long $totalWaitMs;
   public final long $delayMs;

   public StopWaitRunnable(long startTime, Context appContext, long totalWaitMs, long delayMs) {
      this.$startTime = startTime;
      this.$appContext = appContext;
      this.$totalWaitMs = totalWaitMs;
      this.$delayMs = delayMs;
   }

   @Override
   public final void run() {
      LazyValue controllerState = ServiceStopper.lazyState;
      long now = SystemClock.elapsedRealtime();
      LazyValue prefsHolder = AppPrefs.lazyInstance;
      // A missing preference reads as 0, which can only match when the start time is also 0 or
      // less.
      long stopRequestedAt = AppPrefs.get().getLong(0L, "stop_requested_at");
      if (this.$startTime <= stopRequestedAt && stopRequestedAt <= now) {
         ServiceCommands.dispatch(this.$appContext, 32);
      } else if (!ServiceStopper.status.getIsRunning()) {
         ServiceStopper.onStopped(this.$appContext);
      } else {
         // Starting from totals 0 and 200, run 30 reaches 6000, so 29 reposts occur before
         // forceStop.
         long total = this.$totalWaitMs + this.$delayMs;
         // Poll again every 200 ms until six seconds have passed
         if (total < 6000L) {
            (new Handler(Looper.getMainLooper())).postDelayed(new StopWaitRunnable(this.$startTime, this.$appContext, total, 200L),
               200L);
         } else {
            ServiceStopper.forceStop(this.$appContext, null);
         }
      }
   }
}
