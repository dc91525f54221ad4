package unnamed;

import dev.pribevia.v2box.ui.configs.ConfigsFragment;

/**
 * What the rows of the Configs list ask of their screen; kind 2 is the ConfigsFragment, the only
 * screen that hosts the list.
 */
public final class AdapterCallback {
    public final int kind;
    public final ConfigsFragment fragment;

    public AdapterCallback(int kind, ConfigsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /** Stores the server as the selected one; the list is rebuilt when the selection changes. */
    public final void selectServer(CacheEntry item) {
        fragment.getSubscriptionViewModel().setSelectedGuid(item.guid);
    }
}
