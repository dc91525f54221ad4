/*
 * Binds the Pingtunnel server layout to typed fields under a LinearLayout root. The fields are a
 * back icon, a save button, four EditText inputs, two LinearLayout rows, a SegmentView, a label
 * and a toolbar. Both inflate overloads inflate activity_server_pingtunnel and pass the root to
 * bind. bind looks up eleven ids in a fixed order, so an instance it returns has every field set.
 * On the first id it cannot find, it throws with that id's resource name.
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

import com.trinnguyen.SegmentView;

import dev.pribevia.v2box.R;

public final class ActivityServerPingtunnelBinding implements ViewBinding {

    /**
     * Private root, returned unchanged by getRoot.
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
     * Input field for the address.
     */
    @NonNull
    public final EditText etAddress;

    /**
     * Input field for the id.
     */
    @NonNull
    public final EditText etId;

    /**
     * Input field for the port.
     */
    @NonNull
    public final EditText etPort;

    /**
     * Input field for remarks.
     */
    @NonNull
    public final EditText etRemarks;

    /**
     * How-to-use layout.
     */
    @NonNull
    public final LinearLayout linHowToUse;

    /**
     * Port layout.
     */
    @NonNull
    public final LinearLayout linPort;

    /**
     * Segment view for the password.
     */
    @NonNull
    public final SegmentView passwordSegment;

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
     * Only bind calls this, after checking all eleven views, so the arguments are never null.
     */
    private ActivityServerPingtunnelBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull TextView buttonSave, @NonNull EditText etAddress, @NonNull EditText etId,
            @NonNull EditText etPort, @NonNull EditText etRemarks, @NonNull LinearLayout linHowToUse,
            @NonNull LinearLayout linPort,
            @NonNull SegmentView passwordSegment, @NonNull TextView setting,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.buttonSave = buttonSave;
        this.etAddress = etAddress;
        this.etId = etId;
        this.etPort = etPort;
        this.etRemarks = etRemarks;
        this.linHowToUse = linHowToUse;
        this.linPort = linPort;
        this.passwordSegment = passwordSegment;
        this.setting = setting;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServerPingtunnelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServerPingtunnelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because then it would return the parent and bind
        // would look for ids in the wrong view.
        View root = inflater.inflate(R.layout.activity_server_pingtunnel, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServerPingtunnelBinding bind(@NonNull View rootView) {
        // Holds the id currently being checked, so the error path after the block knows which view
        // was missing.
        int id;
        // Labelled block: a null from any lookup breaks to the error code, and the return runs
        // only when all eleven views were found.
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

            id = R.id.et_address;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_id;
            EditText etId = ViewBindings.findChildViewById(rootView, id);
            if (etId == null) {
                break missingId;
            }

            id = R.id.et_port;
            EditText etPort = ViewBindings.findChildViewById(rootView, id);
            if (etPort == null) {
                break missingId;
            }

            id = R.id.et_remarks;
            EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
            if (etRemarks == null) {
                break missingId;
            }

            // The ids are matched exactly as written in the layout, linHowToUse here and lin_port
            // below, even though the field names use one style.
            id = R.id.linHowToUse;
            LinearLayout linHowToUse = ViewBindings.findChildViewById(rootView, id);
            if (linHowToUse == null) {
                break missingId;
            }

            id = R.id.lin_port;
            LinearLayout linPort = ViewBindings.findChildViewById(rootView, id);
            if (linPort == null) {
                break missingId;
            }

            id = R.id.passwordSegment;
            // Typed as the third-party SegmentView, so a view of another class under this id fails
            // the assignment with ClassCastException.
            SegmentView passwordSegment = ViewBindings.findChildViewById(rootView, id);
            if (passwordSegment == null) {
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

            // Requires the layout root to be a LinearLayout; otherwise this cast throws
            // ClassCastException.
            return new ActivityServerPingtunnelBinding((LinearLayout) rootView, back, buttonSave,
                    etAddress, etId, etPort, etRemarks, linHowToUse, linPort, passwordSegment,
                    setting, toolbar);
        }
        // Example: if passwordSegment were absent, the eight earlier lookups pass, id holds
        // R.id.passwordSegment, and getResourceName supplies its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
