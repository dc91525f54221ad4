package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.SubscriptionCache;
import dev.pribevia.v2box.ui.ServerCustomConfigActivity;
import dev.pribevia.v2box.ui.chain.ChainServerActivity;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import java.util.ArrayList;

/**
 * Item clicks of the Configs tab's popups: kind 3 the sort button's menu (menu_sort), kind 4 the
 * add popup (menu_add_config). An item neither menu holds is reported unhandled.
 */
public final class ConfigsMenuCallback implements MenuBuilder.Callback {
    public final int kind;
    public final ConfigsFragment fragment;

    public ConfigsMenuCallback(int kind, ConfigsFragment fragment) {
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
            fragment.startActivity(new Intent(context, ServerCustomConfigActivity.class));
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
            fragment.startActivity(new Intent(context, ChainServerActivity.class).putExtra("createConfigType", ConfigType.CHAIN.value).putExtra("subscriptionId", ""));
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
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(-1, -2);
            ((TextView) dialog.findViewById(R.id.header)).setText(R.string.txt_configFragment_removeInvalidConfigs);
            ((TextView) dialog.findViewById(R.id.description)).setText(R.string.remove_invalid_configs_dialog_description);
            dialog.findViewById(R.id.buttonCancel).setOnClickListener(new ConfigsClickListener(fragment, 1));
            dialog.findViewById(R.id.buttonConfirm).setOnClickListener(new ConfirmClickListener(fragment, 2, null));
            dialog.show();
        } else if (itemId == R.id.sort_and_group) {
            showSortAndGroup(context);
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

    /**
     * The sort and group sheet: the group to show, sorting by delay and automatic subscription
     * updates. Both switches are on while their preference was never written; a change is stored,
     * and for sorting applied to the list at once.
     */
    private void showSortAndGroup(Context context) {
        BottomSheetDialog sheet = new BottomSheetDialog(context);
        fragment.dialog = sheet;
        sheet.setOnShowListener(new DialogShowListener(sheet));
        sheet.setContentView(R.layout.dialog_sort_and_group);
        // Unlike the delete dialog, this sheet fills the screen in both dimensions.
        sheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sheet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ArrayList<GroupItem> groups = new ArrayList<>();
        groups.add(new GroupItem(null, context.getString(R.string.txt_filter_all_groups)));
        groups.add(new GroupItem("", context.getString(R.string.txt_filter_local_group)));
        for (SubscriptionCache cache : AppSettings.getSubscriptions()) {
            groups.add(new GroupItem(cache.getGuid(), cache.getSubscription().getRemarks()));
        }
        String activeId = context.getSharedPreferences("SUBSCRIPTIONS", 0).getString("ACTIVE_ID", null);
        RecyclerView groupsList = sheet.findViewById(R.id.list_groups);
        groupsList.setLayoutManager(new LinearLayoutManager(context));
        groupsList.setAdapter(new GroupsAdapter(activeId, groups, new GroupSelectedCallback(fragment, 2)));
        SharedPreferences settings = context.getSharedPreferences("CONFIGS_SETTINGS", 0);
        Switch sortByPingCheck = sheet.findViewById(R.id.sort_by_ping_check);
        Switch autoUpdateCheck = sheet.findViewById(R.id.auto_update_check);
        sortByPingCheck.setChecked(settings.getBoolean("SORT_BY_PING", true));
        autoUpdateCheck.setChecked(settings.getBoolean("AUTO_UPDATE", true));
        // Each row toggles its switch; the listeners come after setChecked, so loading the stored
        // values fires none of them.
        sheet.findViewById(R.id.sort_by_ping_layout).setOnClickListener(v -> sortByPingCheck.toggle());
        sheet.findViewById(R.id.auto_update_layout).setOnClickListener(v -> autoUpdateCheck.toggle());
        sortByPingCheck.setOnCheckedChangeListener((button, checked) -> {
            settings.edit().putBoolean("SORT_BY_PING", checked).apply();
            ServerListViewModel.reloadConfigs$default(fragment.getSubscriptionViewModel(), null, false, null, 31);
        });
        autoUpdateCheck.setOnCheckedChangeListener((button, checked) -> settings.edit().putBoolean("AUTO_UPDATE", checked).apply());
        sheet.findViewById(R.id.iconClose).setOnClickListener(new ConfigsClickListener(fragment, 3));
        sheet.show();
    }
}
