package dev.pribevia.v2box.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.databinding.ItemRecyclerRoutingSettingBinding;
import dev.pribevia.v2box.dto.entities.RulesetItem;
import dev.pribevia.v2box.helper.ItemTouchHelperAdapter;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ActivityRoutingSettingBinding;
import unnamed.AppPrefs;
import unnamed.InsetsActivity;
import unnamed.RoutingSettingLoader;
import unnamed.RoutingSettingsClickListener;
import unnamed.ServerStorage;

/**
 * Lists the rule sets stored as pref_routing_ruleset; rows are reordered by drag and saved. The
 * toolbar holds back and the domain strategy; its options add a rule, load a preset or import
 * rule sets from the clipboard.
 */
public final class RoutingSettingActivity extends InsetsActivity {
    public static int MODE;
    public static int DEFAULT_MODE;
    public static int stableFlags;

    public final Lazy binding$delegate = LazyKt.lazy(new RoutingSettingLoader(this, 0));
    /** The preset names of R.array.preset_rulesets, in AppSettings.loadPresetRulesets index order. */
    public final Lazy routingPresets = LazyKt.lazy(new RoutingSettingLoader(this, 1));
    public Dialog optionsDialog;
    public final ArrayList<RulesetItem> rulesets = new ArrayList<>();
    public final RuleAdapter adapter = new RuleAdapter();

    public final ActivityRoutingSettingBinding getBinding() {
        return (ActivityRoutingSettingBinding) binding$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRoutingSettingBinding binding = getBinding();
        setContentViewWithInsets(binding.root);
        setSupportActionBar(binding.toolbar);
        binding.back.setOnClickListener(new RoutingSettingsClickListener(this, 5));
        binding.changeDomainStrategy.setOnClickListener(new RoutingSettingsClickListener(this, 6));
        binding.textDomainStrategy.setText(AppPrefs.prefs().getStringOrDefault("pref_routing_domain_strategy", "IPIfNonMatch"));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        ItemTouchHelperAdapter.attach(binding.recyclerView, adapter);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        applyChanges();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_routing_setting, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.routing_options) {
            showOptions();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The options dialog: add a rule (an empty editor), a preset, or rule sets from the clipboard. */
    public final void showOptions() {
        Dialog dialog = new Dialog(this);
        optionsDialog = dialog;
        dialog.setContentView(R.layout.dialog_routing_options);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setLayout(-1, -2);
        }
        dialog.findViewById(R.id.add_rule_row).setOnClickListener(v -> {
            startActivity(new Intent(this, RoutingEditActivity.class).putExtra("position", -1));
            dialog.dismiss();
        });
        dialog.findViewById(R.id.preset_rulesets_row).setOnClickListener(new RoutingSettingsClickListener(this, 2));
        dialog.findViewById(R.id.import_clipboard_row).setOnClickListener(new RoutingSettingsClickListener(this, 4));
        dialog.show();
    }

    /** Reloads the list from the stored rule sets. */
    public final void applyChanges() {
        rulesets.clear();
        ArrayList stored = ServerStorage.getRoutingRulesets();
        if (stored != null) {
            rulesets.addAll(stored);
        }
        adapter.notifyDataSetChanged();
    }

    public final class RuleAdapter extends RecyclerView.Adapter<RuleHolder> implements ItemTouchHelperAdapter {
        /** Moves a row as the drag does and stores the new order. */
        @Override
        public void onItemMove(int from, int to) {
            if (from < 0 || to < 0 || from >= rulesets.size() || to >= rulesets.size()) {
                return;
            }
            Collections.swap(rulesets, from, to);
            ServerStorage.saveRoutingRulesets(rulesets);
            notifyItemMoved(from, to);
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
