/*
 * Handles clicks for a user-asset screen in one of two modes fixed at construction: mode 0 closes
 * the activity, and any other mode opens a dialog listing every entry of GeoSources.urls. Each row
 * shows a shortened form of its URL, a check mark when the URL equals the source UserAssetActivity
 * reports as selected, and a divider unless it is the last row. A click on a row goes to a
 * ConfigActionClickListener built from that row's URL, the activity and the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.UserAssetActivity;

import kotlin.collections.CollectionsKt;

public final class AssetActionClickListener implements View.OnClickListener {
    public final int mode;
    public final UserAssetActivity activity;

    public AssetActionClickListener(UserAssetActivity userAssetActivity, int i) {
        this.mode = i;
        this.activity = userAssetActivity;
    }

    @Override
    public final void onClick(final View v) {
        int i = 0;
        int currentMode = mode;
        UserAssetActivity userAssetActivity = activity;
        switch (currentMode) {
            case 0:
                userAssetActivity.finish();
                return;
            default:
                final Dialog dialog = new Dialog(userAssetActivity);
                dialog.setContentView(R.layout.dialog_select_geo_files_sources);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background stops the default dialog frame from drawing
                    // behind the layout.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the window
                    // width and is as tall as its rows.
                    window2.setLayout(-1, -2);
                }
                final LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.geo_sources_container);
                String selectedSource = UserAssetActivity.getSelectedGeoSource();
                for (Object obj : GeoSources.urls) {
                    int next = i + 1;
                    // i is the row index; it only goes negative if counting overflowed past
                    // Integer.MAX_VALUE, and then the Kotlin helper throws.
                    if (i >= 0) {
                        String str = (String) obj;
                        LayoutInflater layoutInflater = userAssetActivity.getLayoutInflater();
                        final View row = layoutInflater.inflate(R.layout.item_dialog_select_row, linearLayout, false);
                        TextView textView = (TextView) row.findViewById(R.id.tv_title);
                        View checkIcon = row.findViewById(R.id.iv_check);
                        View divider = row.findViewById(R.id.divider);
                        // Strip the GitHub URL parts so only the short source name is shown
                        String title = str.replace("https://github.com/", "").replace("/releases/latest/download", "");
                        textView.setText(title);
                        checkIcon.setVisibility(str.equals(selectedSource) ? View.VISIBLE : View.GONE);
                        // getLastIndex is size minus one, so with three URLs rows 0 and 1 get a
                        // divider and row 2 does not.
                        divider.setVisibility(i < CollectionsKt.getLastIndex(GeoSources.urls) ? View.VISIBLE : View.GONE);
                        // Each row gets its own listener holding that row's full URL, not the
                        // shortened title, along with the dialog.
                        row.setOnClickListener(new ConfigActionClickListener(str, userAssetActivity, dialog));
                        linearLayout.addView(row);
                        i = next;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                dialog.show();
                return;
        }
    }
}
