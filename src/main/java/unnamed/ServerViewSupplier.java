package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.ServerActivity;

import kotlin.jvm.functions.Function0;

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
        // Indices 0 to 28 are mapped one by one. Any other value, negative ones included, falls to
        // default and returns the path field.
        switch (i) {
            case 0: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (EditText) activity.findViewById(R.id.et_masterdns_config);
            }
            case 1: {
                int initFlag = ServerActivity.INIT_FLAG;
                // String arrays are read from resources anew on every call, not cached here.
                return activity.getResources().getStringArray(R.array.header_type_kcp_and_quic);
            }
            case 2: {
                int initFlag = ServerActivity.INIT_FLAG;
                return activity.getResources().getStringArray(R.array.allowinsecures);
            }
            case 3: {
                int initFlag = ServerActivity.INIT_FLAG;
                return activity.getResources().getStringArray(R.array.streamsecurity_utls);
            }
            case 4: {
                int initFlag = ServerActivity.INIT_FLAG;
                return activity.getResources().getStringArray(R.array.streamsecurity_alpn);
            }
            case 5: {
                int initFlag = ServerActivity.INIT_FLAG;
                return activity.getResources().getStringArray(R.array.xhttp_mode);
            }
            case 6: {
                int initFlag = ServerActivity.INIT_FLAG;
                return activity.getResources().getStringArray(R.array.browser_dialer_mode);
            }
            case 7: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (EditText) activity.findViewById(R.id.et_remarks);
            }
            case 8: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (EditText) activity.findViewById(R.id.et_address);
            }
            case 9: {
                // All three checks must hold. A missing isRunning extra counts as false, and an
                // empty server id never counts as current, even when the selected id is also
                // empty.
                int initFlag = ServerActivity.INIT_FLAG;
                // True when the edited server is the one currently running
                if (activity.getIntent().getBooleanExtra("isRunning", false) && activity.getServerId().length() > 0 && EqualityUtils.areEqual(activity.getServerId(), AppPrefs.getSelectedServerId())) {
                    isCurrent = true;
                }
                return Boolean.valueOf(isCurrent);
            }
            case 10: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (EditText) activity.findViewById(R.id.et_port);
            }
            case 11: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (EditText) activity.findViewById(R.id.et_id);
            }
            case 12: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (EditText) activity.findViewById(R.id.et_security);
            }
            case 13: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (Spinner) activity.findViewById(R.id.sp_flow);
            }
            case 14: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (Spinner) activity.findViewById(R.id.sp_security);
            }
            case 15: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (Spinner) activity.findViewById(R.id.sp_stream_security);
            }
            case 16: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (Spinner) activity.findViewById(R.id.sp_allow_insecure);
            }
            case 17: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (LinearLayout) activity.findViewById(R.id.lay_allow_insecure);
            }
            case 18: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (EditText) activity.findViewById(R.id.et_sni);
            }
            case 19: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (LinearLayout) activity.findViewById(R.id.lay_sni);
            }
            case 20: {
                int initFlag = ServerActivity.INIT_FLAG;
                // A missing createConfigType extra reads as 1 and is then looked up like any other
                // value.
                int intExtra = activity.getIntent().getIntExtra("createConfigType", 1);
                ConfigType.Companion.getClass();
                ConfigTypeList entries = ConfigType.ENTRIES;
                entries.getClass();
                EntryIterator iterator = new EntryIterator(0, entries);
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
                int initFlag = ServerActivity.INIT_FLAG;
                return (Spinner) activity.findViewById(R.id.sp_stream_fingerprint);
            }
            case 22: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (LinearLayout) activity.findViewById(R.id.lay_stream_fingerprint);
            }
            case 23: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (Spinner) activity.findViewById(R.id.sp_network);
            }
            case 24: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (Spinner) activity.findViewById(R.id.sp_header_type);
            }
            case 25: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (TextView) activity.findViewById(R.id.sp_header_type_title);
            }
            case 26: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (TextView) activity.findViewById(R.id.tv_request_host);
            }
            case 27: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (EditText) activity.findViewById(R.id.et_request_host);
            }
            case 28: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (TextView) activity.findViewById(R.id.tv_path);
            }
            // Reached by 29 and by any index outside 0 to 28.
            default: {
                int initFlag = ServerActivity.INIT_FLAG;
                return (EditText) activity.findViewById(R.id.et_path);
            }
        }
    }
}
