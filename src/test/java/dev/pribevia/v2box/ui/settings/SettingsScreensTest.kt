package dev.pribevia.v2box.ui.settings

import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import dev.pribevia.v2box.R
import dev.pribevia.v2box.ui.settings.appearance.AppearanceActivity
import dev.pribevia.v2box.ui.settings.dns.DNSActivity
import dev.pribevia.v2box.ui.settings.tunnelsettings.TunnelSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppPrefs
import unnamed.IndexedMenuCallback

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    /** Picks an item of a popup menu the way its popup does, through the menu's callback. */
    private fun pick(activity: android.app.Activity, menuRes: Int, itemId: Int, callback: IndexedMenuCallback) {
        val menu = MenuBuilder(activity)
        activity.menuInflater.inflate(menuRes, menu)
        menu.setCallback(callback)
        menu.performItemAction(menu.findItem(itemId) as MenuItem, 0)
    }

    @Test
    fun tunnelSettingsStoreEachRowUnderItsKey() {
        val activity = Robolectric.buildActivity(TunnelSettingsActivity::class.java).setup().get()
        val binding = activity.binding

        binding.allowInsequreLayout.performClick()
        binding.enableIpv6Layout.performClick()
        binding.edtAllowConnectionFromLanSocks5.setText("1080")
        binding.muxSettingLayout.performClick()
        binding.linTunnelMode.performClick()
        pick(activity, R.menu.menu_tunnel_mode, R.id.tunnel_mode_proxy, IndexedMenuCallback(19, activity))

        assertTrue(AppPrefs.prefs.getBoolean("pref_allow_insecure", false))
        assertTrue(AppPrefs.prefs.getBoolean("pref_ipv6_enabled", false))
        assertEquals("1080", AppPrefs.prefs.decodeString("pref_socks_port"))
        assertTrue(AppPrefs.prefs.getBoolean("pref_mux_enabled", false))
        assertEquals(View.VISIBLE, binding.muxSettingsHiddenLayout.visibility)
        assertEquals("PROXY", AppPrefs.prefs.decodeString("pref_mode"))
        assertEquals("PROXY", binding.linTunnelModeText.text.toString())
        // the back arrow closes the screen, it does not flip a switch
        binding.back.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(AppPrefs.prefs.getBoolean("pref_prefer_ipv6", false))
    }

    @Test
    fun dnsSettingsStoreTheSwitchesAndTheVpnDns() {
        val activity = Robolectric.buildActivity(DNSActivity::class.java).setup().get()
        val binding = activity.binding
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // with no VPN DNS and no remote DNS stored the field shows 1.1.1.1
        assertEquals("1.1.1.1", binding.vpnDnsField.text.toString())

        binding.localDnsSwitch.isChecked = true
        binding.fakeDnsSwitch.isChecked = true
        binding.vpnDnsField.setText("8.8.8.8")

        assertTrue(prefs.getBoolean("pref_local_dns_enabled", false))
        assertTrue(prefs.getBoolean("pref_fake_dns_enabled", false))
        assertEquals("8.8.8.8", prefs.getString("pref_vpn_dns", null))
        assertFalse(binding.vpnDnsField.isEnabled)
    }

    @Test
    fun appearanceStoresTheButtonStyleAndTheNightMode() {
        val activity = Robolectric.buildActivity(AppearanceActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.cardLegacy)!!.performClick()
        activity.findViewById<View>(R.id.linThemeSelector)!!.performClick()
        pick(activity, R.menu.menu_theme, R.id.theme_dark, IndexedMenuCallback(2, activity))

        assertFalse(AppPrefs.prefs.getBoolean("connect_button_version_2", true))
        assertTrue(activity.findViewById<android.widget.RadioButton>(R.id.radioLegacy)!!.isChecked)
        assertEquals("2", AppPrefs.prefs.decodeString("pref_ui_mode_night"))
        assertEquals(activity.getString(R.string.menu_theme_dark),
            activity.findViewById<android.widget.TextView>(R.id.theme_text)!!.text.toString())
    }
}
