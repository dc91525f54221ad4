package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.ui.ServerActivity;

import kotlin.collections.ArraysKt;

/**
 * Two listeners of the server form: the network spinner's (a profile given), which offers the
 * network's header types or modes, shows the network's fields and fills host and path from the
 * stored profile; and a wrapper (a listener given) that runs a spinner's own listener and then the
 * activity's shared one.
 */
public final class SpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ServerActivity activity;
    public final ProfileItem profile;
    public final AdapterView.OnItemSelectedListener wrapped;

    public SpinnerListener(ServerActivity activity, ProfileItem profile) {
        this.activity = activity;
        this.profile = profile;
        this.wrapped = null;
    }

    public SpinnerListener(AdapterView.OnItemSelectedListener wrapped, ServerActivity activity) {
        this.activity = activity;
        this.profile = null;
        this.wrapped = wrapped;
    }

    private static void show(Object view, boolean visible) {
        if (view != null) {
            ((View) view).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (wrapped != null) {
            wrapped.onItemSelected(parent, view, position, id);
            activity.spinnerListener.onItemSelected(parent, view, position, id);
            return;
        }
        String network = activity.getNetworkTypes()[position];
        String[] types = activity.getHeaderTypesFor(network);
        Spinner headerType = activity.getHeaderTypeSpinner();
        if (headerType != null) {
            headerType.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, types));
            headerType.setEnabled(types.length > 1);
            // The stored choice applies only when the profile is of this network
            if (profile != null && network.equals(profile.getNetwork())) {
                String stored = network.equals("grpc") ? profile.getMode()
                        : network.equals("xhttp") ? profile.getXhttpMode() : profile.getHeaderType();
                int index = ArraysKt.indexOf(types, stored);
                headerType.setSelection(index < 0 ? 0 : index);
            }
        }
        TextView title = (TextView) activity.headerTypeTitle.getValue();
        if (title != null) {
            title.setText(network.equals("grpc") || network.equals("xhttp") ? R.string.server_lab_mode_type : R.string.server_lab_head_type);
        }
        if (profile != null && network.equals(profile.getNetwork())) {
            EditText host = (EditText) activity.hostInput.getValue();
            if (host != null) {
                String value = network.equals("grpc") ? profile.getAuthority() : profile.getHost();
                host.setText(value == null ? "" : value);
            }
            EditText path = (EditText) activity.pathInput.getValue();
            if (path != null) {
                String value = network.equals("kcp") ? profile.getSeed()
                        : network.equals("grpc") ? profile.getServiceName() : profile.getPath();
                path.setText(value == null ? "" : value);
            }
            EditText extra = (EditText) activity.xhttpExtraInput.getValue();
            if (extra != null && network.equals("xhttp")) {
                extra.setText(profile.getXhttpExtra() == null ? "" : profile.getXhttpExtra());
            }
            if (network.equals("kcp")) {
                EditText mtu = (EditText) activity.kcpMtuInput.getValue();
                if (mtu != null && profile.getKcpMtu() != null) {
                    mtu.setText(String.valueOf(profile.getKcpMtu()));
                }
                EditText tti = (EditText) activity.kcpTtiInput.getValue();
                if (tti != null && profile.getKcpTti() != null) {
                    tti.setText(String.valueOf(profile.getKcpTti()));
                }
            }
        }
        show(activity.kcpContainer.getValue(), network.equals("kcp"));
        show(activity.xhttpExtraContainer.getValue(), network.equals("xhttp"));
        show(activity.browserDialerContainer.getValue(), network.equals("ws") || network.equals("xhttp"));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (wrapped != null) {
            wrapped.onNothingSelected(parent);
        }
    }
}
