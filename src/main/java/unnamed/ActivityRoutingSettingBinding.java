package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_routing_setting that RoutingSettingActivity uses (made by RoutingSettingLoader kind 0). */
public final class ActivityRoutingSettingBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final View changeDomainStrategy;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView textDomainStrategy;

    public ActivityRoutingSettingBinding(ConstraintLayout root, ImageView back, View changeDomainStrategy,
            RecyclerView recyclerView, Toolbar toolbar, TextView textDomainStrategy) {
        this.root = root;
        this.back = back;
        this.changeDomainStrategy = changeDomainStrategy;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.textDomainStrategy = textDomainStrategy;
    }
}
