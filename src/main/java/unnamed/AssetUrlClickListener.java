package unnamed;

import android.view.View;

import com.tencent.mmkv.MMKV;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.AssetUrlItem;
import dev.pribevia.v2box.ui.UserAssetUrlActivity;

import kotlin.text.StringsKt;

/**
 * Buttons of UserAssetUrlActivity: 0 closes the screen, 1 saves remarks and URL as an AssetUrlItem
 * under the edited key (a new key when adding). An empty remarks or URL is refused with a toast.
 */
public final class AssetUrlClickListener implements View.OnClickListener {
    public final UserAssetUrlActivity activity;
    public final int kind;

    public AssetUrlClickListener(UserAssetUrlActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        String remarks = activity.getBinding().remarksText.getText().toString();
        String url = activity.getBinding().urlText.getText().toString();
        if (StringsKt.isBlank(remarks)) {
            UriUtils.toastInfo(activity, R.string.sub_setting_remarks);
            return;
        }
        if (StringsKt.isBlank(url)) {
            UriUtils.toastError(activity, R.string.toast_invalid_url);
            return;
        }
        String key = (String) activity.assetKey.getValue();
        String raw = key.isEmpty() ? null : ((MMKV) ServerStorage.assetUrlKv.getValue()).decodeString(key);
        AssetUrlItem item = raw == null ? new AssetUrlItem() : JsonHelper.fromJson(raw, AssetUrlItem.class);
        item.setRemarks(remarks);
        item.setUrl(url);
        ServerStorage.saveAssetUrl(key, item);
        UriUtils.toastSuccess(activity, R.string.toast_success);
        activity.finish();
    }
}
