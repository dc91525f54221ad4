/*
 * Handles clicks on the home screen; one listener class serves many controls, and the int passed
 * at construction picks the behavior when onClick runs. The actions open the route settings or
 * purchase screens, open a support chat or the app's store page, toggle the auto-connect switch,
 * show help text, or switch to the configs tab. Any other action value builds a log-level picker
 * dialog, backed by the default shared preferences, whose rows each get their own
 * LogLevelClickListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.MainActivity;
import dev.pribevia.v2box.ui.home.HomeFragment;
import dev.pribevia.v2box.ui.purchase.PurchaseActivity;
import dev.pribevia.v2box.ui.settings.route.RouteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0 to 6 select the cases below, and any other value opens the
     * log-level dialog.
     */
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        HomeFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Intent intent = new Intent(fragment.requireActivity(), (Class<?>) RouteActivity.class);
                fragment.startActivity(intent);
                return;
            case 1:
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_support")));
                return;
            case 2:
                // Flipping the switch itself, instead of a stored flag, lets whatever listeners
                // the switch has react as if it had been tapped.
                fragment.getBinding().autoConnectSwitch.setChecked(!fragment.getBinding().autoConnectSwitch.isChecked());
                return;
            case 3:
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.requireContext());
                alertDialogBuilder.setMessage(R.string.txt_configFragment_autoModeDesc);
                alertDialogBuilder.setPositiveButton(android.R.string.ok, null);
                // show() returns the built dialog, so its message view can be looked up only after
                // the dialog is on screen. The lookup can return null, and the accent color is
                // applied only when the view is found.
                TextView textView = (TextView) alertDialogBuilder.show().findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setTextColor(fragment.requireContext().getColor(R.color.colorAccent));
                    return;
                }
                return;
            case 4:
                String packageName = fragment.requireActivity().getPackageName();
                try {
                    // If no installed app handles the market scheme, startActivity throws and the
                    // catch below opens the same package id as a web page instead.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return;
                } catch (Exception unused) {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
            case 5:
                fragment.startActivity(new Intent(fragment.requireContext(), (Class<?>) PurchaseActivity.class));
                return;
            case 6:
                String selectedServerId = ServerStorage.getSelectedServerId();
                // A null or empty selected id leaves the view model's initialized flag unchanged;
                // only a non-empty id sets it.
                if (selectedServerId != null && selectedServerId.length() != 0) {
                    fragment.getDataViewModelLazy().getValue().initialized = true;
                }
                MainActivity activity = (MainActivity) fragment.requireActivity();
                // The stored flag defaults to true when it is missing. Its value is passed to
                // ensureBottomNavigation, and the configs item is then selected on whatever
                // navigation view that call returns.
                activity.ensureBottomNavigation(AppPrefs.mmkv().getBoolean("connect_button_version_2", true)).setSelectedItemId(R.id.configsFragment);
                return;
            default:
                Dialog dialog = new Dialog(fragment.requireContext());
                dialog.setContentView(R.layout.dialog_select_log_level);
                View findViewById = dialog.findViewById(R.id.none_layout);
                View findViewById2 = dialog.findViewById(R.id.info_layout);
                View findViewById3 = dialog.findViewById(R.id.warning_layout);
                View findViewById4 = dialog.findViewById(R.id.error_layout);
                View findViewById5 = dialog.findViewById(R.id.debugLayout);
                View findViewById6 = dialog.findViewById(R.id.none_check);
                View findViewById7 = dialog.findViewById(R.id.info_check);
                View findViewById8 = dialog.findViewById(R.id.warning_check);
                View findViewById9 = dialog.findViewById(R.id.error_check);
                View findViewById10 = dialog.findViewById(R.id.debug_check);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the dialog
                    // fills the width and sizes its height to the content.
                    window2.setLayout(-1, -2);
                }
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                // A missing preference counts as "warning", so on first use the warning row shows
                // its check.
                String string = preferences.getString("pref_core_loglevel", "warning");
                // Exactly one check is shown when the stored value is one of the five known names.
                // For any other value, all five checks stay hidden.
                findViewById6.setVisibility(Intrinsics.areEqual(string, "none") ? View.VISIBLE : View.GONE);
                findViewById7.setVisibility(Intrinsics.areEqual(string, "info") ? View.VISIBLE : View.GONE);
                findViewById8.setVisibility(Intrinsics.areEqual(string, "warning") ? View.VISIBLE : View.GONE);
                findViewById9.setVisibility(Intrinsics.areEqual(string, "error") ? View.VISIBLE : View.GONE);
                findViewById10.setVisibility(Intrinsics.areEqual(string, "debug") ? View.VISIBLE : View.GONE);
                // Every row's listener gets the same five check views, in the order none, debug,
                // info, error, warning, plus the preferences, dialog and fragment. Only the last
                // index differs: debug 0, error 1, warning 2, info 3, none 4.
                findViewById5.setOnClickListener(new LogLevelClickListener(findViewById6, findViewById10, findViewById7, findViewById9, findViewById8, preferences, dialog, fragment, 0));
                findViewById4.setOnClickListener(new LogLevelClickListener(findViewById6, findViewById10, findViewById7, findViewById9, findViewById8, preferences, dialog, fragment, 1));
                findViewById3.setOnClickListener(new LogLevelClickListener(findViewById6, findViewById10, findViewById7, findViewById9, findViewById8, preferences, dialog, fragment, 2));
                findViewById2.setOnClickListener(new LogLevelClickListener(findViewById6, findViewById10, findViewById7, findViewById9, findViewById8, preferences, dialog, fragment, 3));
                findViewById.setOnClickListener(new LogLevelClickListener(findViewById6, findViewById10, findViewById7, findViewById9, findViewById8, preferences, dialog, fragment, 4));
                dialog.show();
                return;
        }
    }
}
