package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The link row between two chain slots (H0 its binding, I0 the adapter). */
public final class DividerViewHolder extends RecyclerView.ViewHolder {
    public final ServerConfigAdapter I0;
    public final ViewBindingHolder H0;

    public DividerViewHolder(ServerConfigAdapter adapter, ViewBindingHolder binding) {
        super(binding.Y);
        this.I0 = adapter;
        this.H0 = binding;
    }
}
