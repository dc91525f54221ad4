package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dev.pribevia.v2box.dto.entities.ServersCache;

/**
 * One chain slot: an empty slot asks for a server (the adapter's onServerSelected with the slot),
 * a filled one shows the server and removes it from the slot by its delete button (onServerAction
 * with the slot and no server).
 */
public final class ServerViewHolder extends RecyclerView.ViewHolder {
    public final ServerConfigAdapter adapter;
    public final ServerConfigItemBinding binding;

    public ServerViewHolder(ServerConfigAdapter adapter, ServerConfigItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public final void bind(ServersCache item, int slot) {
        boolean empty = item == null;
        binding.linEmptyServer.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.configItemView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.getRoot().setOnClickListener(v -> adapter.onServerSelected.invoke(slot));
        if (empty) {
            return;
        }
        binding.configTitle.setText(item.getProfile().getRemarks());
        binding.configDescription.setText(item.getProfile().getDescription());
        binding.tvProtocol.setText(item.getProfile().getConfigType().name());
        binding.configDelete.setOnClickListener(v -> adapter.onServerAction.invoke(slot, null));
    }
}
