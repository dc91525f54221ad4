package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import dev.pribevia.v2box.ui.RoutingEditActivity;

/** A routing rule row's click: opens the rule editor on the row's position. */
public final class RuleClickListener implements View.OnClickListener {
    public final RoutingRuleAdapter adapter;
    public final int position;

    /** kind is 1, the only kind the rule list creates (open the editor). */
    public RuleClickListener(RoutingRuleAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = adapter.activity.target;
        activity.startActivity(new Intent(activity, RoutingEditActivity.class).putExtra("position", position));
    }
}
