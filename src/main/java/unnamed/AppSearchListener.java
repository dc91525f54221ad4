package unnamed;

import android.widget.SearchView;

import dev.pribevia.v2box.dto.AppInfo;
import dev.pribevia.v2box.ui.AppPickerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Filters the picker's list to the apps whose name or package holds the typed text. */
public final class AppSearchListener implements SearchView.OnQueryTextListener {
    public final AppPickerActivity activity;

    public AppSearchListener(AppPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        String text = newText == null ? "" : newText.trim().toLowerCase(Locale.ROOT);
        List<AppInfo> filtered = new ArrayList<>();
        for (AppInfo app : activity.appList) {
            if (app.getAppName().toLowerCase(Locale.ROOT).contains(text) || app.getPackageName().toLowerCase(Locale.ROOT).contains(text)) {
                filtered.add(app);
            }
        }
        activity.adapter.items = filtered;
        activity.adapter.refresh();
        return true;
    }
}
