package unnamed;

import android.content.Intent;
import android.view.View;

import dev.pribevia.v2box.ui.RoutingSettingActivity;
import dev.pribevia.v2box.ui.settings.route.RouteActivity;

/**
 * Clicks on the routing screen: kind 0 flips the rules switch, 1 the route-only switch, and 2 (the
 * rules row) or 3 (its edit button) open the rule sets.
 */
public final class RouteClickListener implements View.OnClickListener {
    public final RouteActivity activity;
    public final int kind;

    public RouteClickListener(RouteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.getBinding().rulesSwitch.toggle();
                return;
            case 1:
                activity.getBinding().routeOnlySwitch.toggle();
                return;
            default:
                activity.startActivity(new Intent(activity, RoutingSettingActivity.class));
        }
    }
}
