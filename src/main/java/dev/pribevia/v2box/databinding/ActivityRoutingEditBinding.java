/*
 * Binds the routing edit layout to typed fields: back icon, save button, locked switch, six text
 * inputs, a label, the outbound-tag spinner and the toolbar. Both inflate overloads inflate
 * activity_routing_edit and pass the result to bind. Callers that already hold the inflated view
 * can call bind directly. bind checks every required id in a fixed order and throws on the first
 * one it cannot find, so an instance it returns always has every field set.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

/**
 * Holds references into one inflated layout and no other state; all fields are final, so they
 * never change after construction.
 */
public final class ActivityRoutingEditBinding implements ViewBinding {

    /**
     * The root ConstraintLayout view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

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
     * Switch for the locked state.
     */
    @NonNull
    public final Switch chkLocked;

    /**
     * Input field for the domain.
     */
    @NonNull
    public final EditText etDomain;

    /**
     * Input field for IP addresses.
     */
    @NonNull
    public final EditText etIp;

    /**
     * Input field for the network type.
     */
    @NonNull
    public final EditText etNetwork;

    /**
     * Input field for the port.
     */
    @NonNull
    public final EditText etPort;

    /**
     * Input field for the protocol.
     */
    @NonNull
    public final EditText etProtocol;

    /**
     * Input field for remarks.
     */
    @NonNull
    public final EditText etRemarks;

    /**
     * Setting label.
     */
    @NonNull
    public final TextView setting;

    /**
     * Spinner for the outbound tag.
     */
    @NonNull
    public final Spinner spOutboundTag;

    /**
     * Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances only come from bind, which has already null-checked every argument;
     * the constructor itself stores them without checks.
     */
    private ActivityRoutingEditBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView back,
        @NonNull TextView buttonSave,
        @NonNull Switch chkLocked,
        @NonNull EditText etDomain,
        @NonNull EditText etIp,
        @NonNull EditText etNetwork,
        @NonNull EditText etPort,
        @NonNull EditText etProtocol,
        @NonNull EditText etRemarks,
        @NonNull TextView setting,
        @NonNull Spinner spOutboundTag,
        @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.back = back;
        this.buttonSave = buttonSave;
        this.chkLocked = chkLocked;
        this.etDomain = etDomain;
        this.etIp = etIp;
        this.etNetwork = etNetwork;
        this.etPort = etPort;
        this.etProtocol = etProtocol;
        this.etRemarks = etRemarks;
        this.setting = setting;
        this.spOutboundTag = spOutboundTag;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same ConstraintLayout that bind received, which is the view to place on screen.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent layout params and stays detached, so the caller must
     * attach getRoot() itself.
     */
    @NonNull
    public static ActivityRoutingEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoutingEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false: the parent is passed only so the root gets layout
        // params suited to it. With true, LayoutInflater would return the parent instead of the
        // layout root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.activity_routing_edit, parent, false);
        if (attachToParent) {
            // If attachToParent is true but parent is null, this call throws NullPointerException,
            // so callers passing true must also pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoutingEditBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was
        // missing.
        int id;
        // Labelled block: a missing view skips the return and drops to the error code below. The
        // constructor is reached only when all twelve lookups succeed.
        missingId: {
            id = R.id.back;
            // The result type is inferred from the local variable, so a view of another class
            // under this id fails the assignment with ClassCastException rather than giving null.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.buttonSave;
            TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.chk_locked;
            Switch chkLocked = ViewBindings.findChildViewById(rootView, id);
            if (chkLocked == null) {
                break missingId;
            }

            id = R.id.et_domain;
            EditText etDomain = ViewBindings.findChildViewById(rootView, id);
            if (etDomain == null) {
                break missingId;
            }

            id = R.id.et_ip;
            EditText etIp = ViewBindings.findChildViewById(rootView, id);
            if (etIp == null) {
                break missingId;
            }

            id = R.id.et_network;
            EditText etNetwork = ViewBindings.findChildViewById(rootView, id);
            if (etNetwork == null) {
                break missingId;
            }

            id = R.id.et_port;
            EditText etPort = ViewBindings.findChildViewById(rootView, id);
            if (etPort == null) {
                break missingId;
            }

            id = R.id.et_protocol;
            EditText etProtocol = ViewBindings.findChildViewById(rootView, id);
            if (etProtocol == null) {
                break missingId;
            }

            id = R.id.et_remarks;
            EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
            if (etRemarks == null) {
                break missingId;
            }

            id = R.id.setting;
            TextView setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.sp_outbound_tag;
            Spinner spOutboundTag = ViewBindings.findChildViewById(rootView, id);
            if (spOutboundTag == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here even though every lookup passed.
            return new ActivityRoutingEditBinding((ConstraintLayout) rootView, back, buttonSave,
                    chkLocked, etDomain, etIp, etNetwork, etPort, etProtocol, etRemarks, setting,
                    spOutboundTag, toolbar);
        }
        // Example: if the layout lacked et_port, the first six lookups pass, id holds
        // R.id.et_port, and getResourceName turns it into its package-qualified name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull promise on bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
