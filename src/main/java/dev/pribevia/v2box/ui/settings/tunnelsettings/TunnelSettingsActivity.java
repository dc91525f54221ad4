/*
 * Builds the tunnel settings screen by inflating its layout, checking and collecting the views
 * into a binding, and filling every switch and text field from the routing preference store. It
 * then attaches the listeners that handle later edits. onCreate must store the binding before
 * anything else reads it, because updateTunnelMode and onResume both work through that field. Each
 * switch row pairs a click listener on its layout with a change listener on its switch, each built
 * with its own case number; what each case does is decided inside those listener classes. The mux
 * sub-settings appear only while the mux preference is on.
 */
package dev.pribevia.v2box.ui.settings.tunnelsettings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.viewbinding.ViewBindings;
import dev.pribevia.v2box.R;
import dev.pribevia.v2box.util.IosSwitch;

import unnamed.ActivityListener;
import unnamed.ActivityTunnelSettingsBinding;
import unnamed.BaseActivity;
import unnamed.PrefTextWatcher;
import unnamed.PreferenceToggleListener;
import unnamed.ServerStorage;
import unnamed.TunnelSettingsClickListener;

/**
 * Screen state lives in the widgets themselves and in the preference store; the activity keeps no
 * other fields besides the binding.
 */
public final class TunnelSettingsActivity extends BaseActivity {

    /**
     * Assigned once in onCreate after bindViews succeeds; onResume and updateTunnelMode
     * dereference it, so they must not run before onCreate has bound the views.
     */
    public ActivityTunnelSettingsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class must finish its own setup before the layout is inflated and the content
        // view is set.
        super.onCreate(savedInstanceState);

        // Edge-to-edge drawing is turned on before the content view is set, so the window lets
        // content extend under the system bars; the insets listener below pads it back into view.
        EdgeToEdge.enable(this);
        // Inflated with no parent and without attaching, because setContentView below attaches
        // this same root once all views have been checked.
        View root = getLayoutInflater().inflate(R.layout.activity_tunnel_settings, null, false);
        // bindViews throws NullPointerException naming the missing view, so a broken layout stops
        // here before any listener is wired.
        ActivityTunnelSettingsBinding views = bindViews(root);
        if (views == null) {
            return;
        }
        // Stored before setContentView and before updateTunnelMode, which reads the binding.
        binding = views;
        setContentView(root);

