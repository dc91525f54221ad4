package unnamed;

import android.app.Dialog;
import android.view.View;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.UserAssetActivity;

/**
 * A row of the geo sources dialog (the body of ConfigActionClickListener kind 8, whose other kinds
 * stay out of the build): stores the source, shows it, closes the dialog, then downloads the geo
 * files from it into the assets dir off the main thread and reports the count.
 */
public final class GeoSourceClickListener implements View.OnClickListener {
    public final String source;
    public final UserAssetActivity activity;
    public final Dialog dialog;

    public GeoSourceClickListener(String source, UserAssetActivity activity, Dialog dialog) {
        this.source = source;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            ServerStorage.getRoutingPrefsKv().putString("pref_geo_files_sources", source);
            activity.binding.tvGeoFilesSourcesSummary.setText(source);
        } catch (Exception ignored) {
        }
        dialog.dismiss();
        activity.binding.pbWaiting.setVisibility(0);
        new Thread(() -> {
            GeoDownloadResult result = activity.downloadGeoFiles(source);
            activity.runOnUiThread(() -> {
                if (result.successCount > 0) {
                    CoroutineHelpers.showToast(activity, activity.getString(R.string.title_update_config_count, result.successCount));
                } else {
                    CoroutineHelpers.showToast(activity, R.string.toast_failure);
                }
                activity.refresh();
                activity.binding.pbWaiting.setVisibility(8);
            });
        }).start();
    }
}
