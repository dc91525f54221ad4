/*
 * Flattens an AppMenu into one list. Each submenu header is followed by its children, and
 * separators set off each submenu group. The constructor runs rebuild() once, which refills the
 * list and three counters; it must be called again after the menu changes, or itemAt() returns
 * stale items.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

public final class MenuItemList {
    public final ArrayList items;
    public final AppMenu menu;
    /**
     * totalCount counts top-level items without a submenu plus all submenu children; headers and
     * separators are not counted. visibleCount counts the visible ones among these.
     * visibleLeafCount counts only visible top-level items without a submenu.
     */
    public int totalCount;
    public int visibleCount;
    public int visibleLeafCount;

    public MenuItemList(AppMenu appMenu) {
        this.totalCount = 0;
        this.visibleCount = 0;
        this.visibleLeafCount = 0;
        this.menu = appMenu;
        this.items = new ArrayList();
        this.rebuild();
    }

    public final MenuItem itemAt(int index) {
        return (MenuItem)this.items.get(index);
    }

    public final void rebuild() {
        ArrayList items = this.items;
        items.clear();
        this.totalCount = 0;
        this.visibleCount = 0;
        this.visibleLeafCount = 0;
        for (int index = 0; index < this.menu.menuItems.size(); ++index) {
            MenuItem item = this.menu.getItem(index);
            if (item.hasSubMenu()) {
                // A separator goes before a visible submenu header only when the list is non-empty
                // and does not already end in one. This prevents a leading separator or two
                // separators in a row.
                if (!items.isEmpty() && !(items.get(items.size() - 1) instanceof MenuSeparator) && item.isVisible()) {
                    items.add(new MenuSeparator());
                }
                items.add(item);
                Menu subMenu = item.getSubMenu();
                for (int i2 = 0; i2 < subMenu.size(); ++i2) {
                    MenuItem menuItem = subMenu.getItem(i2);
                    // A hidden header hides its children through setVisible(false). The change
                    // stays on the MenuItem after rebuild ends.
                    if (!item.isVisible()) {
                        menuItem.setVisible(false);
                    }
                    items.add(menuItem);
                    ++this.totalCount;
                    if (!menuItem.isVisible()) continue;
                    ++this.visibleCount;
                }
                // Every submenu group ends with a separator.
                items.add(new MenuSeparator());
                continue;
            }
            items.add(item);
            ++this.totalCount;
            if (!item.isVisible()) continue;
            ++this.visibleCount;
            ++this.visibleLeafCount;
        }
        // A trailing separator is dropped. For example, menu [A, S{x, y}] builds A, sep, S, x, y,
        // sep and ends as A, sep, S, x, y. With all items visible, totalCount is 3 and
        // visibleLeafCount is 1.
        if (!items.isEmpty() && items.get(items.size() - 1) instanceof MenuSeparator) {
            items.remove(items.size() - 1);
        }
    }
}
