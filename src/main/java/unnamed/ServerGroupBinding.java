package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of item_server_group, one group header of the Configs list. */
public final class ServerGroupBinding {
    public final LinearLayout root;
    public final ConstraintLayout constServerProgress;
    public final ImageView icArrow;
    public final ImageView icInfo;
    public final ImageView icPin;
    public final ImageView icPingGroup;
    public final ImageView icRefresh;
    public final LinearLayout linDescription;
    public final CardView parentLayout;
    public final ProgressBar progressBarServer;
    public final ProgressBar progressUpdating;
    public final RelativeLayout relUpdate;
    public final RecyclerView rvConfigs;
    public final TextView tvDescription;
    public final TextView tvTitle;
    public final TextView txtProgressDays;
    public final TextView txtProgressGb;

    public ServerGroupBinding(LinearLayout root, ConstraintLayout constServerProgress, ImageView icArrow,
                              ImageView icInfo, ImageView icPin, ImageView icPingGroup, ImageView icRefresh,
                              LinearLayout linDescription, CardView parentLayout, ProgressBar progressBarServer,
                              ProgressBar progressUpdating, RelativeLayout relUpdate, RecyclerView rvConfigs,
                              TextView tvDescription, TextView tvTitle, TextView txtProgressDays,
                              TextView txtProgressGb) {
        this.root = root;
        this.constServerProgress = constServerProgress;
        this.icArrow = icArrow;
        this.icInfo = icInfo;
        this.icPin = icPin;
        this.icPingGroup = icPingGroup;
        this.icRefresh = icRefresh;
        this.linDescription = linDescription;
        this.parentLayout = parentLayout;
        this.progressBarServer = progressBarServer;
        this.progressUpdating = progressUpdating;
        this.relUpdate = relUpdate;
        this.rvConfigs = rvConfigs;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.txtProgressDays = txtProgressDays;
        this.txtProgressGb = txtProgressGb;
    }
}
