/*
 * Forwards toolbar menu item clicks to the owner's window callback as selections on panel 0 and
 * returns whether they were handled.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuListener
    implements Toolbar.OnMenuItemClickListener {
    public final ToolbarBarHost owner;

    public ToolbarMenuListener(ToolbarBarHost owner) {
        this.owner = owner;
    }

  @Override
  public final boolean onMenuItemClick(MenuItem it) {
    return this.owner.windowCallback.onMenuItemSelected(0, it);
  }
}
