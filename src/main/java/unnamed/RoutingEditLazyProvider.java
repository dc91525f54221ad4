/*
 * Supplies values on demand to RoutingEditActivity, with index choosing which. Index 0 inflates
 * the routing edit layout and builds a RoutingEditBinding from its views. Every other index
 * returns the "position" int extra of the activity's intent. The lookups run one at a time: each
 * child view is fetched by id and checked for null before the next, and the first one missing
 * stops the chain. The binding is built only when every view has been found.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import dev.pribevia.v2box.ui.RoutingEditActivity;
import dev.pribevia.v2box.util.IosSwitch;

import kotlin.jvm.functions.Function0;

public final class RoutingEditLazyProvider implements Function0 {
    public final int index;
    public final RoutingEditActivity activity;

    public RoutingEditLazyProvider(RoutingEditActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        RoutingEditActivity routingEditActivity = this.activity;
        switch (this.index) {
            case 0:
                int classId = RoutingEditActivity.CLASS_ID;
                // Inflated with no parent and not attached, so the root is returned only inside
                // the binding.
                View root = routingEditActivity.getLayoutInflater().inflate(dev.pribevia.v2box.R.layout.activity_routing_edit, null, false);
                // missingId always holds the id of the current lookup, so the error names the
                // first view not found. For example, if et_ip is absent, its resource name appears
                // in the message and no later lookups run.
                int missingId = dev.pribevia.v2box.R.id.back;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, dev.pribevia.v2box.R.id.back);
                if (backButton != null) {
                    missingId = dev.pribevia.v2box.R.id.btn_outbound_tag_dropdown;
                    ImageView outboundTagDropdown = (ImageView) ViewBindings.findChildViewById(root, dev.pribevia.v2box.R.id.btn_outbound_tag_dropdown);
                    if (outboundTagDropdown != null) {
                        missingId = dev.pribevia.v2box.R.id.btn_process_picker;
                        ImageButton processPicker = (ImageButton) ViewBindings.findChildViewById(root, dev.pribevia.v2box.R.id.btn_process_picker);
                        if (processPicker != null) {
                            missingId = dev.pribevia.v2box.R.id.buttonSave;
                            TextView saveButton = (TextView) ViewBindings.findChildViewById(root, dev.pribevia.v2box.R.id.buttonSave);
                            if (saveButton != null) {
                                missingId = dev.pribevia.v2box.R.id.chk_locked;
                                IosSwitch lockedSwitch = (IosSwitch) ViewBindings.findChildViewById(root, dev.pribevia.v2box.R.id.chk_locked);
                                if (lockedSwitch != null) {
                                    missingId = dev.pribevia.v2box.R.id.et_domain;
                                    EditText domainInput = (EditText) ViewBindings.findChildViewById(root, dev.pribevia.v2box.R.id.et_domain);
                                    if (domainInput != null) {
                                        missingId = dev.pribevia.v2box.R.id.et_ip;
                                        EditText ipInput = (EditText) ViewBindings.findChildViewById(root, dev.pribevia.v2box.R.id.et_ip);
                                        if (ipInput != null) {
                                            missingId = dev.pribevia.v2box.R.id.et_network;
                                            EditText networkInput = (EditText) ViewBindings.findChildViewById(root, dev.pribevia.v2box.R.id.et_network);
                                            if (networkInput != null) {
                                                missingId = dev.pribevia.v2box.R.id.et_port;
                                                EditText portInput = (EditText) ViewBindings.findChildViewById(root, dev.pribevia.v2box.R.id.et_port);
                                                if (portInput != null) {
                                                    missingId = dev.pribevia.v2box.R.id.et_process;
                                                    EditText processInput = (EditText) ViewBindings.findChildViewById(root, dev.pribevia.v2box.R.id.et_process);
                                                    if (processInput != null) {
                                                        missingId = dev.pribevia.v2box.R.id.et_protocol;
                                                        EditText protocolInput = (EditText) ViewBindings.findChildViewById(root, dev.pribevia.v2box.R.id.et_protocol);
                                                        if (protocolInput != null) {
                                                            missingId = dev.pribevia.v2box.R.id.et_remarks;
                                                            EditText remarksInput = (EditText) ViewBindings.findChildViewById(root, dev.pribevia.v2box.R.id.et_remarks);
                                                            if (remarksInput != null) {
                                                                missingId = dev.pribevia.v2box.R.id.setting;
                                                                // The setting view is required to exist, but the
                                                                // binding does not keep it.
                                                                if (((TextView) ViewBindings.findChildViewById(root, dev.pribevia.v2box.R.id.setting)) != null) {
                                                                    missingId = dev.pribevia.v2box.R.id.sp_outbound_tag;
                                                                    AutoCompleteTextView outboundTagInput = (AutoCompleteTextView) ViewBindings.findChildViewById(root, dev.pribevia.v2box.R.id.sp_outbound_tag);
                                                                    if (outboundTagInput != null) {
                                                                        missingId = dev.pribevia.v2box.R.id.toolbar;
                                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, dev.pribevia.v2box.R.id.toolbar);
                                                                        if (toolbar != null) {
                                                                            // The layout root must be a ConstraintLayout, or
                                                                            // this cast throws.
                                                                            return new RoutingEditBinding((ConstraintLayout) root, backButton, outboundTagDropdown, processPicker, saveButton, lockedSwitch, domainInput, ipInput, networkInput, portInput, processInput, protocolInput, remarksInput, outboundTagInput, toolbar);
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
                                }
                            }
                        }
                    }
                }
                // Reports the missing view by its full resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            default:
                int defaultClassId = RoutingEditActivity.CLASS_ID;
                // Returns -1 when the intent has no "position" extra.
                return routingEditActivity.getIntent().getIntExtra("position", -1);
        }
    }
}
