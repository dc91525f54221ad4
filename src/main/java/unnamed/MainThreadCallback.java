/*
 * Forwards ad events to a DispatchRunnable only when level is 2 and tag is non-empty, keeping that
 * work off the main thread: a call on the main thread hands the task to the background executor,
 * while a call from any other thread runs it inline.
 */
package unnamed;

import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzdjy;

public final class MainThreadCallback implements zzdjy {

   public final AdEventTarget target;
   public final int level;
   public final String tag;

   public MainThreadCallback(AdEventTarget target, int level, String tag) {
      this.target = target;
      this.level = level;
      this.tag = tag;
   }

   /**
    * String callbacks are ignored.
    */
   @Override
   public final void I(String value) {}

   @Override
   public final void a(AdEvent event) {
      if(event != null) {
         if(this.level == 2 && !TextUtils.isEmpty(this.tag)) {
            DispatchRunnable task = new DispatchRunnable(this, 10, event);
            HandlerHolder handler = AdThreads.HANDLER;
            if(Looper.getMainLooper().getThread() == Thread.currentThread()) {
               AdExecutors.BACKGROUND.execute(task);
            } else {
               task.run();
            }
         }
      }
   }
}
