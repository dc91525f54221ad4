/*
 * Holds the cursor state for laying out list items one at a time, taken either from a scrap list
 * of detached item holders or from a recycler. nextViewForLayout returns the view at
 * currentPosition and advances the cursor by itemDirection. When scrap is in use,
 * updateCurrentPosition moves the cursor to the nearest remaining scrap item ahead in that
 * direction, or to -1 when none is left.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class LayoutState2 {

    public int availableSpace;
    public int scrapOffset;
    public List scrapList;
    public int currentPosition;
    public boolean reverseLayout;
    public boolean infiniteLayout;
    /**
     * Picks the scrap item, other than view and not removed, whose layout position is the smallest
     * non-negative step from currentPosition in itemDirection. Example: currentPosition 5,
     * direction 1 and scrap positions 4, 7 and 9 give distances -1, 2 and 4, so 7 is chosen; with
     * direction -1, position 4 wins instead.
     */
    public final void updateCurrentPosition(View view) {
        int closestDiff = Integer.MAX_VALUE;
        View closestView = null;
        int viewCount = scrapList.size();
        for (int index = 0; index < viewCount; index++) {
            View child = ((ItemHolder) scrapList.get(index)).itemView;
            ItemLayoutParams lp = (ItemLayoutParams) child.getLayoutParams();
            if (child != view) {
                if (!lp.holder.isRemoved()) {
                    int distance = (lp.holder.getLayoutPosition() - currentPosition) * itemDirection;
                    if (distance >= 0 && distance < closestDiff) {
                        closestView = child;
                        closestDiff = distance;
                        // A distance of zero cannot be beaten, so the scan stops early.
                        if (distance == 0) {
                            break;
                        }
                    }
                }
            }
        }
        if (closestView == null) {
            // -1 records that no scrap item remains ahead of the cursor.
            currentPosition = -1;
        } else {
            currentPosition = ((ItemLayoutParams) closestView.getLayoutParams()).holder.getLayoutPosition();
        }
    }
    public int startOffset;
    public int endOffset;
    public int itemDirection;
    public final View nextViewForLayout(androidx.recyclerview.widget.h recycler) {
        // While scrap is present, only scrap is searched and the recycler is never consulted; null
        // means no scrap item sits at currentPosition.
        if (scrapList != null) {
            int count = this.scrapList.size();
            for (int i = 0; i < count; i++) {
                View view = ((ItemHolder) this.scrapList.get(i)).itemView;
                ItemLayoutParams lp = (ItemLayoutParams) view.getLayoutParams();
                if (!lp.holder.isRemoved() && this.currentPosition == lp.holder.getLayoutPosition()) {
                    updateCurrentPosition(view);
                    return view;
                }
            }
            return null;
        }
        View view = recycler.d(this.currentPosition);
        // The recycler path steps the cursor itself, since updateCurrentPosition runs only on the
        // scrap path.
        this.currentPosition += this.itemDirection;
        return view;
    }
    public int extraSpace;
    public int visibleLimit;
    public int scrapPosition;

}
