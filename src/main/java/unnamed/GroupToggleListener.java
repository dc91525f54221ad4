package unnamed;

import android.view.View;

import dev.pribevia.v2box.dto.entities.SubscriptionItem;

/**
 * Expands or collapses a group of the Configs list (0 from its header, 1 from its arrow); the
 * state is stored, for the local group in the settings and for a subscription on the subscription.
 */
public final class GroupToggleListener implements View.OnClickListener {
    public final GroupHolder holder;
    public final CacheGroup group;
    public final int kind;

    public GroupToggleListener(GroupHolder holder, CacheGroup group, int kind) {
        this.holder = holder;
        this.group = group;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (group.subscriptionId.isEmpty()) {
            AppSettings.getSettings().putBoolean("pref_is_local_group_expanded", !group.expanded);
        } else {
            SubscriptionItem subscription = AppSettings.getSubscription(group.subscriptionId);
            if (subscription == null) {
                return;
            }
            subscription.setExpanded(!group.expanded);
            AppSettings.saveSubscription(group.subscriptionId, subscription);
        }
        ServerListViewModel.reloadConfigs$default(holder.adapter.actions.fragment.getSubscriptionViewModel(), null, false, null, 31);
    }
}
