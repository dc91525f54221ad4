package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** The views of one chain slot row (item_chain_server_config). */
public final class ServerConfigItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout configActions;
    public final CardView configDelete;
    public final TextView configDescription;
    public final LinearLayout configItemView;
    public final TextView configPing;
    public final TextView configProgress;
    public final TextView configTitle;
    public final LinearLayout constraintLayout;
    public final LinearLayout linEmptyServer;
    public final TextView tvProtocol;

    public ServerConfigItemBinding(LinearLayout root, LinearLayout configActions, CardView configDelete,
            TextView configDescription, LinearLayout configItemView, TextView configPing, TextView configProgress,
            TextView configTitle, LinearLayout constraintLayout, LinearLayout linEmptyServer, TextView tvProtocol) {
        this.root = root;
        this.configActions = configActions;
        this.configDelete = configDelete;
        this.configDescription = configDescription;
        this.configItemView = configItemView;
        this.configPing = configPing;
        this.configProgress = configProgress;
        this.configTitle = configTitle;
        this.constraintLayout = constraintLayout;
        this.linEmptyServer = linEmptyServer;
        this.tvProtocol = tvProtocol;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
