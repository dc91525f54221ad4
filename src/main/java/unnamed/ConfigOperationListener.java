package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.ServersCache;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import java.util.ArrayList;

/**
 * The buttons of one server row: 0 delete (asks first), 1 share (menu_config_share: copy the link,
 * QR code, lock and share), 2 shows the
 * lock message of a locked server, 3 edit (the editor of the server's kind).
 */
public final class ConfigOperationListener implements View.OnClickListener {
    public final ServerGroupAdapter adapter;
    public final CacheEntry item;
    public final int kind;

    public ConfigOperationListener(ServerGroupAdapter adapter, CacheEntry item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ConfigsFragment fragment = adapter.actions.fragment;
        Context context = view.getContext();
        switch (kind) {
            case 0:
                fragment.getSubscriptionViewModel().sendAction(new DeleteConfigAction(item));
                return;
            case 1: {
                PopupMenu popup = new PopupMenu(context, view);
                new MenuInflater(context).inflate(R.menu.menu_config_share, popup.getMenu());
                // The QR code and lock-and-share items open their dialogs.
                ConfigShareMenuCallback share = new ConfigShareMenuCallback(fragment, new ServersCache(item.guid, item.profile));
                popup.setOnMenuItemClickListener(menuItem -> {
                    if (menuItem.getItemId() != R.id.share_clipboard) {
                        return share.onMenuItemClick(menuItem);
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
                });
                popup.show();
                return;
            }
            case 2:
                new AlertDialog.Builder(context)
                        .setTitle(item.profile.getRemarks())
                        .setMessage(item.profile.getLockMessage())
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
            default: {
                ConfigType type = item.profile.getConfigType();
                String screen = type == ConfigType.CUSTOM ? "ServerCustomConfigActivity"
                        : type == ConfigType.CHAIN ? "chain.ChainServerActivity" : "ServerActivity";
                Intent intent = new Intent()
                        .setClassName(context, "dev.pribevia.v2box.ui." + screen)
                        .putExtra("guid", item.guid)
                        .putExtra("isRunning", Boolean.TRUE.equals(fragment.getConfigViewModel().runningState().getValue()))
                        .putExtra("createConfigType", type.value)
                        .putExtra("subscriptionId", item.profile.getSubscriptionId());
                fragment.startActivity(intent);
            }
        }
    }
}
