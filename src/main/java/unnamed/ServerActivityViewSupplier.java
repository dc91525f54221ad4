/*
 * Supplies one item of a ServerActivity's UI on demand. Each instance is fixed to a selector when
 * built, and invoke returns the matching view, string array or intent value. Views come from
 * findViewById and arrays from the activity's resources. Both are looked up again on every call,
 * with nothing cached. The casts only narrow the static type, and because invoke still returns
 * Object, callers must cast again.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.trinnguyen.SegmentView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.ServerActivity;
import dev.pribevia.v2box.util.IosSwitch;

import kotlin.jvm.functions.Function0;

public final class ServerActivityViewSupplier implements Function0<Object> {
    public final int selector;
    public final ServerActivity activity;

    /**
     * The selector is never checked. The activity needs its content view set before invoke asks
     * for views, because findViewById searches that view.
     */
    public ServerActivityViewSupplier(ServerActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 28 each pick one item. Any other value, including a negative one, goes to
        // the default branch.
        switch (this.selector) {
            case 0:
                // findViewById returns null when the id is not in the inflated layout, and the
                // cast passes that null through unchanged.
                return (LinearLayout) this.activity.findViewById(R.id.lay_ech_config_list);
            case 1:
                return (EditText) this.activity.findViewById(R.id.et_pinned_ca256);
            case 2:
                // String arrays are read from the activity's resources rather than from the
                // layout, so they are available even before views exist.
                return this.activity.getResources().getStringArray(R.array.flows);
            case 3:
                return (LinearLayout) this.activity.findViewById(R.id.lay_pinned_ca256);
            case 4:
                return (EditText) this.activity.findViewById(R.id.et_verify_peer_cert_by_name);
            case 5:
                return (LinearLayout) this.activity.findViewById(R.id.lay_verify_peer_cert_by_name);
            case 6:
                return (TextView) this.activity.findViewById(R.id.buttonSave);
            case 7:
                return (ImageView) this.activity.findViewById(R.id.back);
            case 8:
                return (LinearLayout) this.activity.findViewById(R.id.lin_hiding_fragmentation);
            case 9:
                return (IosSwitch) this.activity.findViewById(R.id.switchFragmentVmess);
            case 10:
                return (EditText) this.activity.findViewById(R.id.edtLength);
            case 11:
                // The guid extra may be missing from the launching intent. The fallback keeps this
                // branch from ever returning null.
                String stringExtra = this.activity.getIntent().getStringExtra("guid");
                return stringExtra == null ? "" : stringExtra;
            case 12:
                return (EditText) this.activity.findViewById(R.id.edtInterval);
            case 13:
                return (LinearLayout) this.activity.findViewById(R.id.lin_hiding_sni);
            case 14:
                return this.activity.getResources().getStringArray(R.array.networks);
            case 15:
                return (IosSwitch) this.activity.findViewById(R.id.switchSni);
            case 16:
                return (EditText) this.activity.findViewById(R.id.edtFakeSni);
            case 17:
                return (EditText) this.activity.findViewById(R.id.edtConnectIp);
            case 18:
                return (EditText) this.activity.findViewById(R.id.edtPackets);
            case 19:
                return (EditText) this.activity.findViewById(R.id.et_udp_gw_port);
            case 20:
                return (SegmentView) this.activity.findViewById(R.id.passwordSegment);
            case 21:
                return (LinearLayout) this.activity.findViewById(R.id.layout_browser_dialer);
            case 22:
                return this.activity.getResources().getStringArray(R.array.mode_type_grpc);
            case 23:
                return (Spinner) this.activity.findViewById(R.id.sp_browser_dialer_mode);
            case 24:
                return (SegmentView) this.activity.findViewById(R.id.masterdns_view_segment);
            case 25:
                return (LinearLayout) this.activity.findViewById(R.id.masterdns_fields_view);
            case 26:
                return this.activity.getResources().getStringArray(R.array.header_type_tcp);
            case 27:
                return (LinearLayout) this.activity.findViewById(R.id.masterdns_text_view);
            case 28:
                return (EditText) this.activity.findViewById(R.id.et_masterdns_domain);
            default:
                // Reached by selector 29 and by any value outside 0 to 28, all of which resolve to
                // this same field.
                return (EditText) this.activity.findViewById(R.id.et_masterdns_key);
        }
    }
}
