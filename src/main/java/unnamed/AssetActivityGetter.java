/*
 * Zero-argument function that returns one of three view-model lookups from a UserAssetActivity,
 * picked by kind: 0 gives the default provider factory, 1 the view-model store, and any other
 * value the default creation extras. An unexpected kind therefore still returns the creation
 * extras and never fails.
 */
package unnamed;

import dev.pribevia.v2box.ui.UserAssetActivity;

import kotlin.jvm.functions.Function0;

public final class AssetActivityGetter implements Function0 {
    public final int kind;
    public final UserAssetActivity activity;

    public AssetActivityGetter(UserAssetActivity userAssetActivity, int i) {
        this.kind = i;
        this.activity = userAssetActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UserAssetActivity userAssetActivity = this.activity;
        switch (i) {
            case 0:
                return userAssetActivity.getDefaultViewModelProviderFactory();
            case 1:
                return userAssetActivity.getViewModelStore();
            default:
                return userAssetActivity.getDefaultViewModelCreationExtras();
        }
    }
}
