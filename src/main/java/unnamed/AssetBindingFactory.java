package unnamed;

import dev.pribevia.v2box.ui.UserAssetUrlActivity;

import kotlin.jvm.functions.Function0;

/**
 * Lazy values of UserAssetUrlActivity: 0 its binding, 1 the assets directory, 2 the key of the
 * edited entry (the "assetId" extra the asset list passes; "" for a new one).
 */
public final class AssetBindingFactory implements Function0 {
    public final UserAssetUrlActivity activity;
    public final int index;

    public AssetBindingFactory(UserAssetUrlActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return new AssetUrlBinding(activity.getLayoutInflater().inflate(dev.pribevia.v2box.R.layout.activity_user_asset_url, null, false));
            case 1:
                return new java.io.File(activity.getFilesDir(), "assets");
            default:
                String key = activity.getIntent().getStringExtra("assetId");
                return key == null ? "" : key;
        }
    }
}
