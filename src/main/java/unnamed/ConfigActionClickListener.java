/*
 * Handles clicks for server rows, subscription groups, config dialogs and the geo-assets screen.
 * The action is picked by an int fixed at construction, and the three Object slots are read as
 * whatever that action needs. The constructors do not all put their arguments into the slots in
 * the same order, so callers must match the casts that each case in onClick expects. Depending on
 * the action, a click opens a dialog or a popup menu anchored on a row view, copies text to the
 * clipboard with a toast, starts an editor activity, or saves a preference and starts a download.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.ServerActivity;
import dev.pribevia.v2box.ui.ServerCustomConfigActivity;
import dev.pribevia.v2box.ui.UserAssetActivity;
import dev.pribevia.v2box.ui.chain.ChainServerActivity;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;
import dev.pribevia.v2box.util.IosSwitch;

import java.util.ArrayList;

import kotlin.Lazy;

/**
 * One listener for several click actions chosen by kind: 0 to 7 and 9 (a server's editor), with
 * any other value taking the geo-sources action. The three Object fields are cast differently per
 * kind, so a wrong argument type only fails with ClassCastException at click time.
 */
public final class ConfigActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. It is fixed per instance, so one listener always performs the
     * same action.
     */
    public final int kind;
    /**
     * Read as a CacheEntry for kinds 0, 1, 3 and 9, a CacheGroup for 2 and 4, a ConfigsFragment
     * for 5, a BottomSheetDialog for 6, an ImageView for 7, and a Dialog in the default branch.
     */
    public final Object otherView;
    /**
     * Read as a ConfigHolder for kinds 0 and 1, a GroupHolder for 2, ConfigDialogViews for 3, a
     * ConfigsFragment for 4 and 6, a CacheGroup for 5, a TextView for 7, and a UserAssetActivity
     * in the default branch; kind 9 ignores it.
     */
    public final Object topSwitch1;
    /**
     * Read as a String for kinds 0, 6 and the default branch, a ServerGroupAdapter for 1, 2 and 9,
     * a ConfigsFragment for 3, an IosSwitch for 4, a BottomSheetDialog for 5, and a ServerActivity
     * for 7.
     */
    public final Object topSwitch2;

    /**
     * The boolean is not stored; this form puts the second argument in otherView and the third in
     * topSwitch2.
     */
    public ConfigActionClickListener(Object first, Object second, Object third, int i, boolean marker) {
        this.kind = i;
        this.topSwitch1 = first;
        this.otherView = second;
        this.topSwitch2 = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // Only kind 2 changes this, setting it to true when the group has no web page URL.
        boolean webPageUrlEmpty = false;
        Object otherView = this.otherView;
        Object topSwitch2 = this.topSwitch2;
        Object topSwitch1 = this.topSwitch1;
        switch (i) {
            case 0:
                final ConfigHolder groupViewHolder = (ConfigHolder) topSwitch1;
                final CacheEntry cacheEntry = (CacheEntry) otherView;
                final String note = (String) topSwitch2;
                Context context = groupViewHolder.binding.root.getContext();
                String title = cacheEntry.profile.getRemarks();
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dialog_creator_note);
                Window window = dialog.getWindow();
                // getWindow can return null, hence the checks; the transparent window background
                // leaves the dialog's look to its layout.
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                Window layoutWindow = dialog.getWindow();
                if (layoutWindow != null) {
                    // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans
                    // the full width and its height fits the content.
                    layoutWindow.setLayout(-1, -2);
                }
                TextView titleView = (TextView) dialog.findViewById(R.id.tvTitle);
                TextView noteView = (TextView) dialog.findViewById(R.id.tvNote);
                TextView okButton = (TextView) dialog.findViewById(R.id.btnOk);
                // Each view is null-checked because findViewById returns null when the layout
                // lacks that id.
                if (titleView != null) {
                    titleView.setText(title);
                }
                if (noteView != null) {
                    noteView.setText(note);
                }
                if (okButton != null) {
                    okButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                }
                dialog.show();
                return;
            case 1:
                ConfigHolder shareHolder = (ConfigHolder) topSwitch1;
                ServerGroupAdapter serverGroupAdapter = (ServerGroupAdapter) topSwitch2;
                CacheEntry sharedEntry = (CacheEntry) otherView;
                ServerRowBinding serverRowBinding = shareHolder.binding;
                Context shareContext = serverRowBinding.root.getContext();
                MenuBuilder shareMenu = new MenuBuilder(shareContext);
                new MenuInflater(serverRowBinding.root.getContext()).inflate(R.menu.menu_config_share, shareMenu);
                Context sharePopupContext = serverRowBinding.root.getContext();
                // The share popup is anchored on the row's configShare view, and forcing icons
                // makes them appear beside the menu items.
                MenuPopupHelper sharePopup = new MenuPopupHelper(sharePopupContext, shareMenu, serverRowBinding.configShare);
                sharePopup.setForceShowIcon(true);
                // A chosen item goes to a MenuActionListener of kind 7 that holds the adapter and
                // this entry.
                shareMenu.setCallback(new MenuActionListener(7, serverGroupAdapter, sharedEntry, false));
                sharePopup.show();
                return;
            case 2:
                final GroupHolder subscriptionViewHolder = (GroupHolder) topSwitch1;
                final CacheGroup cacheGroup = (CacheGroup) otherView;
                final ServerGroupAdapter groupAdapter = (ServerGroupAdapter) topSwitch2;
                ServerGroupBinding configItemBinding = subscriptionViewHolder.binding;
                Context menuContext = configItemBinding.root.getContext();
                MenuBuilder itemsMenu = new MenuBuilder(menuContext);
                new MenuInflater(configItemBinding.root.getContext()).inflate(R.menu.menu_configitems, itemsMenu);
                Context popupContext = configItemBinding.root.getContext();
                MenuPopupHelper itemsPopup = new MenuPopupHelper(popupContext, itemsMenu, configItemBinding.icInfo);
                itemsPopup.setForceShowIcon(true);
                final MenuItem editItem = itemsMenu.findItem(R.id.edit_subscription);
                MenuItem exportQrItem = itemsMenu.findItem(R.id.export_as_qr);
                MenuItem pinItem = itemsMenu.findItem(R.id.pin_subscription);
                boolean pinned = cacheGroup.pinned;
                String link = cacheGroup.link;
                boolean locked = cacheGroup.locked;
                // Item visibility follows the group's state. A pinned group shows "Unpin", and a
                // locked group hides QR export. Pin and edit appear only when the link is
                // non-empty, and the support and web page items appear only for non-empty URLs.
                // The link must be non-null here, unlike the two URLs, which are null-checked.
                if (pinned) {
                    pinItem.setTitle("Unpin");
                }
                exportQrItem.setVisible(!locked);
                pinItem.setVisible(link.length() > 0);
                editItem.setVisible(link.length() > 0);
                MenuItem supportUrlItem = itemsMenu.findItem(R.id.open_support_url);
                String supportUrl = cacheGroup.supportUrl;
                supportUrlItem.setVisible(supportUrl != null && supportUrl.length() != 0);
                MenuItem webPageUrlItem = itemsMenu.findItem(R.id.open_web_page_url);
                String webPageUrl = cacheGroup.webPageUrl;
                if (webPageUrl == null || webPageUrl.length() == 0) {
                    webPageUrlEmpty = true;
                }
                webPageUrlItem.setVisible(!webPageUrlEmpty);
                // A locked group keeps the web page item visible but disabled.
                webPageUrlItem.setEnabled(!locked);
                // Item clicks go to a SubscriptionMenuListener that is given the adapter, the
                // group, the holder and 5.
                itemsMenu.setCallback(new SubscriptionMenuListener(groupAdapter, cacheGroup, subscriptionViewHolder, 5));
                itemsPopup.show();
                return;
            case 3:
                final ConfigDialogViews exportHolder = (ConfigDialogViews) topSwitch1;
                final CacheEntry exportEntry = (CacheEntry) otherView;
                final ConfigsFragment configsFragment = (ConfigsFragment) topSwitch2;
                // Builds a locked link from the typed device id and the entry's guid. The "\\n"
                // literal is the two characters backslash and n, so replace strips that text
                // rather than real line breaks.
                String lockedLink = ProfileImporter.makeLockedLink(exportHolder.deviceIdEdit.getText().toString(), exportEntry.guid);
                String replaceText = lockedLink != null ? lockedLink.replace("\\n", "") : null;
                Context requireContext = configsFragment.requireContext();
                // A null link becomes empty text, so copyText always receives a string.
                if (replaceText == null) {
                    replaceText = "";
                }
                ContentUtils.copyText(requireContext, replaceText);
                // The toast appears only up to API 32 (Android 12L); from API 33 the system shows
                // its own clipboard confirmation.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    Context toastContext = configsFragment.requireContext();
                    CoroutineHelpers.showToast(toastContext, R.string.toast_success);
                    return;
                }
                return;
            case 4:
                ConfigsFragment rabbitFragment = (ConfigsFragment) topSwitch1;
                final CacheGroup rabbitGroup = (CacheGroup) otherView;
                final IosSwitch iosSwitch = (IosSwitch) topSwitch2;
                // After the editor opens, the switch is stored inverted: a checked switch saves
                // false, and an unchecked or missing switch saves true.
                ConfigsFragment.openConfigEditor(rabbitFragment, rabbitGroup);
                final Lazy lazyBinding = ServerStorage.routingPrefsKv;
                ServerStorage.getRoutingPrefsKv().putBoolean("show_rabbit_mode_dialog", !(iosSwitch != null ? iosSwitch.isChecked() : false));
                // The fragment's dialog field may be unset; when it is set, the dialog is closed
                // after the preference is saved.
                Dialog rabbitDialog = rabbitFragment.dialog;
                if (rabbitDialog != null) {
                    rabbitDialog.dismiss();
                    return;
                }
                return;
            case 5:
                final CacheGroup exportGroup = (CacheGroup) topSwitch1;
                final ConfigsFragment groupFragment = (ConfigsFragment) otherView;
                final BottomSheetDialog actionDialog = (BottomSheetDialog) topSwitch2;
                ArrayList links = new ArrayList();
                ArrayList shareableEntries = new ArrayList();
                // Custom and HTTP profiles are left out of the exported group
                for (Object entry : (Iterable) exportGroup.items) {
                    ConfigType configType = ((CacheEntry) entry).profile.getConfigType();
                    if (configType != ConfigType.CUSTOM && configType != ConfigType.HTTP) {
                        shareableEntries.add(entry);
                    }
                }
                // The guids of the kept entries, in group order, are joined by exportProfiles into
                // one clipboard text.
                for (CacheEntry shareableEntry : (ArrayList<CacheEntry>) shareableEntries) {
                    links.add(shareableEntry.guid);
                }
                String shareLinks = ProfileImporter.exportProfiles(links);
                Object systemService = groupFragment.requireContext().getSystemService("clipboard");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("V2BOX Export Group", shareLinks));
                Context exportToastContext = groupFragment.requireContext();
                CoroutineHelpers.showToast(exportToastContext, R.string.toast_export_group_to_clipboard);
                // The bottom sheet closes only after the copy and the toast, so a failure before
                // this point leaves it open.
                actionDialog.dismiss();
                return;
            case 6:
                ConfigsFragment copyFragment = (ConfigsFragment) topSwitch1;
                String copyText = (String) topSwitch2;
                BottomSheetDialog copyDialog = (BottomSheetDialog) otherView;
                Context copyContext = copyFragment.requireContext();
                ContentUtils.copyText(copyContext, copyText);
                Context successContext = copyFragment.requireContext();
                CoroutineHelpers.showToast(successContext, R.string.toast_success);
                // Kind 6 copies the given text as is, confirms with a toast, and closes the sheet.
                copyDialog.dismiss();
                return;
            case 7:
                TextView fileLabel = (TextView) topSwitch1;
                ImageView fileIcon = (ImageView) otherView;
                ServerActivity serverActivity = (ServerActivity) topSwitch2;
                int defaultFlag = ServerActivity.NO_REQUEST;
                // Resets the file chooser's label and icon to their unselected look.
                fileLabel.setText("Tap to Choose File");
                fileIcon.setImageDrawable(serverActivity.getDrawable(R.drawable.ic_file_white_24dp));
                return;
            case 9: {
                // The edit button of a server row: the editor of the server's kind.
                ServerGroupAdapter editAdapter = (ServerGroupAdapter) topSwitch2;
                CacheEntry editEntry = (CacheEntry) otherView;
                // The fragment is reached through the adapter's actions. Its view model's running
                // state becomes isRunning, and a null value counts as false because of
                // Boolean.TRUE.equals.
                ConfigsFragment editFragment = editAdapter.actions.fragment;
                ConfigType type = editEntry.profile.getConfigType();
                // CUSTOM profiles open the custom-config editor, CHAIN profiles the chain editor,
                // and every other type the general server editor.
                Class<?> screen = type == ConfigType.CUSTOM ? ServerCustomConfigActivity.class
                        : type == ConfigType.CHAIN ? ChainServerActivity.class : ServerActivity.class;
                // The editor receives the entry's guid, the running flag, the type's value and the
                // profile's subscription id as extras.
                Intent intent = new Intent(view.getContext(), screen)
                        .putExtra("guid", editEntry.guid)
                        .putExtra("isRunning", Boolean.TRUE.equals(editFragment.getConfigViewModel().runningState().getValue()))
                        .putExtra("createConfigType", type.value)
                        .putExtra("subscriptionId", editEntry.profile.getSubscriptionId());
                editFragment.startActivity(intent);
                return;
            }
            default:
                String sources = (String) topSwitch2;
                UserAssetActivity userAssetActivity = (UserAssetActivity) topSwitch1;
                Dialog customDeriveDialog = (Dialog) otherView;
                // Any exception from saving the preference or updating the summary is dropped, so
                // the dialog still closes and the download still runs.
                try {
                    ServerStorage.getRoutingPrefsKv().putString("pref_geo_files_sources", sources);
                    userAssetActivity.binding.tvGeoFilesSourcesSummary.setText(sources);
                } catch (Exception ignored) {
                }
                customDeriveDialog.dismiss();
                // Then the geo files of the chosen source are downloaded off the main thread.
                userAssetActivity.download(() -> userAssetActivity.downloadGeoFiles(sources).successCount);
                return;
        }
    }

    /**
     * Builds kind 0, the note dialog, with the row holder in topSwitch1, the entry in otherView
     * and the note text in topSwitch2.
     */
    public ConfigActionClickListener(ServerGroupAdapter adapter, ConfigHolder groupViewHolder, CacheEntry cacheEntry, String note) {
        this.kind = 0;
        this.topSwitch1 = groupViewHolder;
        this.otherView = cacheEntry;
        this.topSwitch2 = note;
    }

    /**
     * Unlike the five-argument form, this one puts the second argument in topSwitch2 and the third
     * in otherView.
     */
    public ConfigActionClickListener(Object first, Object second, Object third, int i) {
        this.kind = i;
        this.topSwitch1 = first;
        this.topSwitch2 = second;
        this.otherView = third;
    }

    /**
     * Kind 8 has no case of its own, so these instances reach the default geo-sources branch.
     */
    public ConfigActionClickListener(String str, UserAssetActivity userAssetActivity, Dialog dialog) {
        this.kind = 8;
        this.topSwitch2 = str;
        this.topSwitch1 = userAssetActivity;
        this.otherView = dialog;
    }
}
