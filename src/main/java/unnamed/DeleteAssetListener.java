package unnamed;

import android.content.DialogInterface;

import com.tencent.mmkv.MMKV;

import dev.pribevia.v2box.ui.UserAssetActivity;

import java.io.File;

/**
 * OK of the delete-asset dialog (AssetClickListener): deletes the asset's file (when it has one in
 * the assets dir) and its stored entry, then lists the assets again.
 */
public final class DeleteAssetListener implements DialogInterface.OnClickListener {
    public final File file;
    public final String guid;
    public final UserAssetActivity activity;

    public DeleteAssetListener(File file, String guid, UserAssetActivity activity) {
        this.file = file;
        this.guid = guid;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (file != null) {
            file.delete();
        }
        ((MMKV) ServerStorage.assetUrlKv.getValue()).remove(guid);
        activity.refresh();
    }
}
