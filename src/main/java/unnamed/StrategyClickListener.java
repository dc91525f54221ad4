package unnamed;

import android.app.Dialog;
import android.view.View;

import dev.pribevia.v2box.ui.RoutingSettingActivity;

/**
 * A row of the domain-strategy dialog: index 0 AsIs, 1 IPIfNonMatch, 2 IPOnDemand. Shows only the
 * chosen check mark, stores the strategy, closes the dialog and shows it on the screen.
 */
public final class StrategyClickListener implements View.OnClickListener {
    private static final String[] STRATEGIES = {"AsIs", "IPIfNonMatch", "IPOnDemand"};
    public final View asIsCheck;
    public final View nonMatchCheck;
    public final View onDemandCheck;
    public final Dialog dialog;
    public final RoutingSettingActivity activity;
    public final int index;

    public StrategyClickListener(View asIsCheck, View nonMatchCheck, View onDemandCheck, Dialog dialog,
            RoutingSettingActivity activity, int index) {
        this.asIsCheck = asIsCheck;
        this.nonMatchCheck = nonMatchCheck;
        this.onDemandCheck = onDemandCheck;
        this.dialog = dialog;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        asIsCheck.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        nonMatchCheck.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        onDemandCheck.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        ServerStorage.getRoutingPrefsKv().putString("pref_routing_domain_strategy", STRATEGIES[index]);
        dialog.dismiss();
        activity.getBinding().textDomainStrategy.setText(STRATEGIES[index]);
    }
}
