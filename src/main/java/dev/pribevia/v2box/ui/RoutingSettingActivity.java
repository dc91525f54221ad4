package dev.pribevia.v2box.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dev.pribevia.v2box.databinding.ActivityRoutingSettingBinding;
import dev.pribevia.v2box.databinding.ItemRecyclerRoutingSettingBinding;
import dev.pribevia.v2box.dto.entities.RulesetItem;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.InsetsActivity;
import unnamed.ServerStorage;

/** Lists the rule sets stored as pref_routing_ruleset; rows are reordered by drag and saved. */
public final class RoutingSettingActivity extends InsetsActivity {
    public ActivityRoutingSettingBinding binding;
    public final ArrayList<RulesetItem> rulesets = new ArrayList<>();
    public final RuleAdapter adapter = new RuleAdapter();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRoutingSettingBinding.inflate(getLayoutInflater());
        setContentViewWithInsets(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.back.setOnClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                return adapter.onItemMove(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(binding.recyclerView);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        rulesets.clear();
        ArrayList stored = ServerStorage.getRoutingRulesets();
        if (stored != null) {
            rulesets.addAll(stored);
        }
        adapter.notifyDataSetChanged();
    }

    public final class RuleAdapter extends RecyclerView.Adapter<RuleHolder> {
        /** Moves a row as the drag does and stores the new order. */
        public boolean onItemMove(int from, int to) {
            if (from < 0 || to < 0 || from >= rulesets.size() || to >= rulesets.size()) {
                return false;
            }
            Collections.swap(rulesets, from, to);
            ServerStorage.saveRoutingRulesets(rulesets);
            notifyItemMoved(from, to);
            return true;
        }

        @NonNull
        @Override
        public RuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RuleHolder(ItemRecyclerRoutingSettingBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RuleHolder holder, int position) {
            RulesetItem item = rulesets.get(position);
            holder.binding.remarks.setText(item.getRemarks());
            holder.binding.outboundTag.setText(item.getOutboundTag());
            holder.binding.chkEnable.setChecked(item.getEnabled());
        }

        @Override
        public int getItemCount() {
            return rulesets.size();
        }
    }

    public static final class RuleHolder extends RecyclerView.ViewHolder {
        final ItemRecyclerRoutingSettingBinding binding;

        RuleHolder(ItemRecyclerRoutingSettingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
