package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** One row of the routing rule list (RoutingRuleAdapter) with its views. */
public final class RoutingRuleViewHolder extends RecyclerView.ViewHolder {
    public final RoutingRuleAdapter.AppComponent binding;

    public RoutingRuleViewHolder(RoutingRuleAdapter.AppComponent binding) {
        super(binding.root);
        this.binding = binding;
    }
}
