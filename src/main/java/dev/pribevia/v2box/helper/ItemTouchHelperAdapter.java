package dev.pribevia.v2box.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** A list adapter whose rows the user reorders by dragging them up or down. */
public interface ItemTouchHelperAdapter {
    void onItemMove(int from, int to);

    /** A drag has ended. */
    default void onItemClear() {
    }

    /** Lets rows of the list be dragged up and down; each move and the drag's end go to the adapter. */
    static void attach(RecyclerView list, ItemTouchHelperAdapter adapter) {
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                int fromPosition = from.getBindingAdapterPosition();
                int toPosition = to.getBindingAdapterPosition();
                if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
                    return false;
                }
                adapter.onItemMove(fromPosition, toPosition);
                return true;
            }

            @Override
            public void clearView(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
                super.clearView(rv, holder);
                adapter.onItemClear();
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(list);
    }
}
