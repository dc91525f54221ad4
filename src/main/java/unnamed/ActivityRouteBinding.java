package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import dev.pribevia.v2box.R;
import dev.pribevia.v2box.util.IosSwitch;

/** Views of activity_route that RouteActivity binds. */
public final class ActivityRouteBinding {
    public final ConstraintLayout root;
    public final View useRulesLayout;
    public final IosSwitch rulesSwitch;
    public final View rulesRow;
    public final TextView rulesLabel;
    public final View rulesEditButton;
    public final View routeOnlyRow;
    public final IosSwitch routeOnlySwitch;
    public final IosSwitch fragmentationSwitch;
    public final View fragmentationDetails;
    public final EditText intervalField;
    public final EditText lengthField;
    public final EditText packetsField;
    public final EditText maxSplitField;

    private ActivityRouteBinding(View view) {
        root = (ConstraintLayout) view;
        useRulesLayout = find(view, R.id.use_rules_layout);
        rulesSwitch = find(view, R.id.rules_switch);
        rulesRow = find(view, R.id.rules_row);
        rulesLabel = find(view, R.id.rules_label);
        rulesEditButton = find(view, R.id.rules_edit_button);
        routeOnlyRow = find(view, R.id.route_only_row);
        routeOnlySwitch = find(view, R.id.route_only_switch);
        fragmentationSwitch = find(view, R.id.fragmentation_switch);
        fragmentationDetails = find(view, R.id.fragmentation_details);
        intervalField = find(view, R.id.interval_field);
        lengthField = find(view, R.id.length_field);
        packetsField = find(view, R.id.packets_field);
        maxSplitField = find(view, R.id.max_split_field);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    public static ActivityRouteBinding inflate(LayoutInflater inflater) {
        return new ActivityRouteBinding(inflater.inflate(R.layout.activity_route, null, false));
    }
}
