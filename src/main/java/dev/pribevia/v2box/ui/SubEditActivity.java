package dev.pribevia.v2box.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.databinding.ActivitySubEditBinding;
import dev.pribevia.v2box.dto.entities.SubscriptionItem;

import kotlin.text.StringsKt;

import unnamed.BaseActivity;
import unnamed.ServerStorage;
import unnamed.UriUtils;

/**
 * Edits one subscription (extra subId; none adds a new one): name, URL and enabled, saved or
 * deleted from the action bar. A locked subscription shows its URL as "********" and keeps it.
 */
public final class SubEditActivity extends BaseActivity {
    public ActivitySubEditBinding binding;
    public String subId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubEditBinding.inflate(getLayoutInflater());
        setContentViewWithInsets(binding.getRoot());
        setTitle(R.string.edit_subscription);
        String extra = getIntent().getStringExtra("subId");
        subId = extra == null ? "" : extra;
        SubscriptionItem item = subId.isEmpty() ? null : ServerStorage.getSubscription(subId);
        if (item == null) {
            binding.chkEnable.setChecked(true);
            return;
        }
        binding.etRemarks.setText(item.getRemarks());
        binding.etUrl.setText(item.isLocked() ? "********" : item.getUrl());
        binding.etUrl.setEnabled(!item.isLocked());
        binding.chkEnable.setChecked(item.getEnabled());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_server, menu);
        menu.findItem(R.id.del_config).setVisible(!subId.isEmpty());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.save_config) {
            saveSubscription();
            return true;
        }
        if (itemId == R.id.del_config) {
            ServerStorage.removeSubscription(subId);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** An empty name or URL is refused with a toast and nothing is stored. */
    public final void saveSubscription() {
        String remarks = binding.etRemarks.getText().toString().trim();
        String url = binding.etUrl.getText().toString().trim();
        if (StringsKt.isBlank(remarks)) {
            UriUtils.toastInfo(this, R.string.sub_setting_remarks);
            return;
        }
        if (StringsKt.isBlank(url)) {
            UriUtils.toastError(this, R.string.toast_invalid_url);
            return;
        }
        SubscriptionItem item = subId.isEmpty() ? null : ServerStorage.getSubscription(subId);
        if (item == null) {
            item = new SubscriptionItem();
        }
        item.setRemarks(remarks);
        // The mask of a locked subscription keeps the stored URL.
        if (!"********".equals(url)) {
            item.setUrl(url);
        }
        item.setEnabled(binding.chkEnable.isChecked());
        ServerStorage.saveSubscription(subId, item);
        UriUtils.toastSuccess(this, R.string.toast_success);
        finish();
    }
}
