package unnamed;

import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.settings.appearance.AppearanceActivity;

/**
 * Clicks of the appearance screen: 0 and 1 the curvy card and its radio (connect button version 2),
 * 2 and 3 the classic card and its radio, 4 the theme row, 5 back, 6 the classic card's button.
 */
public final class AppearanceClickListener implements View.OnClickListener {
    public final AppearanceActivity activity;
    public final int code;

    public AppearanceClickListener(AppearanceActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
            case 1:
                activity.setConnectVersion(true);
                return;
            case 4: {
                // The theme list pops up under the row; its items go to IndexedMenuCallback.
                MenuBuilder menu = new MenuBuilder(activity);
                new MenuInflater(activity).inflate(R.menu.menu_theme, menu);
                menu.setCallback(new IndexedMenuCallback(2, activity));
                new MenuPopupHelper(activity, menu, view).show();
                return;
            }
            case 5:
                activity.finish();
                return;
            default:
                activity.setConnectVersion(false);
        }
    }
}
