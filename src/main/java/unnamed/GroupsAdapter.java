package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dev.pribevia.v2box.databinding.ItemGroupSortBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * The groups of the sort and group dialog, one item_group_sort row each; the active group carries
 * the tick and a tap hands the group to the callback.
 */
public final class GroupsAdapter extends RecyclerView.Adapter<GroupsAdapter.Holder> {
    public final String activeId;
    public final ArrayList<GroupItem> items;
    public final Function1<GroupItem, ?> callback;

    public GroupsAdapter(String activeId, List<GroupItem> groups, Function1<GroupItem, ?> callback) {
        this.activeId = activeId;
        this.items = new ArrayList<>(groups);
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemGroupSortBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GroupItem group = items.get(position);
        holder.binding.itemGroupSortName.setText(group.getName());
        holder.binding.itemGroupSortTick.setVisibility(Objects.equals(group.getGuid(), activeId) ? View.VISIBLE : View.INVISIBLE);
        // The last row has no divider under it.
        holder.binding.itemGroupSortLine.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        holder.binding.getRoot().setOnClickListener(v -> callback.invoke(group));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemGroupSortBinding binding;

        public Holder(ItemGroupSortBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
