package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dev.pribevia.v2box.databinding.ItemRecyclerBypassListBinding;
import dev.pribevia.v2box.dto.AppInfo;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/** The app picker's rows: icon, name, package and a check that adds or drops it from the selection. */
public final class AppPickerAdapter extends RecyclerView.Adapter<AppPickerAdapter.Holder> {
    public final Set<String> selected;
    public List<AppInfo> items = Collections.emptyList();

    public AppPickerAdapter(Set<String> selected) {
        this.selected = selected;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemRecyclerBypassListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppInfo app = items.get(position);
        holder.binding.icon.setImageDrawable(app.getAppIcon());
        holder.binding.name.setText(app.getAppName());
        holder.binding.packageName.setText(app.getPackageName());
        holder.binding.checkBox.setOnCheckedChangeListener(null);
        holder.binding.checkBox.setChecked(selected.contains(app.getPackageName()));
        holder.binding.checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (checked) selected.add(app.getPackageName()); else selected.remove(app.getPackageName());
        });
        holder.itemView.setOnClickListener(view -> holder.binding.checkBox.toggle());
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemRecyclerBypassListBinding binding;

        Holder(ItemRecyclerBypassListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
