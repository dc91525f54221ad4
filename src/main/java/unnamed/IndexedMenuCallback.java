package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.MainActivity;
import dev.pribevia.v2box.ui.settings.SettingFragment;
import dev.pribevia.v2box.ui.settings.appearance.AppearanceActivity;
import dev.pribevia.v2box.ui.settings.tunnelsettings.TunnelSettingsActivity;

/**
 * Item clicks of the settings popup menus; kind picks the menu and target is its screen: 2 theme
 * (AppearanceActivity), 3 language (SettingFragment), 15 mux XUDP/QUIC option and 19 tunnel mode
 * (TunnelSettingsActivity). An item the menu doesn't hold is reported unhandled.
 */
public final class IndexedMenuCallback implements MenuBuilder.Callback {
    public final int kind;
    public final Object target;

    public IndexedMenuCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        int itemId = item.getItemId();
        switch (kind) {
            case 2: {
                // Light maps to "1" and dark to "2"; any other item stores "0" (follow system).
                String mode = itemId == R.id.theme_light ? "1" : itemId == R.id.theme_dark ? "2" : "0";
                AppPrefs.prefs.putString("pref_ui_mode_night", mode);
                ((AppearanceActivity) target).updateThemeText();
                AppCompatDelegate.setDefaultNightMode("1".equals(mode) ? 1 : "2".equals(mode) ? 2 : -1);
                return true;
            }
            case 3: {
                String language;
                if (itemId == R.id.lang_auto) language = "auto";
                else if (itemId == R.id.lang_en) language = "en";
                else if (itemId == R.id.lang_ar) language = "ar";
                else if (itemId == R.id.lang_ru) language = "ru";
                else if (itemId == R.id.lang_tw) language = "zh-rTW";
                else if (itemId == R.id.lang_ch) language = "zh-rCN";
                else if (itemId == R.id.lang_fa) language = "fa";
                else if (itemId == R.id.lang_vi) language = "vi";
                else return false;
                SettingFragment fragment = (SettingFragment) target;
                AppPrefs.prefs.putString("pref_language", language);
                // The label is read back from the store, so it shows what was saved.
                fragment.getBinding().languageText.setText(
                        SettingFragment.getLanguageName(AppPrefs.prefs.decodeString("pref_language", "auto")));
                // MainActivity starts again so every screen is made in the new locale.
                Intent intent = new Intent(fragment.requireContext(), MainActivity.class);
                fragment.requireActivity().finish();
                fragment.startActivity(intent);
                return true;
            }
            case 15: {
                int label;
                if (itemId == R.id.muxOptionAllow) label = R.string.txt_settingsFragment_allow;
                else if (itemId == R.id.muxOptionReject) label = R.string.txt_settingsFragment_reject;
                else if (itemId == R.id.muxOptionSkip) label = R.string.txt_settingsFragment_skip;
                else return false;
                TunnelSettingsActivity activity = (TunnelSettingsActivity) target;
                // The stored value is the label's text in the current language.
                String value = activity.getString(label);
                activity.binding.txtXudpProxyOption.setText(value);
                AppPrefs.prefs.putString("pref_mux_xudp_quic", value);
                return true;
            }
            default: {
                if (itemId == R.id.tunnel_mode_vpn) {
                    AppPrefs.prefs.putString("pref_mode", "VPN");
                } else if (itemId == R.id.tunnel_mode_proxy) {
                    AppPrefs.prefs.putString("pref_mode", "PROXY");
                } else {
                    return false;
                }
                ((TunnelSettingsActivity) target).updateTunnelMode();
                return true;
            }
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
