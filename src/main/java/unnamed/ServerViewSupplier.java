package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.ServerActivity;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lazily supplies one view, string array, flag or config type of the activity, chosen by index. A
 * given index always yields the same kind of object, so callers can cast the result.
 */
public final class ServerViewSupplier implements Function0 {
    public final int index;
    public final ServerActivity activity;

    public ServerViewSupplier(ServerActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        boolean isCurrent = false;
        ServerActivity activity = this.activity;
        // Indices 0 to 78 are mapped one by one. Any other value, negative ones included, falls to
        // default and returns the path field.
        switch (i) {
            case 0: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (EditText) activity.findViewById(R.id.et_masterdns_config);
            }
            case 1: {
                int initFlag = ServerActivity.NO_REQUEST;
                // String arrays are read from resources anew on every call, not cached here.
                return activity.getResources().getStringArray(R.array.header_type_kcp_and_quic);
            }
            case 2: {
                int initFlag = ServerActivity.NO_REQUEST;
                return activity.getResources().getStringArray(R.array.allowinsecures);
            }
            case 3: {
                int initFlag = ServerActivity.NO_REQUEST;
                return activity.getResources().getStringArray(R.array.streamsecurity_utls);
            }
            case 4: {
                int initFlag = ServerActivity.NO_REQUEST;
                return activity.getResources().getStringArray(R.array.streamsecurity_alpn);
            }
            case 5: {
                int initFlag = ServerActivity.NO_REQUEST;
                return activity.getResources().getStringArray(R.array.xhttp_mode);
            }
            case 6: {
                int initFlag = ServerActivity.NO_REQUEST;
                return activity.getResources().getStringArray(R.array.browser_dialer_mode);
            }
            case 7: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (EditText) activity.findViewById(R.id.et_remarks);
            }
            case 8: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (EditText) activity.findViewById(R.id.et_address);
            }
            case 9: {
                // All three checks must hold. A missing isRunning extra counts as false, and an
                // empty server id never counts as current, even when the selected id is also
                // empty.
                int initFlag = ServerActivity.NO_REQUEST;
                // True when the edited server is the one currently running
                if (activity.getIntent().getBooleanExtra("isRunning", false) && activity.getProfileGuid().length() > 0 && Intrinsics.areEqual(activity.getProfileGuid(), AppPrefs.getSelectedServer())) {
                    isCurrent = true;
                }
                return Boolean.valueOf(isCurrent);
            }
            case 10: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (EditText) activity.findViewById(R.id.et_port);
            }
            case 11: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (EditText) activity.findViewById(R.id.et_id);
            }
            case 12: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (EditText) activity.findViewById(R.id.et_security);
            }
            case 13: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (Spinner) activity.findViewById(R.id.sp_flow);
            }
            case 14: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (Spinner) activity.findViewById(R.id.sp_security);
            }
            case 15: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (Spinner) activity.findViewById(R.id.sp_stream_security);
            }
            case 16: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (Spinner) activity.findViewById(R.id.sp_allow_insecure);
            }
            case 17: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (LinearLayout) activity.findViewById(R.id.lay_allow_insecure);
            }
            case 18: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (EditText) activity.findViewById(R.id.et_sni);
            }
            case 19: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (LinearLayout) activity.findViewById(R.id.lay_sni);
            }
            case 20: {
                int initFlag = ServerActivity.NO_REQUEST;
                // A missing createConfigType extra reads as 1 and is then looked up like any other
                // value.
                int intExtra = activity.getIntent().getIntExtra("createConfigType", 1);
                Iterator<ConfigType> iterator = ConfigType.getEntries().iterator();
                Object match;
                // First config type whose value matches the requested one
                while (true) {
                    // Scanning stops at the first match, so if two entries shared a value the
                    // earlier one wins.
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    Object next = iterator.next();
                    if (((ConfigType) next).value == intExtra) {
                        match = next;
                        break;
                    }
                }
                // When no entry has the requested value, VMESS is returned instead of null, so
                // callers always get a type.
                ConfigType configType = (ConfigType) match;
                if (configType == null) {
                    return ConfigType.VMESS;
                }
                return configType;
            }
            case 21: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (Spinner) activity.findViewById(R.id.sp_stream_fingerprint);
            }
            case 22: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (LinearLayout) activity.findViewById(R.id.lay_stream_fingerprint);
            }
            case 23: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (Spinner) activity.findViewById(R.id.sp_network);
            }
            case 24: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (Spinner) activity.findViewById(R.id.sp_header_type);
            }
            case 25: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (TextView) activity.findViewById(R.id.sp_header_type_title);
            }
            case 26: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (TextView) activity.findViewById(R.id.tv_request_host);
            }
            case 27: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (EditText) activity.findViewById(R.id.et_request_host);
            }
            case 28: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (TextView) activity.findViewById(R.id.tv_path);
            }
            case 29: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (EditText) activity.findViewById(R.id.et_path);
            }
            case 30:
                return activity.getIntent().getStringExtra("subscriptionId");
            case 31:
                return (EditText) activity.findViewById(R.id.et_final_mask);
            case 32:
                return (Spinner) activity.findViewById(R.id.sp_stream_alpn);
            case 33:
                return activity.getResources().getStringArray(R.array.vmess_securitys);
            case 34:
                return activity.getResources().getStringArray(R.array.ss_securitys);
            case 35:
                return (LinearLayout) activity.findViewById(R.id.lay_stream_alpn);
            case 36:
                return (EditText) activity.findViewById(R.id.et_public_key);
            case 37:
                return (EditText) activity.findViewById(R.id.et_preshared_key);
            case 38:
                return (LinearLayout) activity.findViewById(R.id.lay_public_key);
            case 39:
                return (EditText) activity.findViewById(R.id.et_short_id);
            case 40:
                return (LinearLayout) activity.findViewById(R.id.lay_short_id);
            case 41:
                return (EditText) activity.findViewById(R.id.et_spider_x);
            case 42:
                return (LinearLayout) activity.findViewById(R.id.lay_spider_x);
            case 43:
                return (EditText) activity.findViewById(R.id.et_mldsa65_verify);
            case 44:
                return (LinearLayout) activity.findViewById(R.id.lay_mldsa65_verify);
            case 45:
                return (EditText) activity.findViewById(R.id.et_reserved1);
            case 46:
                return (EditText) activity.findViewById(R.id.et_local_address);
            case 47:
                return (TextView) activity.findViewById(R.id.tv_local_address);
            case 48:
                return (EditText) activity.findViewById(R.id.et_remote_dns);
            case 49:
                return (TextView) activity.findViewById(R.id.tv_remote_dns);
            case 50:
                return (EditText) activity.findViewById(R.id.et_local_mtu);
            case 51:
                return (EditText) activity.findViewById(R.id.et_obfs_password);
            case 52:
                return (Spinner) activity.findViewById(R.id.sp_obfs);
            case 53:
                return (LinearLayout) activity.findViewById(R.id.lay_obfs_gecko);
            case 54:
                return (EditText) activity.findViewById(R.id.et_min_packet_size);
            case 55:
                return (EditText) activity.findViewById(R.id.et_max_packet_size);
            case 56:
                return activity.getResources().getStringArray(R.array.hysteria2_obfs);
            case 57:
                return (EditText) activity.findViewById(R.id.et_masque_host);
            case 58:
                return (EditText) activity.findViewById(R.id.et_masque_path);
            case 59:
                return (EditText) activity.findViewById(R.id.et_headers);
            case 60:
                return (Spinner) activity.findViewById(R.id.sp_masque_alpn);
            case 61:
                return activity.getResources().getStringArray(R.array.masque_alpn);
            case 62:
                return (EditText) activity.findViewById(R.id.et_port_hop);
            case 63:
                return (EditText) activity.findViewById(R.id.et_port_hop_interval);
            case 64:
                return (EditText) activity.findViewById(R.id.et_pinsha256);
            case 65:
                return (EditText) activity.findViewById(R.id.et_bandwidth_down);
            case 66:
                return (EditText) activity.findViewById(R.id.et_bandwidth_up);
            case 67:
                return (EditText) activity.findViewById(R.id.et_kcp_mtu);
            case 68:
                return (EditText) activity.findViewById(R.id.et_kcp_tti);
            case 69:
                return (LinearLayout) activity.findViewById(R.id.lay_kcp);
            case 70:
                return (EditText) activity.findViewById(R.id.et_extra);
            case 71:
                return (LinearLayout) activity.findViewById(R.id.lay_extra);
            case 72:
                return (EditText) activity.findViewById(R.id.et_ech_config_list);
            case 73:
                return (TextView) activity.findViewById(R.id.tv_fetch_cert);
            case 74:
                return (LinearLayout) activity.findViewById(R.id.lay_fetch_cert);
            case 75:
                return (EditText) activity.findViewById(R.id.et_masterdns_resolvers);
            case 76:
                return (Spinner) activity.findViewById(R.id.sp_masterdns_method);
            case 77:
                return (Spinner) activity.findViewById(R.id.sp_masterdns_protocol);
            case 78:
                return activity.getResources().getStringArray(R.array.streamsecuritys);
            // Reached by any index outside 0 to 78.
            default: {
                int initFlag = ServerActivity.NO_REQUEST;
                return (EditText) activity.findViewById(R.id.et_path);
            }
        }
    }
}
