package dev.pribevia.v2box.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.RulesetItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.AppPrefs;
import unnamed.BaseActivity;
import unnamed.DnsServerAddresses;
import unnamed.RoutingEditBinding;
import unnamed.RoutingEditClickListener;
import unnamed.RoutingEditLazyProvider;

/** Edits one routing rule: the "position" extra names the stored rule, -1 a new one. */
public final class RoutingEditActivity extends BaseActivity {
    public static int MARKER;
    public static int CLASS_ID;

    public Dialog dialog;
    private final Lazy binding = LazyKt.lazy(new RoutingEditLazyProvider(this, 0));
    private final Lazy position = LazyKt.lazy(new RoutingEditLazyProvider(this, 1));

    /** The app picker's "selected_packages" fill the process field, comma separated. */
    public final ActivityResultLauncher<Intent> appPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() != RESULT_OK || result.getData() == null) return;
                ArrayList<String> packages = result.getData().getStringArrayListExtra("selected_packages");
                if (packages != null) getBinding().etProcess.setText(String.join(",", packages));
            });

    public RoutingEditBinding getBinding() {
        return (RoutingEditBinding) binding.getValue();
    }

    public int getEditIndex() {
        return (Integer) position.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoutingEditBinding b = getBinding();
        setContentViewWithInsets(b.getRoot());
        b.etOutboundTag.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, DnsServerAddresses.OUTBOUND_TAGS));
        b.back.setOnClickListener(new RoutingEditClickListener(this, 2));
        b.buttonSave.setOnClickListener(new RoutingEditClickListener(this, 3));
        b.btnOutboundTagDropdown.setOnClickListener(new RoutingEditClickListener(this, 4));
        b.etOutboundTag.setOnClickListener(new RoutingEditClickListener(this, 5));
        b.btnProcessPicker.setOnClickListener(new RoutingEditClickListener(this, 6));
        int index = getEditIndex();
        ArrayList<RulesetItem> rulesets = AppPrefs.getRulesets();
        if (index >= 0 && rulesets != null && index < rulesets.size()) {
            RulesetItem item = rulesets.get(index);
            b.etRemarks.setText(item.getRemarks());
            b.switchLocked.setChecked(Boolean.TRUE.equals(item.getLocked()));
            b.etDomain.setText(join(item.getDomain()));
            b.etIp.setText(join(item.getIp()));
            b.etProcess.setText(join(item.getProcess()));
            b.etProtocol.setText(join(item.getProtocol()));
            b.etPort.setText(item.getPort());
            b.etNetwork.setText(item.getNetwork());
            b.etOutboundTag.setText(item.getOutboundTag(), false);
            View delete = findViewById(R.id.buttonDelete);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(v -> showDeleteDialog(item));
        }
    }

    /** Asks before deleting the stored rule: cancel keeps it, confirm deletes it. */
    private void showDeleteDialog(RulesetItem item) {
        Dialog dialog = new Dialog(this);
        this.dialog = dialog;
        dialog.setContentView(R.layout.dialog_delete_serverconfig);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(-1, -2);
        ((TextView) dialog.findViewById(R.id.header)).setText(R.string.menu_item_del_config);
        ((TextView) dialog.findViewById(R.id.description)).setText(getString(R.string.remove_config_dialog_description, item.getRemarks()));
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(new RoutingEditClickListener(this, 0));
        dialog.findViewById(R.id.buttonConfirm).setOnClickListener(new RoutingEditClickListener(this, 1));
        dialog.show();
    }

    private static String join(List<String> values) {
        return values == null ? "" : String.join(",", values);
    }

    /** Removes the edited rule from the stored list (nothing for a new one) and closes. */
    public void deleteRule() {
        int index = getEditIndex();
        if (index >= 0) {
            ArrayList<RulesetItem> rulesets = AppPrefs.getRulesets();
            if (rulesets != null && !rulesets.isEmpty()) {
                rulesets.remove(index);
                AppPrefs.setRulesets(rulesets);
            }
        }
        finish();
    }
}
