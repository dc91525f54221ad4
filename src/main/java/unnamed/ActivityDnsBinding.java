package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import dev.pribevia.v2box.R;
import dev.pribevia.v2box.util.IosSwitch;

/** Views of fragment_dns_setting that DNSActivity binds. */
public final class ActivityDnsBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final IosSwitch localDnsSwitch;
    public final TextView remoteDnsLabel;
    public final IosSwitch fakeDnsSwitch;
    public final TextView vpnDnsLabel;
    public final EditText vpnDnsField;

    private ActivityDnsBinding(View view) {
        root = (ConstraintLayout) view;
        backButton = find(view, R.id.back);
        localDnsSwitch = find(view, R.id.enable_local_dns_switch);
        remoteDnsLabel = find(view, R.id.enable_fake_dns_title);
        fakeDnsSwitch = find(view, R.id.enable_fake_dns_switch);
        vpnDnsLabel = find(view, R.id.vpn_dns_title);
        vpnDnsField = find(view, R.id.vpn_dns_edittext);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    public static ActivityDnsBinding inflate(LayoutInflater inflater) {
        return new ActivityDnsBinding(inflater.inflate(R.layout.fragment_dns_setting, null, false));
    }
}
