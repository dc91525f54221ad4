package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;

/**
 * Item clicks of the Configs tab's popups: kind 3 the sort button's menu (menu_sort), kind 4 the
 * add popup (menu_add_config). An item neither menu holds is reported unhandled.
 */
public final class CallbackHolder implements MenuBuilder.Callback {
    public final int kind;
    public final ConfigsFragment fragment;

    public CallbackHolder(int kind, ConfigsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        Context context = fragment.requireContext();
        if (itemId == R.id.importUri) {
            // importFromContext reports the outcome itself and lists what it imported.
            fragment.importFromContext();
        } else if (itemId == R.id.addsub) {
            fragment.showSubscriptionDialog("");
        } else if (itemId == R.id.importJson) {
            // An empty clipboard and any exception both count as handled.
            try {
                String text = NetworkUtils.getClipboardText(context);
                if (TextUtils.isEmpty(text)) {
                    CommonUtils.showErrorToast(context, R.string.toast_none_data_clipboard);
                    return true;
                }
                fragment.importConfigFromString(text);
            } catch (Exception unused) {
                return true;
            }
        } else if (itemId == R.id.importV2box) {
            fragment.activityLauncher.launch(new String[]{"*/*"});
        } else if (itemId == R.id.addVmess) {
            // Each entry passes its profile type's code through the "createConfigType" extra.
            ConfigsFragment.startAddConfig(fragment, ConfigType.VMESS.value);
        } else if (itemId == R.id.addVless) {
            ConfigsFragment.startAddConfig(fragment, ConfigType.VLESS.value);
        } else if (itemId == R.id.addShadowsocks) {
            ConfigsFragment.startAddConfig(fragment, ConfigType.SHADOWSOCKS.value);
        } else if (itemId == R.id.addJson) {
            fragment.startActivity(new Intent().setClassName(context, "dev.pribevia.v2box.ui.ServerCustomConfigActivity"));
        } else if (itemId == R.id.addSocks) {
            ConfigsFragment.startAddConfig(fragment, ConfigType.SOCKS.value);
        } else if (itemId == R.id.addHTTP) {
            ConfigsFragment.startAddConfig(fragment, ConfigType.HTTP.value);
        } else if (itemId == R.id.addTrojan) {
            ConfigsFragment.startAddConfig(fragment, ConfigType.TROJAN.value);
        } else if (itemId == R.id.addSSH) {
            ConfigsFragment.startAddConfig(fragment, ConfigType.SSH.value);
        } else if (itemId == R.id.addWG) {
            ConfigsFragment.startAddConfig(fragment, ConfigType.WIREGUARD.value);
        } else if (itemId == R.id.addHy2) {
            ConfigsFragment.startAddConfig(fragment, ConfigType.HYSTERIA2.value);
        } else if (itemId == R.id.addPingTunnel) {
            ConfigsFragment.startAddConfig(fragment, ConfigType.PING.value);
        } else if (itemId == R.id.addDNSTTConfig) {
            ConfigsFragment.startAddConfig(fragment, ConfigType.DNSTT.value);
        } else if (itemId == R.id.addMasterDnsConfig) {
            ConfigsFragment.startAddConfig(fragment, ConfigType.MASTERDNS.value);
        } else if (itemId == R.id.addChainConfig) {
            fragment.startActivity(new Intent().putExtra("createConfigType", ConfigType.CHAIN.value).putExtra("subscriptionId", "")
                    .setClassName(context, "dev.pribevia.v2box.ui.chain.ChainServerActivity"));
        } else if (itemId == R.id.updateSubscriptions) {
            fragment.updateSubscriptions(null);
            // This toast appears whether or not updateSubscriptions returned true.
            CommonUtils.showInfoToast(context, R.string.title_sub_update);
        } else if (itemId == R.id.remove_invalid_configs) {
            Dialog dialog = new Dialog(context);
            fragment.dialog = dialog;
            dialog.setContentView(R.layout.dialog_delete_serverconfig);
            // Color 0 is fully transparent, so only the layout's own background is drawn; -1 and
            // -2 are MATCH_PARENT width and WRAP_CONTENT height.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setLayout(-1, -2);
            ((TextView) dialog.findViewById(R.id.header)).setText(R.string.txt_configFragment_removeInvalidConfigs);
            ((TextView) dialog.findViewById(R.id.description)).setText(R.string.remove_invalid_configs_dialog_description);
            dialog.findViewById(R.id.buttonCancel).setOnClickListener(new ConfigsClickListener(fragment, 1));
            dialog.findViewById(R.id.buttonConfirm).setOnClickListener(new ConfirmClickListener(fragment, 2, null));
            dialog.show();
        } else if (itemId == R.id.sort_and_group) {
            fragment.getSubscriptionViewModel().loadSubscriptionNames();
        } else if (itemId == R.id.filter_config) {
            new ConfigsClickListener(fragment, 18).onClick(null);
        } else {
            // Returning false leaves unknown item ids to other handlers.
            return false;
        }
        return true;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
