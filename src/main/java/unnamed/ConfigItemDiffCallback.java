package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Compares two row lists of the Configs list (ConfigItem): a row stays the same row when it is the
 * same group, the same server or the same announcement text; its contents are unchanged when the
 * rows are equal.
 */
public final class ConfigItemDiffCallback extends DiffUtil.Callback {
    public final List oldItems;
    public final List newItems;

    /** kind 7 (ConfigItem rows) is the only kind; detectMoves is passed to calculateDiff by the caller. */
    public ConfigItemDiffCallback(int kind, List oldItems, List newItems, boolean detectMoves) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        ConfigItem a = (ConfigItem) oldItems.get(oldPosition);
        ConfigItem b = (ConfigItem) newItems.get(newPosition);
        if (a.parent != null || b.parent != null) {
            return a.parent != null && b.parent != null && a.parent.subscriptionId.equals(b.parent.subscriptionId);
        }
        if (a.child != null || b.child != null) {
            return a.child != null && b.child != null && a.child.guid.equals(b.child.guid);
        }
        return Objects.equals(a.announcement, b.announcement);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return oldItems.get(oldPosition).equals(newItems.get(newPosition));
    }
}
