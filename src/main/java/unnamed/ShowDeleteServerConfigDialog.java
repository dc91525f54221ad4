/*
 * Dialog action that carries one ConfigKey2 item and behaves as a value: two actions are equal
 * exactly when their items are equal, and the hash follows the item.
 */
package unnamed;

public final class ShowDeleteServerConfigDialog extends DialogAction
{
    public final ConfigKey2 item;

    public ShowDeleteServerConfigDialog(ConfigKey2 item)
    {
        this.item = item;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof ShowDeleteServerConfigDialog))
        {
            return false;
        }
        ShowDeleteServerConfigDialog showDeleteServerConfigDialog = (ShowDeleteServerConfigDialog) other;
        if (Intrinsics.areEqual((Object) this.item, (Object) showDeleteServerConfigDialog.item))
        {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Reads the item's hash directly, so it needs a non-null item; equals compares through
        // Intrinsics.areEqual.
        return this.item.hashCode();
    }

    @Override
    public final String toString()
    {
        return "ShowDeleteServerConfigDialog(item=" + this.item + ")";
    }
}
