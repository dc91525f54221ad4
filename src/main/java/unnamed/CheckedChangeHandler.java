/*
 * One checked-change listener shared by five screens. kind chooses how target is cast and what a
 * toggle does. Kind 0 shows or hides three cards of a config dialog. Kinds 1, 3 and 4 write the
 * new state to shared preferences. Kind 2 stores the auto-connect switch and asks the main
 * activity to refresh its connect button. Every kind other than 0 to 3 takes the tunnel-settings
 * path, which also shows or hides the mux settings layout.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;


import dev.pribevia.v2box.ui.MainActivity;
import dev.pribevia.v2box.ui.home.HomeFragment;
import dev.pribevia.v2box.ui.settings.dns.DNSActivity;
import dev.pribevia.v2box.ui.settings.subscriptionsettings.SubscriptionSettingsActivity;
import dev.pribevia.v2box.ui.settings.tunnelsettings.TunnelSettingsActivity;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
   // selects which switch this listener handles
   public final int kind;
   public final Object target;

   @Override
   public final void onCheckedChanged(CompoundButton cb, boolean value) {
      int selected = this.kind;
      // 8 is View.GONE and 0 is View.VISIBLE. The visibility is switched to visible only when the
      // box is checked.
      int visibility = 8;
      Object owner = this.target;
      switch (selected) {
         case 0: {
            ConfigDialogViews views = (ConfigDialogViews)owner;
            // getClass() throws NullPointerException if the button is null, before any view or
            // preference is touched.
            cb.getClass();
            if (value) {
               visibility = 0;
            }

            views.firstCard.setVisibility(visibility);
            views.thirdCard.setVisibility(visibility);
            views.secondCard.setVisibility(visibility);
            break;
         }
         case 1: {
            SharedPreferences preferences = (SharedPreferences)owner;
            int requestCode = DNSActivity.INITIAL_INDEX;
            cb.getClass();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("pref_fake_dns_enabled", value);
            editor.apply();
            break;
         }
         case 2: {
            HomeFragment fragment = (HomeFragment)owner;
            cb.getClass();
            // The stored value is read from the fragment binding's switch rather than from the
            // callback argument. The two agree only if this listener is attached to that switch.
            AppPrefs.prefs().putBoolean("auto_connect_fastest_server", fragment.getBinding().autoConnectSwitch.isChecked());
            ((MainActivity)fragment.requireActivity()).refreshConnectButton();
            break;
         }
         case 3: {
            Context context = (SubscriptionSettingsActivity)owner;
            int requestCode = SubscriptionSettingsActivity.INITIAL_INDEX;
            cb.getClass();
            // Mode 0 is Context.MODE_PRIVATE. The flag goes into a separate CONFIGS_SETTINGS file,
            // not the default preferences.
            SharedPreferences.Editor editor = context.getSharedPreferences("CONFIGS_SETTINGS", 0).edit();
            editor.putBoolean("AUTO_UPDATE", value);
            editor.apply();
            break;
         }
         default: {
            // This path is taken for every kind not matched above, so an unexpected kind is cast
            // to TunnelSettingsActivity.
            TunnelSettingsActivity activity = (TunnelSettingsActivity)owner;
            cb.getClass();
            // The preference is saved before the binding is checked, so it persists even if the
            // binding is uninitialized.
            AppPrefs.prefs().putBoolean("pref_mux_enabled", value);
            ActivityTunnelSettingsBinding tSetBinding = activity.binding;
            if (value) {
               // Throws Kotlin's uninitialized-lateinit exception for binding. The following throw
               // is never reached.
               if (tSetBinding == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               tSetBinding.muxSettingsHiddenLayout.setVisibility(View.VISIBLE);
            } else {
               if (tSetBinding == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               tSetBinding.muxSettingsHiddenLayout.setVisibility(View.GONE);
            }
         }
      }
   }

   /**
    * target must match the type that kind expects, or the first toggle throws ClassCastException.
    */
   public CheckedChangeHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