        // Looked up through the activity after setContentView, since the view only belongs to the
        // window from that point on.
        View main = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(main, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Padding equals the system-bar insets on every side, e.g. a 24px status bar gives
            // 24px top padding, so rows stay out from under the bars that edge-to-edge drawing
            // exposes.
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });

        // Back arrow and show-logs row get click handlers that differ only by case number.
        binding.back.setOnClickListener(new TunnelSettingsClickListener(this, 6));
        binding.layoutShowLogs.setOnClickListener(new TunnelSettingsClickListener(this, 8));
        // Fills the mode label and description from the stored mode before the mode row becomes
        // clickable.
        updateTunnelMode();

        binding.linTunnelMode.setOnClickListener(new TunnelSettingsClickListener(this, 9));

        // Every boolean read passes a default that applies when the key is absent; here an unset
        // key leaves the switch off.
        binding.allowInsequreSwitch.setChecked(ServerStorage.getRoutingPrefsKv().getBoolean("pref_allow_insecure", false));
        binding.allowInsequreLayout.setOnClickListener(new TunnelSettingsClickListener(this, 2));
        binding.allowInsequreSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(6));
        binding.enableLocalProxySwitch.setChecked(ServerStorage.getRoutingPrefsKv().getBoolean("pref_enable_local_proxy", false));
        binding.enableLocalProxyLayout.setOnClickListener(new TunnelSettingsClickListener(this, 3));
        binding.enableLocalProxySwitch.setOnCheckedChangeListener(new PreferenceToggleListener(7));
        // Inverted mapping: the switch is on only when pref_use_hev_tunnel_v2 is false. With the
        // key absent the default true gives an unchecked switch, so a fresh install starts with
        // this switch off.
        binding.useXrayTunSwitch.setChecked(!ServerStorage.getRoutingPrefsKv().getBoolean("pref_use_hev_tunnel_v2", true));
        binding.useXrayTunLayout.setOnClickListener(new TunnelSettingsClickListener(this, 4));
        binding.useXrayTunSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(8));
        binding.enableIpv6Switch.setChecked(ServerStorage.getRoutingPrefsKv().getBoolean("pref_ipv6_enabled", false));
        binding.enableIpv6Layout.setOnClickListener(new TunnelSettingsClickListener(this, 5));
        binding.enableIpv6Switch.setOnCheckedChangeListener(new PreferenceToggleListener(9));
        binding.preferIpv6Switch.setChecked(ServerStorage.getRoutingPrefsKv().getBoolean("pref_prefer_ipv6", false));
        binding.preferIpv6Layout.setOnClickListener(new TunnelSettingsClickListener(this, 7));
        binding.preferIpv6Switch.setOnCheckedChangeListener(new PreferenceToggleListener(10));

        // Ports are stored and shown as strings; without saved values the fields show 10808 for
        // SOCKS and 10809 for HTTP.
        binding.edtAllowConnectionFromLanSocks5.setText(ServerStorage.getRoutingPrefsKv().getString("pref_socks_port", "10808"));
        binding.edtAllowConnectionFromLanHttpPort.setText(ServerStorage.getRoutingPrefsKv().getString("pref_http_port", "10809"));
        // Watchers are attached after setText, so loading the saved ports does not pass through
        // them; only user edits do.
        binding.edtAllowConnectionFromLanSocks5.addTextChangedListener(new PrefTextWatcher(5));
        binding.edtAllowConnectionFromLanHttpPort.addTextChangedListener(new PrefTextWatcher(6));
        binding.allowLocalSharingSwitch.setChecked(ServerStorage.getRoutingPrefsKv().getBoolean("pref_proxy_sharing_enabled", false));
        binding.allowLocalSharingLayout.setOnClickListener(new TunnelSettingsClickListener(this, 10));
        binding.allowLocalSharingSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(11));

        // Unlike the other switch rows, this one attaches its change listener before the switch is
        // given its stored state.
        binding.perAppProxyLayout.setOnClickListener(new TunnelSettingsClickListener(this, 11));
        binding.perAppProxySwicth.setOnCheckedChangeListener(new PreferenceToggleListener(0));
        binding.perAppProxySwicth.setChecked(ServerStorage.getRoutingPrefsKv().getBoolean("pref_per_app_proxy", false));

        // The mux flag defaults to false, so on first launch the hidden mux block stays GONE and
        // takes no space in the layout.
        boolean muxEnabled = ServerStorage.getRoutingPrefsKv().getBoolean("pref_mux_enabled", false);
        if (muxEnabled) {
            binding.muxSettingsHiddenLayout.setVisibility(View.VISIBLE);
        } else {
            binding.muxSettingsHiddenLayout.setVisibility(View.GONE);
        }

        // The switch shows the same flag that set the block's visibility above.
        binding.muxSettingSwicth.setChecked(ServerStorage.getRoutingPrefsKv().getBoolean("pref_mux_enabled", false));
        binding.muxSettingLayout.setOnClickListener(new TunnelSettingsClickListener(this, 12));
        // This switch's change listener receives the activity, unlike the preference toggles
        // above, which are built with a case number alone.
        binding.muxSettingSwicth.setOnCheckedChangeListener(new ActivityListener(20, this));

        // When no XUDP option is saved, the label falls back to the localized allow string from
        // resources.
        binding.txtXudpProxyOption.setText(ServerStorage.getRoutingPrefsKv().getString("pref_mux_xudp_quic", getString(R.string.txt_settingsFragment_allow)));
        binding.linXudpProxyOption.setOnClickListener(new TunnelSettingsClickListener(this, 0));

        // Both concurrency fields show 8 when nothing is stored, and their watchers are attached
        // after the text is set, like the port fields.
        binding.edtMux.setText(ServerStorage.getRoutingPrefsKv().getString("pref_mux_xudp_concurrency", "8"));
        binding.edtMux.addTextChangedListener(new PrefTextWatcher(7));
        binding.edtMuxTCP.setText(ServerStorage.getRoutingPrefsKv().getString("pref_mux_concurrency", "8"));
        binding.edtMuxTCP.addTextChangedListener(new PrefTextWatcher(8));

        // UDP over SOCKS is the one toggle here whose default is true, so this switch starts on
        // when the key is missing.
        binding.enableSocks5Switch.setChecked(ServerStorage.getRoutingPrefsKv().getBoolean("pref_socks_enable_udp", true));
        binding.enableSocks5Layout.setOnClickListener(new TunnelSettingsClickListener(this, 1));
        binding.enableSocks5Switch.setOnCheckedChangeListener(new PreferenceToggleListener(5));
    }

    @Override
    public final void onResume() {
        // Runs after onCreate on first start and again each time the screen returns to the front.
        super.onResume();
        // Re-reads only the per-app proxy flag, so a value changed while another screen was in
        // front is shown on return; no other switch is refreshed here.
        binding.perAppProxySwicth.setChecked(ServerStorage.getRoutingPrefsKv().getBoolean("pref_per_app_proxy", false));
    }

    /**
     * Looks up every view of the layout; a missing one fails with a NullPointerException naming it
     * by its resource name.
     */
    private ActivityTunnelSettingsBinding bindViews(View root) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed, and the throw below can name it.
        int id;
        // Any missing view breaks out of this block and skips the return, leaving the throw as the
        // only exit.
        missingView:
        {
            // Some ids, such as titles, descriptions and containers, are only checked for presence
            // and not kept, so removing any of them from the layout still fails binding.
            id = R.id.allow_insequre_description;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.allow_insequre_layout;
            ConstraintLayout allowInsequreLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (allowInsequreLayout == null) break missingView;
            id = R.id.allow_insequre_switch;
            IosSwitch allowInsequreSwitch = (IosSwitch) ViewBindings.findChildViewById(root, id);
            if (allowInsequreSwitch == null) break missingView;
            id = R.id.allow_insequre_title;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.allow_local_sharing_description;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.allow_local_sharing_layout;
            ConstraintLayout allowLocalSharingLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (allowLocalSharingLayout == null) break missingView;
            id = R.id.allow_local_sharing_switch;
            IosSwitch allowLocalSharingSwitch = (IosSwitch) ViewBindings.findChildViewById(root, id);
            if (allowLocalSharingSwitch == null) break missingView;
            id = R.id.allow_local_sharing_title;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(root, id);
            if (back == null) break missingView;
            id = R.id.edtAllowConnectionFromLanHttpPort;
            EditText edtAllowConnectionFromLanHttpPort = (EditText) ViewBindings.findChildViewById(root, id);
            if (edtAllowConnectionFromLanHttpPort == null) break missingView;
            id = R.id.edtAllowConnectionFromLanSocks5;
            EditText edtAllowConnectionFromLanSocks5 = (EditText) ViewBindings.findChildViewById(root, id);
            if (edtAllowConnectionFromLanSocks5 == null) break missingView;
            id = R.id.edtMux;
            EditText edtMux = (EditText) ViewBindings.findChildViewById(root, id);
            if (edtMux == null) break missingView;
            id = R.id.edtMuxTCP;
            EditText edtMuxTCP = (EditText) ViewBindings.findChildViewById(root, id);
            if (edtMuxTCP == null) break missingView;
            id = R.id.enable_ipv6_description;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.enable_ipv6_layout;
            ConstraintLayout enableIpv6Layout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (enableIpv6Layout == null) break missingView;
            id = R.id.enable_ipv6_switch;
            IosSwitch enableIpv6Switch = (IosSwitch) ViewBindings.findChildViewById(root, id);
            if (enableIpv6Switch == null) break missingView;
            id = R.id.enable_ipv6_title;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.enable_local_proxy_description;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.enable_local_proxy_layout;
            ConstraintLayout enableLocalProxyLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (enableLocalProxyLayout == null) break missingView;
            id = R.id.enable_local_proxy_switch;
            IosSwitch enableLocalProxySwitch = (IosSwitch) ViewBindings.findChildViewById(root, id);
            if (enableLocalProxySwitch == null) break missingView;
            id = R.id.enable_local_proxy_title;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.enable_socks5_description;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.enable_socks5_layout;
            ConstraintLayout enableSocks5Layout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (enableSocks5Layout == null) break missingView;
            id = R.id.enable_socks5_switch;
            IosSwitch enableSocks5Switch = (IosSwitch) ViewBindings.findChildViewById(root, id);
            if (enableSocks5Switch == null) break missingView;
            id = R.id.enable_socks5_title;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.layout_show_logs;
            LinearLayout layoutShowLogs = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (layoutShowLogs == null) break missingView;
            id = R.id.lin_allow_lan;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.linTunnelMode;
            LinearLayout linTunnelMode = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (linTunnelMode == null) break missingView;
            id = R.id.linTunnelModeText;
            TextView linTunnelModeText = (TextView) ViewBindings.findChildViewById(root, id);
            if (linTunnelModeText == null) break missingView;
            id = R.id.linXudpProxyOption;
            LinearLayout linXudpProxyOption = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (linXudpProxyOption == null) break missingView;
            // The root is cast directly; a layout whose root is not a LinearLayout fails here with
            // ClassCastException instead of the missing-view error.
            LinearLayout rootLayout = (LinearLayout) root;
            id = R.id.mux_description;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.mux_setting_layout;
            ConstraintLayout muxSettingLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (muxSettingLayout == null) break missingView;
            id = R.id.mux_setting_swicth;
            IosSwitch muxSettingSwicth = (IosSwitch) ViewBindings.findChildViewById(root, id);
            if (muxSettingSwicth == null) break missingView;
            id = R.id.mux_setting_title;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.muxSettingsHiddenLayout;
            LinearLayout muxSettingsHiddenLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (muxSettingsHiddenLayout == null) break missingView;
            id = R.id.per_app_proxy_description;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.per_app_proxy_layout;
            ConstraintLayout perAppProxyLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (perAppProxyLayout == null) break missingView;
            id = R.id.per_app_proxy_swicth;
            IosSwitch perAppProxySwicth = (IosSwitch) ViewBindings.findChildViewById(root, id);
            if (perAppProxySwicth == null) break missingView;
            id = R.id.per_app_proxy_title;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.prefer_ipv6_description;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.prefer_ipv6_layout;
            ConstraintLayout preferIpv6Layout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (preferIpv6Layout == null) break missingView;
            id = R.id.prefer_ipv6_switch;
            IosSwitch preferIpv6Switch = (IosSwitch) ViewBindings.findChildViewById(root, id);
            if (preferIpv6Switch == null) break missingView;
            id = R.id.prefer_ipv6_title;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.setting;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.show_logs;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.toolbar;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.tunnel_mode_title;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.txtXudpProxyOption;
            TextView txtXudpProxyOption = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtXudpProxyOption == null) break missingView;
            id = R.id.use_xray_tun_description;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.use_xray_tun_layout;
            ConstraintLayout useXrayTunLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (useXrayTunLayout == null) break missingView;
            id = R.id.use_xray_tun_switch;
            IosSwitch useXrayTunSwitch = (IosSwitch) ViewBindings.findChildViewById(root, id);
            if (useXrayTunSwitch == null) break missingView;
            id = R.id.use_xray_tun_title;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;
            id = R.id.vpn_mode_description;
            TextView vpnModeDescription = (TextView) ViewBindings.findChildViewById(root, id);
            if (vpnModeDescription == null) break missingView;
            id = R.id.vpn_mode_layout;
            if (ViewBindings.findChildViewById(root, id) == null) break missingView;

            // Reached only when every lookup above returned a view; the constructor receives the
            // views in this fixed argument order.
            return new ActivityTunnelSettingsBinding(rootLayout, allowInsequreLayout, allowInsequreSwitch,
                    allowLocalSharingLayout, allowLocalSharingSwitch, back, edtAllowConnectionFromLanHttpPort,
                    edtAllowConnectionFromLanSocks5, edtMux, edtMuxTCP, enableIpv6Layout, enableIpv6Switch,
                    enableLocalProxyLayout, enableLocalProxySwitch, enableSocks5Layout, enableSocks5Switch,
                    layoutShowLogs, linTunnelMode, linTunnelModeText, linXudpProxyOption, muxSettingLayout,
                    muxSettingSwicth, muxSettingsHiddenLayout, perAppProxyLayout, perAppProxySwicth,
                    preferIpv6Layout, preferIpv6Switch, txtXudpProxyOption, useXrayTunLayout, useXrayTunSwitch,
                    vpnModeDescription);
        }
        // getResourceName turns the failing id into its full resource name, so the error names
        // the exact view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Reads the stored mode and updates both the mode label and the description's visibility from
     * the same rule.
     */
    public final void updateTunnelMode() {
        String mode = ServerStorage.getRoutingPrefsKv().decodeString("pref_mode");
        // Only a null result or exactly "VPN" counts as VPN; any other stored value, such as
        // "PROXY" or an empty string, is labelled PROXY.
        binding.linTunnelModeText.setText((mode == null || mode.equals("VPN")) ? "VPN" : "PROXY");

        // The VPN mode description is only shown in proxy mode
        String currentMode = ServerStorage.getRoutingPrefsKv().decodeString("pref_mode");
        // Same test as the label above, so the description's visibility always agrees with the
        // label text. For example, a stored "PROXY" shows the label PROXY and makes the
        // description VISIBLE.
        boolean isVpn = (currentMode == null || currentMode.equals("VPN"));
        if (isVpn) {
            binding.vpnModeDescription.setVisibility(View.GONE);
        } else {
            binding.vpnModeDescription.setVisibility(View.VISIBLE);
        }
    }
}
