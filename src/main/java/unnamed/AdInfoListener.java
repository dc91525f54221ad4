/*
 * Listens for ad events on behalf of a shared AdRequestState: g reads the owner's current config
 * and, only when it exists and is enabled, gathers its non-empty impression URL into a local list,
 * while the three Context callbacks do nothing.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzdca;
import com.google.android.gms.internal.ads.zzdct;

import java.util.ArrayList;

public final class AdInfoListener implements zzdct, zzdca {
   public final AdRequestState owner;

   public AdInfoListener(AdRequestState owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void g() {
      AdConfig config = this.owner.config;
      // A null or disabled config skips all work, and an empty impression URL leaves the list
      // empty.
      if (config != null && config.enabled) {
         ArrayList<String> urls = new ArrayList<>();
         String impressionUrl = config.impressionUrl;
         if (!impressionUrl.isEmpty()) {
            urls.add(impressionUrl);
         }
      }
   }

   @Override
   public final void d(Context context) {
   }

   @Override
   public final void j(Context context) {
   }

   @Override
   public final void l(Context context) {
   }
}
