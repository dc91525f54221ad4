package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dev.pribevia.v2box.databinding.ItemRecyclerLogcatBinding;

import kotlin.jvm.functions.Function1;

/**
 * The log viewer's list: one row per line the view model's filter keeps, the "date time level/tag(pid):"
 * head in log_tag and the message in log_content. A long press hands the whole line to onLongClick.
 */
public final class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.Holder> {
    public final LogcatViewModel viewModel;
    public final Function1 onLongClick;

    public ItemsAdapter(LogcatViewModel viewModel, Function1 onLongClick) {
        this.viewModel = viewModel;
        this.onLongClick = onLongClick;
    }

    @Override
    public int getItemCount() {
        return viewModel.getItems().size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemRecyclerLogcatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String line = viewModel.getItems().get(position);
        int end = line.indexOf("): ");
        holder.binding.logTag.setText(end < 0 ? "" : line.substring(0, end + 2));
        holder.binding.logContent.setText(end < 0 ? line : line.substring(end + 3));
        holder.itemView.setOnLongClickListener(view -> (Boolean) onLongClick.invoke(line));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemRecyclerLogcatBinding binding;

        Holder(ItemRecyclerLogcatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
