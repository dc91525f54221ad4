package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of one server in the Configs list. config is the server the row shows, set on each
 * bind; tapping the row body selects it.
 */
public final class ConfigHolder extends RecyclerView.ViewHolder {
    public CacheEntry config;
    public final ServerGroupAdapter adapter;
    public final ServerRowBinding binding;

    public ConfigHolder(ServerGroupAdapter adapter, ServerRowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.configBodyLayout.setOnClickListener(v -> {
            if (config != null) {
                adapter.actions.selectServer(config);
            }
        });
    }
}
