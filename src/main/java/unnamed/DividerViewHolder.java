package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The link row between two chain slots. */
public final class DividerViewHolder extends RecyclerView.ViewHolder {
    public final ServerConfigAdapter adapter;
    public final ViewBindingHolder binding;

    public DividerViewHolder(ServerConfigAdapter adapter, ViewBindingHolder binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
