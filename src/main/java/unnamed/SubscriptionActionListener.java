package unnamed;

import android.view.View;

import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import java.util.Collections;

/**
 * The buttons of a group header: 0 updates the subscription, 1 tests the delay of the group's
 * servers.
 */
public final class SubscriptionActionListener implements View.OnClickListener {
    public final ServerGroupAdapter adapter;
    public final CacheGroup group;
    public final int kind;

    public SubscriptionActionListener(ServerGroupAdapter adapter, CacheGroup group, int kind) {
        this.adapter = adapter;
        this.group = group;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ConfigsFragment fragment = adapter.actions.fragment;
        switch (kind) {
            case 0:
                fragment.updateSubscriptions(Collections.singleton(group.subscriptionId));
                return;
            case 1:
                ServerListViewModel.updateConfigPings$default(fragment.getSubscriptionViewModel(), group);
                return;
        }
    }
}
