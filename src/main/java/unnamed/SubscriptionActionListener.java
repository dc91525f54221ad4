package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.SubscriptionItem;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The buttons of a group header: 0 updates the subscription, 1 tests the delay of the group's
 * servers, 2 opens the group's menu (menu_configitems, with the export of its links).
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
            default: {
                Context context = view.getContext();
                PopupMenu popup = new PopupMenu(context, view);
                new MenuInflater(context).inflate(R.menu.menu_configitems, popup.getMenu());
                SubscriptionItem subscription = AppSettings.getSubscription(group.subscriptionId);
                String url = subscription == null ? "" : subscription.getUrl();
                String supportUrl = subscription == null ? null : subscription.getSupportUrl();
                String webPageUrl = subscription == null ? null : subscription.getWebPageUrl();
                // Pin and edit need a subscription with a URL; the links show only when set, and the
                // web page stays disabled while the group is locked.
                if (group.pinned) {
                    popup.getMenu().findItem(R.id.pin_subscription).setTitle(R.string.menu_unpin_subscription);
                }
                popup.getMenu().findItem(R.id.pin_subscription).setVisible(!url.isEmpty());
                popup.getMenu().findItem(R.id.edit_subscription).setVisible(!url.isEmpty());
                popup.getMenu().findItem(R.id.open_support_url).setVisible(supportUrl != null && !supportUrl.isEmpty());
                popup.getMenu().findItem(R.id.open_web_page_url).setVisible(webPageUrl != null && !webPageUrl.isEmpty());
                popup.getMenu().findItem(R.id.open_web_page_url).setEnabled(!group.locked);
                // Locked groups hide the export.
                popup.getMenu().findItem(R.id.export_as_qr).setVisible(!group.locked);
                popup.setOnMenuItemClickListener(menuItem -> {
                    int id = menuItem.getItemId();
                    if (id == R.id.edit_subscription) {
                        fragment.showSubscriptionDialog(group.subscriptionId);
                    } else if (id == R.id.pin_subscription) {
                        subscription.setPinned(!subscription.isPinned());
                        AppSettings.saveSubscription(group.subscriptionId, subscription);
                        ServerListViewModel.reloadConfigs$default(fragment.getSubscriptionViewModel(), null, false, null, 31);
                    } else if (id == R.id.open_support_url) {
                        ServerGroupAdapter.openUrl(adapter, context, supportUrl);
                    } else if (id == R.id.open_web_page_url) {
                        ServerGroupAdapter.openUrl(adapter, context, webPageUrl);
                    } else if (id == R.id.export_as_qr) {
                        // Custom and HTTP profiles are left out; locked servers give no link.
                        ArrayList<String> guids = new ArrayList<>();
                        for (CacheEntry entry : group.items) {
                            ConfigType type = entry.profile.getConfigType();
                            if (type != ConfigType.CUSTOM && type != ConfigType.HTTP) {
                                guids.add(entry.guid);
                            }
                        }
                        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                                .setPrimaryClip(ClipData.newPlainText("V2BOX Export Group", ProfileImporter.exportProfiles(guids)));
                        CoroutineHelpers.showToast(context, R.string.toast_export_group_to_clipboard);
                    } else {
                        return false;
                    }
                    return true;
                });
                popup.show();
            }
        }
    }
}
