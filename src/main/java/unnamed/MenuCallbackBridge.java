/*
 * Reads the host's currentMenu and presenterCallback and writes its selectedItemId. When
 * presenterCallback is null, both callbacks do their own work but forward nothing.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Forwards menu presenter callbacks to the owner's callback and closes the
 * parent menu's popup when a submenu is closed.
 */
public final class MenuCallbackBridge implements MenuPresenter.Callback {
    public final ToolbarMenuHost owner;

    public MenuCallbackBridge(ToolbarMenuHost owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel subMenu) {
        ToolbarMenuHost host = owner;
        // A request to open the host's current menu is ignored. Any other menu is cast to
        // SubMenuModel, so a different menu type fails here.
        if (subMenu != host.currentMenu) {
            // The selected item id is recorded even when no callback is set to receive the open.
            host.selectedItemId = ((SubMenuModel) subMenu).item.itemId;
            MenuPresenter.Callback presenterCallback = host.presenterCallback;
            if (presenterCallback != null) {
                return presenterCallback.onOpenSubMenu(subMenu);
            }
        }
        // False, meaning not handled, covers both the current-menu case and the case with no
        // callback.
        return false;
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // The parent popup is dismissed before the callback hears about the close.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getPopup().dismiss(false);
        }
        MenuPresenter.Callback presenterCallback = owner.presenterCallback;
        if (presenterCallback != null) {
            presenterCallback.onCloseMenu(menu, allMenusAreClosing);
        }
    }
}
