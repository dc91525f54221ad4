/*
 * Mirrors changes from the default SharedPreferences into AppPrefs.prefs, then reacts to them.
 * Each change runs three steps in order: copy the value with a type and default chosen by key,
 * apply the stored night mode when that key changed, and call RulesetRefresher.refresh(). The
 * night-mode step reads the value from AppPrefs.prefs, so it depends on the copy done just before
 * it. onCleared removes this listener from the same default preferences.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies each changed preference into AppPrefs.prefs under the same key. Keys not listed are
 * not copied.
 */
public final class SettingsViewModel extends AndroidViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {
    public SettingsViewModel(Application application) {
        super(application);
    }

    @Override
    public final void onCleared() {
        Application application = getApplication();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);
        // Without this the cleared view model would keep receiving change callbacks.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // A null key copies nothing, but the night-mode check and RulesetRefresher.refresh() still
        // run.
        if (key != null) {
            switch (key) {
                case "pref_route_only_enabled":
                case "pref_bypass_apps":
                case "pref_is_booted":
                case "pref_auto_update_subscription":
                case "pref_allow_insecure":
                case "pref_confirm_remove":
                case "pref_prefer_ipv6":
                case "pref_per_app_proxy":
                case "fragmentation_status":
                case "pref_start_scan_immediate":
                case "pref_speed_enabled":
                case "pref_fake_dns_enabled":
                case "pref_append_http_proxy":
                case "pref_local_dns_enabled":
                case "pref_proxy_sharing_enabled":
                case "pref_mux_enabled": {
                    // These flags default to false, so a key with no stored value is copied as
                    // false.
                    AppPrefs.prefs.putBoolean(key, preferences.getBoolean(key, false));
                    break;
                }
                case "pref_use_hev_tunnel_v2":
                case "pref_sniffing_enabled": {
                    // These two default to true instead, so an absent value is copied as true.
                    AppPrefs.prefs.putBoolean(key, preferences.getBoolean(key, true));
                    break;
                }
                case "pref_mux_concurrency":
                case "pref_mux_xudp_concurrency": {
                    // Both concurrency values are kept as strings with a default of "8", not as
                    // numbers.
                    AppPrefs.prefs.putString(key, preferences.getString(key, "8"));
                    break;
                }
                case "pref_language":
                case "pref_dns_hosts":
                case "pref_outbound_domain_resolve_method":
                case "pref_ip_api_url":
                case "pref_vpn_dns":
                case "pref_auto_update_interval":
                case "pref_vpn_mtu":
                case "pref_local_dns_port":
                case "pref_core_loglevel":
                case "pref_hev_tunnel_loglevel":
                case "fragmentation_packets":
                case "fragmentation_length":
                case "fragmentation_interval":
                case "pref_hev_tunnel_rw_timeout_v2":
                case "pref_domestic_dns":
                case "pref_remote_dns":
                case "pref_delay_test_url":
                case "pref_routing_domain_strategy":
                case "pref_mux_xudp_quic":
                case "pref_vpn_interface_address_config_index":
                case "pref_mode":
                case "pref_ui_mode_night":
                case "pref_vpn_bypass_lan":
                case "pref_socks_port": {
                    // The default here is the empty string; pref_ui_mode_night is copied by this
                    // case before the night-mode check reads it back.
                    AppPrefs.prefs.putString(key, preferences.getString(key, ""));
                    break;
                }
            }
        }

        // Intrinsics.areEqual compares without failing on a null key.
        if (Intrinsics.areEqual(key, "pref_ui_mode_night")) {
            // The "0" default applies only when AppPrefs.prefs has no value for this key.
            String nightMode = AppPrefs.prefs.decodeString("pref_ui_mode_night", "0");
            if (nightMode != null) {
                // "0" maps to -1 (follow the system), "1" to light and "2" to dark; for example
                // "2" calls setDefaultNightMode(2). Any other string, such as the empty default
                // copied above, leaves the current mode unchanged.
                switch (nightMode) {
                    case "0":
                        AppCompatDelegate.setDefaultNightMode(-1);
                        break;
                    case "1":
                        AppCompatDelegate.setDefaultNightMode(1);
                        break;
                    case "2":
                        AppCompatDelegate.setDefaultNightMode(2);
                            break;
                }
            }
        }
        // Runs last, for every change, whether or not the key was copied.
        RulesetRefresher.refresh();
    }
}
