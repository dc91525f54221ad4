package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;

/**
 * The buttons of one server row: 0 delete (asks first), 1 share (menu_config_share, whose items
 * MenuActionListener handles: copy the link, QR code, lock and share).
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
                MenuActionListener share = new MenuActionListener(7, adapter, item, false);
                popup.setOnMenuItemClickListener(menuItem -> share.onMenuItemSelected(null, menuItem));
                popup.show();
                return;
            }
        }
    }
}
