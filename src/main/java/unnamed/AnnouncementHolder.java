package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of a subscription's announcement in the Configs list. */
public final class AnnouncementHolder extends RecyclerView.ViewHolder {
    public final AnnouncementBinding binding;

    public AnnouncementHolder(AnnouncementBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
