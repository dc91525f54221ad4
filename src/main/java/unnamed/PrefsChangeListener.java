/*
 * Reacts to shared-preference changes in one of two modes chosen by the constructor. Mode 0
 * forwards its ad unit id and the changed key to every listener of a ListenerSet; mode 1 mirrors a
 * watched subset of keys into the JSONObject kept in store.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.zzcfh;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final int kind;
   public final Object store;
   /**
    * In mode 1 this must hold the List of watched keys before a change arrives; the no-argument
    * constructor leaves it null.
    */
   public Object target;

   public PrefsChangeListener() {
      this.kind = 1;
      this.store = new JSONObject();
   }

   public PrefsChangeListener(final ListenerSet target, final String adUnitId) {
      this.kind = 0;
      Objects.requireNonNull(target);
      this.target = target;
      this.store = adUnitId;
   }

   @Override
   public final void onSharedPreferenceChanged(final SharedPreferences prefs, final String key) {
      switch (this.kind) {
         case 0: {
            ListenerSet listenerSet = (ListenerSet)this.target;
            // Iterates under the set's own lock, so the listener list cannot change mid-loop
            // through code that locks the same set.
            synchronized(listenerSet) {
               for (zzcfh listener : (ArrayList<zzcfh>)listenerSet.listeners) {
                  listener.F((String)this.store, key);
               }
            }

            return;
         }
         default:
            // A null key, or one not in the watched list, leaves the mirror untouched.
            if (key != null && ((List)this.target).contains(key)) {
               try {
                  Object value = prefs.getAll().get(key);
                  JSONObject jsonObj = (JSONObject)this.store;
                  // A null value means the key is no longer in the preferences, so it is dropped
                  // from the mirror too.
                  if (value == null) {
                     jsonObj.remove(key);
                     return;
                  }

                  jsonObj.put(key, value);
                  return;
               } catch (JSONException e) {
                  AppServices.INSTANCE.logger.error("InspectorSharedPreferenceCollector.onSharedPreferenceChanged", e);
               }
            }
      }
   }
}
