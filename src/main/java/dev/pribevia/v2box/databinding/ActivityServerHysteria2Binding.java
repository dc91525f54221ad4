/*
 * Binds the Hysteria2 server layout to typed fields under a LinearLayout root. The fields are a
 * back icon, a save button, six EditText inputs (bandwidth down and up, id, password, port hop and
 * hop interval), a label and a toolbar. Both inflate overloads end in bind, which looks up ten ids
 * in a fixed order. It returns a fully populated binding, or throws naming the first id that is
 * missing.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

public final class ActivityServerHysteria2Binding implements ViewBinding {

    /**
     * Private root, handed out by getRoot as the view bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Back button icon.
     */
    @NonNull
    public final ImageView back;

    /**
     * Save button.
     */
    @NonNull
    public final TextView buttonSave;

    /**
     * Input field for the download bandwidth.
     */
    @NonNull
    public final EditText etBandwidthDown;

    /**
     * Input field for the upload bandwidth.
     */
    @NonNull
    public final EditText etBandwidthUp;

    /**
     * Input field for the id.
     */
    @NonNull
    public final EditText etId;

    /**
     * Input field for the obfuscation password.
     */
    @NonNull
    public final EditText etObfsPassword;

    /**
     * Input field for the port hopping ports.
     */
    @NonNull
    public final EditText etPortHop;

    /**
     * Input field for the port hopping interval.
     */
    @NonNull
    public final EditText etPortHopInterval;

    /**
     * Setting label.
     */
    @NonNull
    public final TextView setting;

    /**
     * Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private; bind calls it only after all ten lookups returned non-null views.
     */
    private ActivityServerHysteria2Binding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull TextView buttonSave, @NonNull EditText etBandwidthDown,
            @NonNull EditText etBandwidthUp, @NonNull EditText etId,
            @NonNull EditText etObfsPassword, @NonNull EditText etPortHop,
            @NonNull EditText etPortHopInterval, @NonNull TextView setting,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.buttonSave = buttonSave;
        this.etBandwidthDown = etBandwidthDown;
        this.etBandwidthUp = etBandwidthUp;
        this.etId = etId;
        this.etObfsPassword = etObfsPassword;
        this.etPortHop = etPortHop;
        this.etPortHopInterval = etPortHopInterval;
        this.setting = setting;
        this.toolbar = toolbar;
    }

    /**
     * Returns the LinearLayout from bind, which callers place on screen.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServerHysteria2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; getRoot() must be attached by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServerHysteria2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never done by the inflater, so the root bind receives is the layout's own
        // root; addView below handles attaching.
        View root = inflater.inflate(R.layout.activity_server_hysteria2, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServerHysteria2Binding bind(@NonNull View rootView) {
        // Assigned before every lookup, so once the block is left early it identifies the view
        // that was not found.
        int id;
        // Any missing view breaks out of this block, skipping the return; the order below decides
        // which id is reported when several are missing.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.buttonSave;
            TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            // Bandwidth down is looked up before bandwidth up, so if both are missing only
            // et_bandwidth_down is reported.
            id = R.id.et_bandwidth_down;
            EditText etBandwidthDown = ViewBindings.findChildViewById(rootView, id);
            if (etBandwidthDown == null) {
                break missingId;
            }

            id = R.id.et_bandwidth_up;
            EditText etBandwidthUp = ViewBindings.findChildViewById(rootView, id);
            if (etBandwidthUp == null) {
                break missingId;
            }

            id = R.id.et_id;
            EditText etId = ViewBindings.findChildViewById(rootView, id);
            if (etId == null) {
                break missingId;
            }

            id = R.id.et_obfs_password;
            EditText etObfsPassword = ViewBindings.findChildViewById(rootView, id);
            if (etObfsPassword == null) {
                break missingId;
            }

            id = R.id.et_port_hop;
            EditText etPortHop = ViewBindings.findChildViewById(rootView, id);
            if (etPortHop == null) {
                break missingId;
            }

            id = R.id.et_port_hop_interval;
            EditText etPortHopInterval = ViewBindings.findChildViewById(rootView, id);
            if (etPortHopInterval == null) {
                break missingId;
            }

            id = R.id.setting;
            TextView setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Needs a LinearLayout root, or this cast throws ClassCastException.
            return new ActivityServerHysteria2Binding((LinearLayout) rootView, back, buttonSave,
                    etBandwidthDown, etBandwidthUp, etId, etObfsPassword, etPortHop,
                    etPortHopInterval, setting, toolbar);
        }
        // Example: with et_port_hop_interval missing, the seven earlier lookups pass, and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
