package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of a group header in the Configs list. */
public final class GroupHolder extends RecyclerView.ViewHolder {
    public final ServerGroupAdapter adapter;
    public final ServerGroupBinding binding;

    public GroupHolder(ServerGroupAdapter adapter, ServerGroupBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
