/*
 * Handles the two results the user asset screen receives, chosen by kind: 0 takes a picked Uri and
 * registers it as a local asset, and any other kind takes a scanned string and opens the URL
 * editor with it. For a Uri it builds an entry named after the file and rejects it if a stored
 * entry with another guid already uses that name. Otherwise it saves the entry under a new guid
 * and then copies the file, removing the saved entry again if the copy fails. invoke always
 * returns Unit.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.tencent.mmkv.MMKV;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.AssetUrlCache;
import dev.pribevia.v2box.dto.entities.AssetUrlItem;
import dev.pribevia.v2box.ui.UserAssetActivity;
import dev.pribevia.v2box.ui.UserAssetUrlActivity;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AssetUriCallback implements Function1 {

    /**
     * Selects the branch taken in invoke; fixed at construction.
     */
    public final int kind;

    public final UserAssetActivity activity;

    public AssetUriCallback(UserAssetActivity assetActivity, int kind) {
        this.kind = kind;
        this.activity = assetActivity;
    }

    @Override
    public final Object invoke(Object obj) {

        int kind = this.kind;
        Unit unit = Unit.INSTANCE;

        final UserAssetActivity activity = this.activity;

        switch (kind) {

            case 0: {
                Uri uri = (Uri) obj;

                // A null Uri means nothing was picked, so only a failure toast is shown and
                // nothing is stored.
                if (uri == null) {
                    CommonUtils.showErrorToast(activity, R.string.toast_failure);
                    break;
                }

                String guid = AddressUtils.generateGuid();

                Object localAssetResult;
                resultMonad:
                {

                    try {
                        String displayNameFromUri = activity.getFilePath(uri);
                        // Falls back to the whole Uri string when getFilePath yields null.
                        String string = displayNameFromUri == null ? uri.toString() : displayNameFromUri;
                        // A URL of "file" marks a local asset. The asset list hides the edit
                        // card for such entries.
                        AssetUrlItem assetUrlItem = new AssetUrlItem(string, "file");

                        // Both branches below run the same scan: an entry counts as a duplicate
                        // when its remarks equal the new item's remarks and its guid differs from
                        // the new guid. The Collection branch only adds an early skip for an empty
                        // list.
                        Iterable<AssetUrlCache> assetUrlCaches = (Iterable) AppPrefs.getAssetUrls();
                        if (assetUrlCaches instanceof Collection) {
                            Collection<AssetUrlCache> urlCaches = (Collection<AssetUrlCache>) assetUrlCaches;
                            if (!urlCaches.isEmpty()) {
                                Iterator<AssetUrlCache> urlCacheIterator = urlCaches.iterator();
                                while (urlCacheIterator.hasNext()) {
                                    AssetUrlCache next = urlCacheIterator.next();
                                    AssetUrlCache assetUrlCache = next;
                                    if (Intrinsics.areEqual(assetUrlCache.getAssetUrl().getRemarks(), assetUrlItem.getRemarks()) &&
                                            !Intrinsics.areEqual(assetUrlCache.getGuid(), guid)) {
                                        CoroutineHelpers.showToast(activity, R.string.msg_remark_is_duplicate);
                                        // On a duplicate the result is Unit rather than a failure,
                                        // so after the block no failure toast appears and nothing
                                        // is removed, since nothing was stored.
                                        Object valueOf = unit;
                                        localAssetResult = valueOf;
                                        break resultMonad;
                                    }
                                }
                            }
                        } else {
                            Iterator<AssetUrlCache> urlCacheIterator2 = assetUrlCaches.iterator();
                            while (urlCacheIterator2.hasNext()) {
                                AssetUrlCache next2 = urlCacheIterator2.next();
                                AssetUrlCache assetUrlCache2 = next2;
                                if (Intrinsics.areEqual(assetUrlCache2.getAssetUrl().getRemarks(), assetUrlItem.getRemarks()) &&
                                        !Intrinsics.areEqual(assetUrlCache2.getGuid(), guid)) {
                                    CoroutineHelpers.showToast(activity, R.string.msg_remark_is_duplicate);
                                    Object valueOf2 = unit;
                                    localAssetResult = valueOf2;
                                    break resultMonad;
                                }
                            }
                        }
                        // The entry is stored before the copy runs; if the copy then fails, the
                        // guid is removed again below.
                        AppPrefs.putAssetUrl(guid, assetUrlItem);

                        localAssetResult = activity.copyAssetFile(uri);
                    } catch (Throwable th) {
                        // Any throw inside the block, whether from reading prefs, storing the
                        // entry or copying, becomes a Result.Failure and goes through the same
                        // rollback.
                        localAssetResult = new Result.Failure(th);
                    }

                }
                // A Result.Failure returned by copyAssetFile is handled the same way as one caught
                // above.
                Throwable copyFailure = localAssetResult instanceof Result.Failure ? ((Result.Failure) localAssetResult).exception : null;

                // On failure the entry saved under this guid is deleted from the MMKV store,
                // undoing putAssetUrl.
                if (copyFailure != null) {
                    CommonUtils.showErrorToast(activity, R.string.toast_asset_copy_failed);
                    ((MMKV) AppPrefs.mmkv.getValue()).remove(guid);
                }
                break;
            }

            default: {
                String str = (String) obj;

                // A null string is ignored without any message.
                if (str != null) {

                    try {
                        boolean isValid = true;
                        // Only a string that passes isValidUrl opens UserAssetUrlActivity, carried
                        // in the ASSET_URL_QRCODE extra; anything else shows an invalid URL toast.
                        // Exceptions from the check or from starting the activity are swallowed.
                        if (!AddressUtils.isValidUrl(str)) {
                            isValid = false;
                        }
                        if (isValid) {
                            activity.startActivity(new Intent(activity, UserAssetUrlActivity.class).putExtra("ASSET_URL_QRCODE", str));
                        } else {
                            CommonUtils.showErrorToast(activity, R.string.toast_invalid_url);
                        }

                    } catch (Exception unused) {}

                }
            }

        }

        return unit;
    }

}
