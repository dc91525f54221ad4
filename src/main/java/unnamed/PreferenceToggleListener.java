/*
 * Saves a toggle's new checked state into a boolean preference picked by settingIndex. Both the
 * CompoundButton callback and the IosSwitch callback go through one store method, so each index
 * writes the same key whichever widget type fires.
 */
package unnamed;

import android.widget.CompoundButton;

import dev.pribevia.v2box.util.IosSwitch;

public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener, IosSwitch.OnCheckedChangeListener {
    /**
     * Indexes 0 to 11 each select a key in store; any other value falls back to the key used by
     * index 0.
     */
    public final int settingIndex;

    public PreferenceToggleListener(int settingIndex) {
        this.settingIndex = settingIndex;
    }

    /** The same for the screens' IosSwitch toggles. */
    @Override
    public final void onCheckedChanged(IosSwitch view, boolean checked) {
        // getClass() throws NullPointerException for a null view, before anything is stored; the
        // CompoundButton overload does the same.
        view.getClass();
        store(checked);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        compoundButton.getClass();
        store(checked);
    }

    /**
     * Writes through AppPrefs.prefs, overwriting any earlier value for that key. For index 8, a
     * checked switch (true) saves false.
     */
    private void store(boolean checked) {
        switch (this.settingIndex) {
            case 0: {
                AppPrefs.prefs.putBoolean("pref_per_app_proxy", checked);
                return;
            }
            case 1: {
                AppPrefs.prefs.putBoolean("pref_bypass_apps", checked);
                return;
            }
            case 2: {
                AppPrefs.prefs.putBoolean("pref_route_only_enabled", checked);
                return;
            }
            case 3: {
                AppPrefs.prefs.putBoolean("show_announcements", checked);
                return;
            }
            case 4: {
                AppPrefs.prefs.putBoolean("send_hwid", checked);
                return;
            }
            case 5: {
                AppPrefs.prefs.putBoolean("pref_socks_enable_udp", checked);
                return;
            }
            case 6: {
                AppPrefs.prefs.putBoolean("pref_allow_insecure", checked);
                return;
            }
            case 7: {
                AppPrefs.prefs.putBoolean("pref_enable_local_proxy", checked);
                return;
            }
            case 8: {
                // The switch shows the inverse of the stored flag.
                AppPrefs.prefs.putBoolean("pref_use_hev_tunnel_v2", !checked);
                return;
            }
            case 9: {
                AppPrefs.prefs.putBoolean("pref_ipv6_enabled", checked);
                return;
            }
            case 10: {
                AppPrefs.prefs.putBoolean("pref_prefer_ipv6", checked);
                return;
            }
            case 11: {
                AppPrefs.prefs.putBoolean("pref_proxy_sharing_enabled", checked);
                return;
            }
            // A negative index or one above 11 writes the per-app proxy key rather than failing.
            default: {
                AppPrefs.prefs.putBoolean("pref_per_app_proxy", checked);
                return;
            }
        }
    }
}
