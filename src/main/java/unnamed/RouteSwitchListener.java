package unnamed;

import android.view.View;
import dev.pribevia.v2box.ui.settings.route.RouteActivity;
import dev.pribevia.v2box.util.IosSwitch;

/**
 * The two switches of the routing screen: kind 0 stores pref_use_rules and restyles the rules
 * row, 1 stores fragmentation_status and shows or hides the fragmentation fields.
 */
public final class RouteSwitchListener implements IosSwitch.OnCheckedChangeListener {
    public final RouteActivity activity;
    public final int kind;

    public RouteSwitchListener(RouteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(IosSwitch view, boolean checked) {
        if (kind == 0) {
            AppPrefs.prefs.putBoolean("pref_use_rules", checked);
            activity.updateRulesViews(checked);
        } else {
            AppPrefs.prefs.putBoolean("fragmentation_status", checked);
            activity.getBinding().fragmentationDetails.setVisibility(checked ? View.VISIBLE : View.GONE);
        }
        RulesetRefresher.refresh();
    }
}
