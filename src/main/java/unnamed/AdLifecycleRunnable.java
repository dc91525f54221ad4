/*
 * Runs one deferred action on a zzcjl web view, chosen by the action code fixed at construction,
 * so a single Runnable class can serve several posted tasks.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcjl;

public final class AdLifecycleRunnable implements Runnable {
   public final int action;
   public final zzcjl webView;

   public AdLifecycleRunnable(zzcjl webView, int action) {
      this.action = action;
      this.webView = webView;
   }

   @Override
   public final void run() {
      int action = this.action;
      zzcjl webView = this.webView;
      // Codes 0, 1, 4 and 6 all destroy the view, 2 pauses it and 3 resumes it. Code 5 sends
      // onSdkImpression with a new dc(0). Any other code, including negatives, calls c0.
      switch (action) {
         case 0:
            webView.destroy();
            break;
         case 1:
            webView.destroy();
            break;
         case 2:
            webView.onPause();
            break;
         case 3:
            webView.onResume();
            break;
         case 4:
            webView.destroy();
            break;
         case 5:
            webView.a("onSdkImpression", new dc(0));
            break;
         case 6:
            webView.destroy();
            break;
         default:
            webView.c0();
      }

   }
}
