package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.MainActivity;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;
import dev.pribevia.v2box.ui.purchase.PurchaseActivity;
import dev.pribevia.v2box.ui.settings.speedtest.SpeedTestActivity;

// One listener class serves several buttons of the configs screen; the action id selects the behaviour.
public final class ConfigsClickListener implements View.OnClickListener {
    public final int action;
    public final ConfigsFragment fragment;

    /**
     * The action id picks the branch in onClick; any id outside 0 to 15 falls to the default
     * branch, which only dismisses the dialog.
     */
    public ConfigsClickListener(ConfigsFragment configsFragment, int i) {
        this.action = i;
        this.fragment = configsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Stays null unless the host activity is a MainActivity, so action 10 does nothing under
        // any other host.
        CallbackActivity callbackActivity = null;
        switch (this.action) {
            case 0:
                // requireContext throws if the fragment is not attached, so these branches assume
                // a click only arrives while the fragment is attached.
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), PurchaseActivity.class));
                return;
            case 1:
                // Actions 1, 3, 4, 6, 7, 8 and the default all dismiss the fragment's current
                // dialog; with no dialog showing, the click is ignored.
                Dialog dialog = this.fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 2:
                PopupMenuModel menu = new PopupMenuModel(this.fragment.requireContext());
                new MenuInflater(this.fragment.requireContext()).inflate(R.menu.menu_sort, menu);
                // The popup is anchored to the sort button, so the binding must still exist when
                // this runs.
                MenuPopupHelper popupHelper = new MenuPopupHelper(this.fragment.requireContext(), menu, this.fragment.getBinding().sortButton);
                popupHelper.setForceShowIcon(true);
                // The callback is attached before show() so a selection made as soon as the menu
                // appears is still handled.
                menu.callback = new CallbackHolder(3, this.fragment);
                popupHelper.show();
                return;
            case 3:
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
                SubscriptionViewModel viewModel = this.fragment.getViewModel();
                // The address is refreshed on the clicking thread before the update coroutine
                // starts in the view model's scope.
                AddressUtils.refreshAddress();
                CoroutineBuilders.launch(WorkSpecMapper.scopeOf(viewModel), BackgroundDispatcher.instance, null, new ViewModelUpdateCoroutine(viewModel, true, null), 2);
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
                BaseActivity activity = this.fragment.getHostActivity();
                if (activity instanceof MainActivity) {
                    callbackActivity = (MainActivity) activity;
                }
                if (callbackActivity != null) {
                    callbackActivity.runCallback(new ConfigsFragmentCallback(this.fragment, 2));
                    return;
                }
                return;
            case 11:
                this.fragment.getViewModel().handleImport(this.fragment.requireContext());
                return;
            case 12:
                SubscriptionViewModel viewModel2 = this.fragment.getViewModel();
                CoroutineBuilders.launch(WorkSpecMapper.scopeOf(viewModel2), null, null, new ActivityCoroutine(viewModel2, null, 2), 3);
                return;
            case 13:
                this.fragment.showAddOptions();
                return;
            case 14:
                ConfigsFragment configsFragment = this.fragment;
                // Same behaviour as action 11; action 15 likewise repeats action 13.
                configsFragment.getViewModel().handleImport(configsFragment.requireContext());
                return;
            case 15:
                this.fragment.showAddOptions();
                return;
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
