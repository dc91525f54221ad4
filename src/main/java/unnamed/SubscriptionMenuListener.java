package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.SubscriptionItem;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import java.util.ArrayList;

/**
 * Item clicks of a group's menu (menu_configitems), kind 5: edit or pin the subscription, open its
 * support or web page, or copy the group's links (custom and HTTP servers left out). The kind is
 * not stored.
 */
public final class SubscriptionMenuListener implements MenuBuilder.Callback {
    public final ServerGroupAdapter adapter;
    public final CacheGroup group;
    public final GroupHolder holder;

    public SubscriptionMenuListener(ServerGroupAdapter adapter, CacheGroup group, GroupHolder holder, int kind) {
        this.adapter = adapter;
        this.group = group;
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        ConfigsFragment fragment = adapter.actions.fragment;
        Context context = holder.binding.root.getContext();
        int id = menuItem.getItemId();
        if (id == R.id.edit_subscription) {
            fragment.showSubscriptionDialog(group.subscriptionId);
        } else if (id == R.id.pin_subscription) {
            SubscriptionItem subscription = AppSettings.getSubscription(group.subscriptionId);
            subscription.setPinned(!subscription.isPinned());
            AppSettings.saveSubscription(group.subscriptionId, subscription);
            ServerListViewModel.reloadConfigs$default(fragment.getSubscriptionViewModel(), null, false, null, 31);
        } else if (id == R.id.open_support_url) {
            ServerGroupAdapter.openUrl(adapter, context, group.supportUrl);
        } else if (id == R.id.open_web_page_url) {
            ServerGroupAdapter.openUrl(adapter, context, group.webPageUrl);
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
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
