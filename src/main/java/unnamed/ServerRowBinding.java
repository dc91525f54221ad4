package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of item_server_config, one server row of the Configs list. */
public final class ServerRowBinding {
    public final LinearLayout root;
    public final ConstraintLayout configBodyLayout;
    public final CardView configDelete;
    public final TextView tvEndpoint;
    public final CardView configEdit;
    public final CardView configLock;
    public final ImageView configLockIcon;
    public final TextView configPing;
    public final TextView configProgressbar;
    public final CardView configShare;
    public final TextView etRemarks;
    public final LinearLayout constraintLayout;
    public final TextView tvProtocol;

    public ServerRowBinding(LinearLayout root, ConstraintLayout configBodyLayout, CardView configDelete,
                                       TextView tvEndpoint, CardView configEdit, CardView configLock,
                                       ImageView configLockIcon, TextView configPing, TextView configProgressbar,
                                       CardView configShare, TextView etRemarks, LinearLayout constraintLayout,
                                       TextView tvProtocol) {
        this.root = root;
        this.configBodyLayout = configBodyLayout;
        this.configDelete = configDelete;
        this.tvEndpoint = tvEndpoint;
        this.configEdit = configEdit;
        this.configLock = configLock;
        this.configLockIcon = configLockIcon;
        this.configPing = configPing;
        this.configProgressbar = configProgressbar;
        this.configShare = configShare;
        this.etRemarks = etRemarks;
        this.constraintLayout = constraintLayout;
        this.tvProtocol = tvProtocol;
    }
}
