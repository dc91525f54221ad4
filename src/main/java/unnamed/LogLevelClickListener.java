/*
 * A row of the core log-level dialog; the code picks the level (0 debug, 1 error, 2 warning,
 * 3 info, 4 none). A tap stores the level in pref_core_loglevel, moves the check mark to the row,
 * shows the level on the Home tab and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import dev.pribevia.v2box.ui.home.HomeFragment;

public final class LogLevelClickListener implements View.OnClickListener {
    public static final String[] LEVELS = {"debug", "error", "warning", "info", "none"};
    public final View noneCheck;
    public final View debugCheck;
    public final View infoCheck;
    public final View errorCheck;
    public final View warningCheck;
    public final SharedPreferences preferences;
    public final Dialog dialog;
    public final HomeFragment fragment;
    public final int code;

    public LogLevelClickListener(View noneCheck, View debugCheck, View infoCheck, View errorCheck, View warningCheck,
                                 SharedPreferences preferences, Dialog dialog, HomeFragment fragment, int code) {
        this.noneCheck = noneCheck;
        this.debugCheck = debugCheck;
        this.infoCheck = infoCheck;
        this.errorCheck = errorCheck;
        this.warningCheck = warningCheck;
        this.preferences = preferences;
        this.dialog = dialog;
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        String level = LEVELS[code];
        preferences.edit().putString("pref_core_loglevel", level).apply();
        // 0 is VISIBLE and 8 is GONE: only the chosen row keeps its check.
        debugCheck.setVisibility(code == 0 ? View.VISIBLE : View.GONE);
        errorCheck.setVisibility(code == 1 ? View.VISIBLE : View.GONE);
        warningCheck.setVisibility(code == 2 ? View.VISIBLE : View.GONE);
        infoCheck.setVisibility(code == 3 ? View.VISIBLE : View.GONE);
        noneCheck.setVisibility(code == 4 ? View.VISIBLE : View.GONE);
        fragment.getBinding().logLevelText.setText(level);
        dialog.dismiss();
    }
}
