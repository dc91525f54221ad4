/*
 * Edits one saved asset URL entry, stored as JSON in an MMKV store under the key that assetKey
 * supplies lazily. onCreate fills the remarks and URL fields from the stored entry, otherwise from
 * the ASSET_URL_QRCODE extra, otherwise leaves them empty. The delete and save buttons each get an
 * AssetUrlClickListener, told apart by the int 0 or 1. The menu delete removes the key from the
 * store and closes the screen.
 */
package dev.pribevia.v2box.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.mmkv.MMKV;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.AssetUrlItem;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.AssetBindingFactory;
import unnamed.AssetUrlClickListener;
import unnamed.AssetUrlBinding;
import unnamed.InsetsActivity;
import unnamed.JsonHelper;
import unnamed.ServerStorage;

public final class UserAssetUrlActivity extends InsetsActivity {
    public static final int STABLE = 0;
    /**
     * Each lazy is built on first read; getBinding() is the typed accessor for this one.
     */
    public final Lazy binding = LazyKt.lazy(new AssetBindingFactory(this, 0));
    public final Lazy secondaryHolder = LazyKt.lazy(new AssetBindingFactory(this, 1));
    public final Lazy assetKey = LazyKt.lazy(new AssetBindingFactory(this, 2));
    /**
     * Set in onCreateOptionsMenu; null until the menu is created or when the menu has no such
     * item.
     */
    public MenuItem deleteItem;
    public MenuItem saveItem;

    public final AssetUrlBinding getBinding() {
        return (AssetUrlBinding) binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithInsets(getBinding().root);
        setTitle(getString(R.string.title_user_asset_add_url));
        setSupportActionBar(getBinding().toolbar);
        getBinding().deleteButton.setOnClickListener(new AssetUrlClickListener(this, 0));
        getBinding().saveButton.setOnClickListener(new AssetUrlClickListener(this, 1));
        // A missing key yields null, and the screen then treats the entry as new.
        String raw = ((MMKV) ServerStorage.assetUrlKv.getValue()).decodeString((String) this.assetKey.getValue());
        AssetUrlItem asset = raw == null ? null : JsonHelper.fromJson(raw, AssetUrlItem.class);
        String qrcodeUrl = this.getIntent().getStringExtra("ASSET_URL_QRCODE");
        File qrcodeFile = new File(String.valueOf(qrcodeUrl));
        String urlName = qrcodeFile.getName();
        // A stored entry takes priority over the extra.
        if (asset != null) {
            this.getBinding().remarksText.setText(asset.getRemarks());
            this.getBinding().urlText.setText(asset.getUrl());
        } else if (qrcodeUrl != null) {
            this.getBinding().remarksText.setText(urlName);
            this.getBinding().urlText.setText(qrcodeUrl);
        } else {
            this.getBinding().remarksText.setText(null);
            this.getBinding().urlText.setText(null);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.action_server, menu);
        this.deleteItem = menu.findItem(R.id.del_config);
        this.saveItem = menu.findItem(R.id.save_config);
        // An empty key means a new, unsaved entry.
        if (((String) this.assetKey.getValue()).length() == 0 && this.deleteItem != null) {
            this.deleteItem.setVisible(false);
        }

        if (this.saveItem != null) {
            this.saveItem.setVisible(false);
        }

        // After this step both items are hidden whatever the key, leaving the buttons wired in
        // onCreate as the visible controls.
        if (this.deleteItem != null) {
            this.deleteItem.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
        }
        // Delete removes the edited entry (a new one, with an empty key, has none) and closes.
        if (item.getItemId() == R.id.del_config && ((String) this.assetKey.getValue()).length() > 0) {
            ((MMKV) ServerStorage.assetUrlKv.getValue()).remove((String) this.assetKey.getValue());
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
