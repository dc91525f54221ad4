/*
 * Routes clicks on the configs screen to one of several actions, picked by an id fixed when the
 * listener is built. Each click reads the fragment's state at that moment. Ids 1, 3, 4, 6, 7, 8
 * and any unlisted id dismiss the fragment's current dialog if one is set. The other ids start
 * activities, open the sort popup, ask the host for camera permission, launch the file picker,
 * trigger view-model work or build the filter dialog. The filter dialog (id 18) is stored in the
 * fragment's dialog field, so a later dismissing click closes it. Its OK button writes the chosen
 * group to the SUBSCRIPTIONS preferences and then reloads the list.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.fragment.app.FragmentActivity;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.SubscriptionCache;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;
import dev.pribevia.v2box.ui.purchase.PurchaseActivity;
import dev.pribevia.v2box.ui.settings.speedtest.SpeedTestActivity;

import java.util.ArrayList;
import java.util.Objects;

// One listener class serves several buttons of the configs screen; the action id selects the behaviour.
public final class ConfigsClickListener implements View.OnClickListener {
    /**
     * The branch onClick runs; it is set once in the constructor and never changes.
     */
    public final int action;
    /**
     * Every branch reads this fragment's context, dialog field, binding or view models when the
     * click happens. requireContext and requireActivity throw if the fragment is not attached, so
     * a click after detach fails.
     */
    public final ConfigsFragment fragment;

    /**
     * The action id picks the branch in onClick; any id outside 0 to 18 falls to the default
     * branch, which only dismisses the dialog.
     */
    public ConfigsClickListener(ConfigsFragment configsFragment, int i) {
        this.action = i;
        this.fragment = configsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns on its own, so no case falls through into the next.
        switch (this.action) {
            case 0:
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), PurchaseActivity.class));
                return;
            case 1:
                // Closes whatever dialog the fragment holds right now; when the field is null no
                // dialog is tracked and the click does nothing.
                Dialog dialog = this.fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 2:
                // The sort menu is inflated from R.menu.menu_sort into a MenuBuilder and anchored
                // to the sort button. Forcing icons makes the popup show item icons, which it
                // would otherwise leave out.
                MenuBuilder menu = new MenuBuilder(this.fragment.requireContext());
                new MenuInflater(this.fragment.requireContext()).inflate(R.menu.menu_sort, menu);
                MenuPopupHelper popupHelper = new MenuPopupHelper(this.fragment.requireContext(), menu, this.fragment.getBinding().sortButton);
                popupHelper.setForceShowIcon(true);
                // Item selections go to ConfigsMenuCallback with id 3 and this fragment; the
                // callback is attached before the popup is shown.
                menu.setCallback(new ConfigsMenuCallback(3, this.fragment));
                popupHelper.show();
                return;
            case 3:
                // Same dismiss-if-present behaviour as id 1.
                Dialog dialog2 = this.fragment.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            case 4:
                Dialog dialog3 = this.fragment.dialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
            case 5:
                // Tests the delay of every listed server in the view model's scope.
                ServerListViewModel.syncSubscriptions$default(this.fragment.getSubscriptionViewModel(), true, 0);
                return;
            case 6:
                Dialog dialog4 = this.fragment.dialog;
                if (dialog4 != null) {
                    dialog4.dismiss();
                    return;
                }
                return;
            case 7:
                Dialog dialog5 = this.fragment.dialog;
                if (dialog5 != null) {
                    dialog5.dismiss();
                    return;
                }
                return;
            case 8:
                Dialog dialog6 = this.fragment.dialog;
                if (dialog6 != null) {
                    dialog6.dismiss();
                    return;
                }
                return;
            case 9:
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), SpeedTestActivity.class));
                return;
            case 10:
                // Only a host that can ask for the camera scans; the text read is imported.
                FragmentActivity activity = this.fragment.requireActivity();
                if (activity instanceof PermissionAndFileChooserActivity) {
                    ((PermissionAndFileChooserActivity) activity).requestCameraPermission(new ConfigsFragmentCallback(this.fragment, 2));
                    return;
                }
                return;
            case 11:
                this.fragment.importFromContext();
                return;
            case 12:
                // The view model answers with the groups, which open the sort and group dialog.
                this.fragment.getSubscriptionViewModel().loadSubscriptionNames();
                return;
            case 13:
                this.fragment.showAddOptions();
                return;
            case 14:
                this.fragment.importFromContext();
                return;
            case 15:
                this.fragment.showAddOptions();
                return;
            case 16:
                // An exported config file, chosen with the system picker.
                this.fragment.activityLauncher.launch(new String[]{"*/*"});
                return;
            case 17:
                this.fragment.updateSubscriptions(null);
                return;
            case 18: {
                // The filter: a keyword the remarks, address or protocol must hold, and the group
                // to show (All, the local configs or one subscription).
                Context context = this.fragment.requireContext();
                ServerListViewModel viewModel = this.fragment.getSubscriptionViewModel();
                View filterView = LayoutInflater.from(context).inflate(R.layout.dialog_config_filter, null);
                EditText keyword = filterView.findViewById(R.id.et_keyword);
                Spinner groupSpinner = filterView.findViewById(R.id.sp_subscriptionId);
                keyword.setText(viewModel.keywordFilter);
                // ids and names are parallel lists, so spinner position i selects ids[i]. Position
                // 0 holds null for all groups and position 1 the empty string for local configs.
                // Each later position holds a subscription guid, in the order AppSettings returns
                // the subscriptions.
                ArrayList<String> ids = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                ids.add(null);
                names.add(context.getString(R.string.txt_filter_all_groups));
                ids.add("");
                names.add(context.getString(R.string.txt_filter_local_group));
                for (SubscriptionCache cache : AppSettings.getSubscriptions()) {
                    ids.add(cache.getGuid());
                    names.add(cache.getSubscription().getRemarks());
                }
                groupSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names));
                // Mode 0 is Context.MODE_PRIVATE; the ACTIVE_ID key in this file holds the group
                // last chosen.
                SharedPreferences preferences = context.getSharedPreferences("SUBSCRIPTIONS", 0);
                // A missing key reads as null, and indexOf(null) finds the null at position 0, so
                // All is selected. An id no longer in the list, such as a removed subscription,
                // gives -1, and Math.max turns that into 0 as well.
                groupSpinner.setSelection(Math.max(0, ids.indexOf(preferences.getString("ACTIVE_ID", null))));
                // Keeping the dialog in the fragment's field lets the dismissing actions close it
                // later.
                this.fragment.dialog = new AlertDialog.Builder(context)
                        .setTitle(R.string.title_filter_config)
                        .setView(filterView)
                        .setPositiveButton(android.R.string.ok, (filterDialog, which) -> {
                            // The keyword is trimmed, so input made only of spaces becomes an
                            // empty filter.
                            viewModel.keywordFilter = keyword.getText().toString().trim();
                            String groupId = ids.get(groupSpinner.getSelectedItemPosition());
                            // Preferences are written only when the group changed. Choosing All
                            // removes the key instead of storing null, so the next read returns
                            // the null default and maps back to position 0.
                            if (!Objects.equals(groupId, preferences.getString("ACTIVE_ID", null))) {
                                SharedPreferences.Editor editor = preferences.edit();
                                if (groupId == null) {
                                    editor.remove("ACTIVE_ID");
                                } else {
                                    editor.putString("ACTIVE_ID", groupId);
                                }
                                editor.apply();
                            }
                            // The list is reloaded on every OK press, even when the group is
                            // unchanged, so a new keyword alone still takes effect.
                            ServerListViewModel.reloadConfigs$default(viewModel, null, false, null, 31);
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return;
            }
            default:
                Dialog dialog8 = this.fragment.dialog;
                if (dialog8 != null) {
                    dialog8.dismiss();
                    return;
                }
                return;
        }
    }
}
