package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dev.pribevia.v2box.util.IosSwitch;

/**
 * The views of activity_tunnel_settings that TunnelSettingsActivity keeps (it looks them up in
 * bindViews) and that TunnelSettingsClickListener reads.
 */
public final class ActivityTunnelSettingsBinding {
    public final LinearLayout root;
    public final ConstraintLayout allowInsequreLayout;
    public final IosSwitch allowInsequreSwitch;
    public final ConstraintLayout allowLocalSharingLayout;
    public final IosSwitch allowLocalSharingSwitch;
    public final ImageView back;
    public final EditText edtAllowConnectionFromLanHttpPort;
    public final EditText edtAllowConnectionFromLanSocks5;
    public final EditText edtMux;
    public final EditText edtMuxTCP;
    public final ConstraintLayout enableIpv6Layout;
    public final IosSwitch enableIpv6Switch;
    public final ConstraintLayout enableLocalProxyLayout;
    public final IosSwitch enableLocalProxySwitch;
    public final ConstraintLayout enableSocks5Layout;
    public final IosSwitch enableSocks5Switch;
    public final LinearLayout layoutShowLogs;
    public final LinearLayout linTunnelMode;
    public final TextView linTunnelModeText;
    public final LinearLayout linXudpProxyOption;
    public final ConstraintLayout muxSettingLayout;
    public final IosSwitch muxSettingSwicth;
    public final LinearLayout muxSettingsHiddenLayout;
    public final ConstraintLayout perAppProxyLayout;
    public final IosSwitch perAppProxySwicth;
    public final ConstraintLayout preferIpv6Layout;
    public final IosSwitch preferIpv6Switch;
    public final TextView txtXudpProxyOption;
    public final ConstraintLayout useXrayTunLayout;
    public final IosSwitch useXrayTunSwitch;
    public final TextView vpnModeDescription;

    public ActivityTunnelSettingsBinding(LinearLayout root,
            ConstraintLayout allowInsequreLayout,
            IosSwitch allowInsequreSwitch,
            ConstraintLayout allowLocalSharingLayout,
            IosSwitch allowLocalSharingSwitch,
            ImageView back,
            EditText edtAllowConnectionFromLanHttpPort,
            EditText edtAllowConnectionFromLanSocks5,
            EditText edtMux,
            EditText edtMuxTCP,
            ConstraintLayout enableIpv6Layout,
            IosSwitch enableIpv6Switch,
            ConstraintLayout enableLocalProxyLayout,
            IosSwitch enableLocalProxySwitch,
            ConstraintLayout enableSocks5Layout,
            IosSwitch enableSocks5Switch,
            LinearLayout layoutShowLogs,
            LinearLayout linTunnelMode,
            TextView linTunnelModeText,
            LinearLayout linXudpProxyOption,
            ConstraintLayout muxSettingLayout,
            IosSwitch muxSettingSwicth,
            LinearLayout muxSettingsHiddenLayout,
            ConstraintLayout perAppProxyLayout,
            IosSwitch perAppProxySwicth,
            ConstraintLayout preferIpv6Layout,
            IosSwitch preferIpv6Switch,
            TextView txtXudpProxyOption,
            ConstraintLayout useXrayTunLayout,
            IosSwitch useXrayTunSwitch,
            TextView vpnModeDescription) {
        this.root = root;
        this.allowInsequreLayout = allowInsequreLayout;
        this.allowInsequreSwitch = allowInsequreSwitch;
        this.allowLocalSharingLayout = allowLocalSharingLayout;
        this.allowLocalSharingSwitch = allowLocalSharingSwitch;
        this.back = back;
        this.edtAllowConnectionFromLanHttpPort = edtAllowConnectionFromLanHttpPort;
        this.edtAllowConnectionFromLanSocks5 = edtAllowConnectionFromLanSocks5;
        this.edtMux = edtMux;
        this.edtMuxTCP = edtMuxTCP;
        this.enableIpv6Layout = enableIpv6Layout;
        this.enableIpv6Switch = enableIpv6Switch;
        this.enableLocalProxyLayout = enableLocalProxyLayout;
        this.enableLocalProxySwitch = enableLocalProxySwitch;
        this.enableSocks5Layout = enableSocks5Layout;
        this.enableSocks5Switch = enableSocks5Switch;
        this.layoutShowLogs = layoutShowLogs;
        this.linTunnelMode = linTunnelMode;
        this.linTunnelModeText = linTunnelModeText;
        this.linXudpProxyOption = linXudpProxyOption;
        this.muxSettingLayout = muxSettingLayout;
        this.muxSettingSwicth = muxSettingSwicth;
        this.muxSettingsHiddenLayout = muxSettingsHiddenLayout;
        this.perAppProxyLayout = perAppProxyLayout;
        this.perAppProxySwicth = perAppProxySwicth;
        this.preferIpv6Layout = preferIpv6Layout;
        this.preferIpv6Switch = preferIpv6Switch;
        this.txtXudpProxyOption = txtXudpProxyOption;
        this.useXrayTunLayout = useXrayTunLayout;
        this.useXrayTunSwitch = useXrayTunSwitch;
        this.vpnModeDescription = vpnModeDescription;
    }
}
