package unnamed;

import android.widget.CompoundButton;

import dev.pribevia.v2box.ui.PerAppProxyActivity;
import dev.pribevia.v2box.ui.settings.route.RouteActivity;
import dev.pribevia.v2box.ui.settings.subscriptionsettings.SubscriptionSettingsActivity;
import dev.pribevia.v2box.ui.settings.tunnelsettings.TunnelSettingsActivity;

/**
 * One listener class serves many switches. settingIndex, fixed at construction, picks the boolean
 * preference the new state is written to.
 */
public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int settingIndex;

    public PreferenceToggleListener(int settingIndex) {
        this.settingIndex = settingIndex;
    }

    /**
     * Called on every change of checked state, including setChecked from code, so each flip is
     * written at once.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Throws on a null button before anything is written.
        compoundButton.getClass();
        // Each case writes exactly one key and returns; none falls through.
        switch (this.settingIndex) {
            case 0: {
                int stable = PerAppProxyActivity.stable;
                Prefs.getInstance().putBoolean("pref_per_app_proxy", checked);
                return;
            }
            case 1: {
                int stable = PerAppProxyActivity.stable;
                Prefs.getInstance().putBoolean("pref_bypass_apps", checked);
                return;
            }
            case 2: {
                int stable = RouteActivity.stable;
                Prefs.getInstance().putBoolean("pref_route_only_enabled", checked);
                return;
            }
            case 3: {
                int stable = SubscriptionSettingsActivity.stable;
                Prefs.getInstance().putBoolean("show_announcements", checked);
                return;
            }
            case 4: {
                int stable = SubscriptionSettingsActivity.stable;
                Prefs.getInstance().putBoolean("send_hwid", checked);
                return;
            }
            case 5: {
                int stable = TunnelSettingsActivity.stable;
                Prefs.getInstance().putBoolean("pref_socks_enable_udp", checked);
                return;
            }
            case 6: {
                int stable = TunnelSettingsActivity.stable;
                Prefs.getInstance().putBoolean("pref_allow_insecure", checked);
                return;
            }
            case 7: {
                int stable = TunnelSettingsActivity.stable;
                Prefs.getInstance().putBoolean("pref_enable_local_proxy", checked);
                return;
            }
            case 8: {
                int stable = TunnelSettingsActivity.stable;
                // The switch shows the inverse of the stored flag.
                Prefs.getInstance().putBoolean("pref_use_hev_tunnel_v2", !checked);
                return;
            }
            case 9: {
                int stable = TunnelSettingsActivity.stable;
                Prefs.getInstance().putBoolean("pref_ipv6_enabled", checked);
                return;
            }
            case 10: {
                int stable = TunnelSettingsActivity.stable;
                Prefs.getInstance().putBoolean("pref_prefer_ipv6", checked);
                return;
            }
            case 11: {
                int stable = TunnelSettingsActivity.stable;
                Prefs.getInstance().putBoolean("pref_proxy_sharing_enabled", checked);
                return;
            }
            // Any index outside 0–11 writes pref_per_app_proxy, the same key as case 0.
            default: {
                int stable = TunnelSettingsActivity.stable;
                Prefs.getInstance().putBoolean("pref_per_app_proxy", checked);
                return;
            }
        }
    }
}
