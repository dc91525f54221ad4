/*
 * Edits a full core JSON config kept as a CUSTOM profile: the profile record holds its remarks and
 * the first outbound's address, the raw text is stored under the same guid beside it. Opened with
 * no extras it adds a new config (the Configs tab's add popup); a "guid" extra edits that one.
 */
package dev.pribevia.v2box.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.databinding.ActivityServerCustomConfigBinding;
import dev.pribevia.v2box.dto.entities.ProfileItem;

import org.json.JSONObject;

import unnamed.AppPrefs;
import unnamed.BaseActivity;
import unnamed.ConfigType;
import unnamed.CustomConfigParser;
import unnamed.ProfileImporter;
import unnamed.ServerStorage;
import unnamed.UriUtils;

public final class ServerCustomConfigActivity extends BaseActivity {
    public ActivityServerCustomConfigBinding binding;

    public String getProfileGuid() {
        String guid = getIntent().getStringExtra("guid");
        return guid == null ? "" : guid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityServerCustomConfigBinding.inflate(getLayoutInflater());
        setContentViewWithInsets(binding.getRoot());
        ProfileItem profile = getProfileGuid().isEmpty() ? null : AppPrefs.getProfile(getProfileGuid());
        if (profile != null) {
            binding.etRemarks.setText(profile.getRemarks());
            String raw = AppPrefs.getRawProfileStorage().decodeString(getProfileGuid());
            binding.editor.setTextContent(raw == null ? "" : raw);
        }
        showJsonState();
        binding.editor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showJsonState();
            }
        });
        binding.txtPaste.setOnClickListener(v -> {
            ClipData clip = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                binding.editor.setTextContent(clip.getItemAt(0).coerceToText(this));
            }
        });
        binding.imgRedClose.setOnClickListener(v -> binding.editor.setTextContent(""));
        binding.back.setOnClickListener(v -> finish());
        binding.buttonSave.setOnClickListener(v -> saveConfig());
    }

    /** The JSON object the editor holds, or null when it holds none. */
    private JSONObject parsedConfig() {
        try {
            return new JSONObject(binding.editor.getText().toString());
        } catch (Exception e) {
            return null;
        }
    }

    private void showJsonState() {
        boolean valid = parsedConfig() != null;
        binding.txtIsJsonValid.setText(valid ? R.string.custom_config_json_valid : R.string.custom_config_json_invalid);
    }

    /**
     * Needs remarks and a JSON object; stores the profile (a new one in the "subscriptionId"
     * extra's list), then the raw text under the guid it got, and marks it in last_mutated_guid.
     */
    public void saveConfig() {
        String remarks = binding.etRemarks.getText().toString().trim();
        if (TextUtils.isEmpty(remarks)) {
            UriUtils.toastError(this, R.string.server_lab_remarks);
            return;
        }
        JSONObject config = parsedConfig();
        if (config == null) {
            UriUtils.toastError(this, R.string.toast_malformed_josn);
            return;
        }
        String json = binding.editor.getText().toString();
        ProfileItem parsed = CustomConfigParser.INSTANCE.parse(json);
        ProfileItem item = getProfileGuid().isEmpty() ? null : AppPrefs.getProfile(getProfileGuid());
        if (item == null) {
            item = ProfileItem.create(ConfigType.CUSTOM);
            String subscriptionId = getIntent().getStringExtra("subscriptionId");
            item.setSubscriptionId(subscriptionId == null ? "" : subscriptionId);
        }
        item.setRemarks(remarks);
        item.setServer(parsed.getServer());
        item.setServerPort(parsed.getServerPort());
        item.setDescription(ProfileImporter.describeServer(item));
        String guid = AppPrefs.saveProfile(getProfileGuid(), item);
        ServerStorage.saveMiscValue(guid, json);
        AppPrefs.mmkv().putString("last_mutated_guid", guid);
        UriUtils.toastSuccess(this, R.string.toast_success);
        finish();
    }
}
