/*
 * Function0 for a routing settings screen whose result depends on kind. Kind 0 inflates the
 * activity_routing_setting layout with no parent, checks that ten required child views exist in a
 * fixed order, and returns an ActivityRoutingSettingBinding over the root and five of them; if any
 * is absent it logs the first missing one's resource name and returns null. Any other kind returns
 * the preset_rulesets string array from the activity's resources.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import dev.pribevia.v2box.ui.RoutingSettingActivity;

import kotlin.jvm.functions.Function0;

public final class RoutingSettingLoader implements Function0 {
    /**
     * 0 selects the view binding; every other value selects the string array.
     */
    public final int kind;
    public final RoutingSettingActivity activity;

    public RoutingSettingLoader(RoutingSettingActivity routingSettingActivity, int kind) {
        this.kind = kind;
        this.activity = routingSettingActivity;
    }

    /**
     * Returned as Object: an ActivityRoutingSettingBinding or null for kind 0, a String[]
     * otherwise.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        RoutingSettingActivity routingSettingActivity = this.activity;
        switch (kind) {
            case 0:
                int mode = RoutingSettingActivity.MODE;
                LayoutInflater layoutInflater = routingSettingActivity.getLayoutInflater();
                // Inflated with a null parent and attachToRoot false, so the root stays detached;
                // it is cast to ConstraintLayout when the binding is built, and any other root
                // type throws ClassCastException there.
                View decorView = layoutInflater.inflate(dev.pribevia.v2box.R.layout.activity_routing_setting, null, false);
                // id of the first required view that is missing, reported below
                int missingId = dev.pribevia.v2box.R.id.Asls2;
                // Lookups run in a fixed order and stop at the first null, so only the earliest
                // missing view is reported even when several are gone.
                TextView asls = (TextView) ViewBindings.findChildViewById(decorView, dev.pribevia.v2box.R.id.Asls2);
                if (asls == null) {
                    missingId = dev.pribevia.v2box.R.id.Asls2;
                } else {
                    // The casts trust the layout's view types: a view with the right ID but
                    // another class throws ClassCastException instead of taking the missing-view
                    // path.
                    ImageView back = (ImageView) ViewBindings.findChildViewById(decorView, dev.pribevia.v2box.R.id.back);
                    if (back == null) {
                        missingId = dev.pribevia.v2box.R.id.back;
                    } else {
                        View changeDomainStrategy = ViewBindings.findChildViewById(decorView, dev.pribevia.v2box.R.id.change_domain_strategy);
                        if (changeDomainStrategy == null) {
                            missingId = dev.pribevia.v2box.R.id.change_domain_strategy;
                        } else {
                            TextView domainStrategy = (TextView) ViewBindings.findChildViewById(decorView, dev.pribevia.v2box.R.id.domainStrategy);
                            if (domainStrategy == null) {
                                missingId = dev.pribevia.v2box.R.id.domainStrategy;
                            } else {
                                LinearLayout layoutStrategy = (LinearLayout) ViewBindings.findChildViewById(decorView, dev.pribevia.v2box.R.id.layout_strategy);
                                if (layoutStrategy == null) {
                                    missingId = dev.pribevia.v2box.R.id.layout_strategy;
                                } else {
                                    RecyclerView reclyerView = (RecyclerView) ViewBindings.findChildViewById(decorView, dev.pribevia.v2box.R.id.recycler_view);
                                    if (reclyerView == null) {
                                        missingId = dev.pribevia.v2box.R.id.recycler_view;
                                    } else {
                                        TextView routeTitle = (TextView) ViewBindings.findChildViewById(decorView, dev.pribevia.v2box.R.id.routeTitle);
                                        if (routeTitle == null) {
                                            missingId = dev.pribevia.v2box.R.id.routeTitle;
                                        } else {
                                            TextView setting = (TextView) ViewBindings.findChildViewById(decorView, dev.pribevia.v2box.R.id.setting);
                                            if (setting == null) {
                                                missingId = dev.pribevia.v2box.R.id.setting;
                                            } else {
                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(decorView, dev.pribevia.v2box.R.id.toolbar);
                                                if (toolbar == null) {
                                                    missingId = dev.pribevia.v2box.R.id.toolbar;
                                                } else {
                                                    TextView tvStrategy = (TextView) ViewBindings.findChildViewById(decorView, dev.pribevia.v2box.R.id.tv_strategy);
                                                    if (tvStrategy == null) {
                                                        missingId = dev.pribevia.v2box.R.id.tv_strategy;
                                                    } else {
                                                        // The binding receives the root plus back,
                                                        // change_domain_strategy, recycler_view, toolbar and
                                                        // tv_strategy; the other five views looked up only
                                                        // have to exist.
                                                        return new ActivityRoutingSettingBinding((ConstraintLayout) decorView, back, changeDomainStrategy, reclyerView, toolbar, tvStrategy);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; with every view present but the
                // toolbar, missingId holds R.id.toolbar and the log shows its full resource name.
                Log.e("dev.pribevia.v2box", "Missing required view with ID: ".concat(decorView.getResources().getResourceName(missingId)));
                // Null is the only failure signal; a missing view throws no exception.
                return null;
            default:
                int presetMode = RoutingSettingActivity.MODE;
                // The array is read from resources afresh on every invocation.
                return routingSettingActivity.getResources().getStringArray(dev.pribevia.v2box.R.array.preset_rulesets);
        }
    }
}
