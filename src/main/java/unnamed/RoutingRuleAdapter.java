/*
 * Backs the routing-rules list: each row shows one RulesetItem from routingSettings.rules with its
 * remarks, first matcher, outbound tag, lock icon and enable switch. Drag reordering arrives
 * through ItemTouchHelperAdapter. onItemMove swaps two entries in the rulesets held by
 * ServerStorage and saves them, and onItemClear tells the activity the drag has finished. Row
 * views are inflated and checked in onCreateViewHolder, bundled into AppComponent, and filled in
 * onBindViewHolder, which copies the rule list afresh for the item and for the last-row check.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.RulesetItem;
import dev.pribevia.v2box.helper.ItemTouchHelperAdapter;
import dev.pribevia.v2box.ui.RoutingSettingActivity;
import dev.pribevia.v2box.util.IosSwitch;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RoutingRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    public final RoutingSettings routingSettings;

    /**
     * May be null; onItemClear then does nothing.
     */
    public final ActivityHolder activity;

    public RoutingRuleAdapter(RoutingSettings settings, ActivityHolder activity) {
        settings.getClass();
        this.routingSettings = settings;
        this.activity = activity;
    }

    @Override
    public final void onItemMove(int fromPosition, int toPosition) {
        // Positions are checked against the in-memory rules list, but the swap is applied to a
        // list freshly loaded from ServerStorage, which is then written back; dragging row 0 onto
        // row 1 swaps stored entries 0 and 1.
        ArrayList items = this.routingSettings.rules;
        if (fromPosition >= 0 && fromPosition < items.size() && toPosition >= 0 && toPosition < items.size()) {
            ArrayList routingRules = ServerStorage.getRoutingRulesets();
            // A null or empty stored list is left unsaved.
            if (routingRules != null && !routingRules.isEmpty()) {
                Collections.swap(routingRules, fromPosition, toPosition);
                ServerStorage.saveRoutingRulesets(routingRules);
            }
        }
        // The move is reported to the view even when the positions were out of range and nothing
        // was swapped.
        notifyItemMoved(fromPosition, toPosition);
        return;
    }

    @Override
    public final void onItemClear() {
        ActivityHolder activity = this.activity;
        // Runs after a drag ends; only a non-null activity is notified.
        if (activity != null) {
            ((RoutingSettingActivity) activity.target).onRulesReordered();
        }
    }

    @Override
    public final int getItemCount() {
        // toList copies the rules before counting, just as onBindViewHolder does before indexing.
        return CollectionsKt.toList(this.routingSettings.rules).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RoutingRuleViewHolder rule = (RoutingRuleViewHolder) viewHolder;
        RoutingSettings settings = this.routingSettings;
        RulesetItem routingRule = CollectionsKt.toList(settings.rules).get(position);
        AppComponent binding = rule.binding;
        TextView remarks = binding.remarks;
        IosSwitch enableSwitch = binding.chkEnable;
        remarks.setText(routingRule.getRemarks());

        TextView destinationText = binding.domainIp;
        // Show the first matcher the rule has: domain, IP, process or port
        Object destination = routingRule.getDomain();
        if (destination == null) {
            destination = routingRule.getIp();
            if (destination == null) {
                destination = routingRule.getProcess();
                if (destination == null) {
                    destination = routingRule.getPort();
                }
            }
        }
        // Null when every matcher is absent, which clears the text; otherwise the first matcher
        // found is shown through toString.
        destinationText.setText(destination != null ? destination.toString() : null);
        binding.outboundTag.setText(routingRule.getOutboundTag());
        // Only an explicit TRUE shows the lock; null or false sets GONE, so the icon takes no
        // space.
        binding.imgLocked.setVisibility(Intrinsics.areEqual(routingRule.getLocked(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
        View container = rule.itemView;
        // Sets the row background to transparent (color 0) on every bind.
        container.setBackgroundColor(0);
        binding.infoContainer.setOnClickListener(new RuleClickListener(this, position, 1));
        // The old listener is removed before setChecked so that setting the switch on a recycled
        // row does not fire the previous rule's toggle handler; the new listener is attached only
        // afterwards.
        enableSwitch.setOnCheckedChangeListener(null);
        enableSwitch.setChecked(routingRule.getEnabled());
        enableSwitch.setOnCheckedChangeListener(new RuleToggleListener(routingRule, position, this));
        // The divider is hidden on the last row only: with 3 rules, position 2 hides it and
        // positions 0 and 1 show it.
        int lastIndex = CollectionsKt.toList(settings.rules).size() - 1;
        View bottomDivider = binding.divider;
        if (position == lastIndex) {
            bottomDivider.setVisibility(View.GONE);
            return;
        }
        bottomDivider.setVisibility(View.VISIBLE);
        return;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_routing_setting, parent, false);
        // missingId always names the view being looked up, so a failure reports the first missing
        // id in the order chk_enable, divider, domainIp, img_locked, info_container, outboundTag,
        // remarks.
        int missingId = R.id.chk_enable;
        IosSwitch chkEnable = (IosSwitch) ViewBindings.findChildViewById(inflate, R.id.chk_enable);
        if (chkEnable != null) {
            missingId = R.id.divider;
            View divider = ViewBindings.findChildViewById(inflate, R.id.divider);
            if (divider != null) {
                missingId = R.id.domainIp;
                TextView domainIp = (TextView) ViewBindings.findChildViewById(inflate, R.id.domainIp);
                if (domainIp != null) {
                    missingId = R.id.img_locked;
                    ImageView imgLocked = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_locked);
                    if (imgLocked != null) {
                        missingId = R.id.info_container;
                        LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.info_container);
                        if (infoContainer != null) {
                            missingId = R.id.outboundTag;
                            TextView outboundTag = (TextView) ViewBindings.findChildViewById(inflate, R.id.outboundTag);
                            if (outboundTag != null) {
                                missingId = R.id.remarks;
                                TextView remarks = (TextView) ViewBindings.findChildViewById(inflate, R.id.remarks);
                                if (remarks != null) {
                                    AppComponent component = new AppComponent((LinearLayout) inflate, chkEnable, divider, domainIp, imgLocked, infoContainer, outboundTag, remarks);
                                    return new RoutingRuleViewHolder(component);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message carries the resource name of
        // that id.
        ViewLookupFailure.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        return null;
    }

    /** The views of one item_recycler_routing_setting row, as onCreateViewHolder finds them. */
    public static final class AppComponent {
        /**
         * The inflated row view itself.
         */
        public final LinearLayout root;
        public final IosSwitch chkEnable;
        public final View divider;
        public final TextView domainIp;
        public final ImageView imgLocked;
        public final LinearLayout infoContainer;
        public final TextView outboundTag;
        public final TextView remarks;

        public AppComponent(LinearLayout root, IosSwitch chkEnable, View divider, TextView domainIp, ImageView imgLocked,
                            LinearLayout infoContainer, TextView outboundTag, TextView remarks) {
            this.root = root;
            this.chkEnable = chkEnable;
            this.divider = divider;
            this.domainIp = domainIp;
            this.imgLocked = imgLocked;
            this.infoContainer = infoContainer;
            this.outboundTag = outboundTag;
            this.remarks = remarks;
        }
    }
}
