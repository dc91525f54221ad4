package unnamed;

import android.app.Dialog;
import android.view.View;

import dev.pribevia.v2box.ui.configs.ConfigsFragment;

/**
 * The confirm button of the Configs screen's delete dialog: kind 1 deletes the given server, kind 2
 * removes every server the list marks invalid. Either way the dialog closes.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final ConfigsFragment fragment;
    public final int kind;
    public final CacheEntry item;

    public ConfirmClickListener(ConfigsFragment fragment, int kind, CacheEntry item) {
        this.fragment = fragment;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ServerStorage.removeProfile(item.guid);
            ServerListViewModel.reloadConfigs$default(fragment.getSubscriptionViewModel(), null, false, null, 31);
        } else {
            fragment.getSubscriptionViewModel().removeInvalidConfigs();
        }
        Dialog dialog = fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
