package dev.pribevia.v2box.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.helper.ItemTouchHelperAdapter;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ActivityHolder;
import unnamed.ActivityRoutingSettingBinding;
import unnamed.AppPrefs;
import unnamed.InsetsActivity;
import unnamed.RoutingRuleAdapter;
import unnamed.RoutingSettingLoader;
import unnamed.RoutingSettings;
import unnamed.RoutingSettingsClickListener;
import unnamed.ServerStorage;

/**
 * Lists the rule sets stored as pref_routing_ruleset (RoutingRuleAdapter): a row opens its
 * editor, its switch turns the rule on or off, and rows are reordered by drag and saved. The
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
    public final RoutingSettings routingSettings = new RoutingSettings();
    public final RoutingRuleAdapter adapter = new RoutingRuleAdapter(routingSettings, new ActivityHolder(this));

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
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
        routingSettings.rules.clear();
        ArrayList stored = ServerStorage.getRoutingRulesets();
        if (stored != null) {
            routingSettings.rules.addAll(stored);
        }
        adapter.notifyDataSetChanged();
    }

    /** A drag has ended: the list is read again in the order the moves stored. */
    public final void onRulesReordered() {
        applyChanges();
    }
}
