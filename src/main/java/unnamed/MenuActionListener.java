package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.ServersCache;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import java.util.ArrayList;

/**
 * Item clicks of a server row's share menu (menu_config_share), kind 7: the link to the clipboard;
 * the QR code and lock-and-share items open their dialogs. Kind 7 is the only one;
 * neither it nor the boolean is stored.
 */
public final class MenuActionListener implements MenuBuilder.Callback {
    public final ServerGroupAdapter adapter;
    public final CacheEntry item;

    public MenuActionListener(int kind, ServerGroupAdapter adapter, CacheEntry item, boolean unused) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        ConfigsFragment fragment = adapter.actions.fragment;
        Context context = fragment.requireContext();
        if (menuItem.getItemId() != R.id.share_clipboard) {
            return new ConfigShareMenuCallback(fragment, new ServersCache(item.guid, item.profile)).onMenuItemClick(menuItem);
        }
        ArrayList<String> guids = new ArrayList<>();
        guids.add(item.guid);
        String link = ProfileImporter.exportProfiles(guids);
        // Locked servers are never exported, so they give no link.
        if (link.isEmpty()) {
            CommonUtils.showErrorToast(context, R.string.toast_failure);
        } else {
            NetworkUtils.copyToClipboard(context, link);
            CommonUtils.showSuccessToast(context, R.string.toast_success);
        }
        return true;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
