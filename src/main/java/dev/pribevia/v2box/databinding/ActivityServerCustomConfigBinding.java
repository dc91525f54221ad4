/*
 * Binds the custom server config layout to typed fields under a LinearLayout root. The fields
 * cover a back icon, a save button, a code editor, a remarks input, a close icon, three labels and
 * a toolbar. Both inflate overloads inflate activity_server_custom_config and pass the root to
 * bind. bind resolves the nine ids in a fixed order and throws on the first one it cannot find, so
 * every field of a returned binding is non-null.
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

import com.blacksquircle.ui.editorkit.widget.TextProcessor;

import dev.pribevia.v2box.R;

public final class ActivityServerCustomConfigBinding implements ViewBinding {

    /**
     * Private root, returned by getRoot exactly as bind received it.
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
     * Text editor for the configuration.
     */
    @NonNull
    public final TextProcessor editor;

    /**
     * Input field for remarks.
     */
    @NonNull
    public final EditText etRemarks;

    /**
     * Icon showing red close.
     */
    @NonNull
    public final ImageView imgRedClose;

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
     * Indicator showing if the JSON content is valid.
     */
    @NonNull
    public final TextView txtIsJsonValid;

    /**
     * Paste label.
     */
    @NonNull
    public final TextView txtPaste;

    /**
     * Only bind constructs instances, and only after every argument was found, so no null checks
     * are needed here.
     */
    private ActivityServerCustomConfigBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView back, @NonNull TextView buttonSave,
            @NonNull TextProcessor editor, @NonNull EditText etRemarks,
            @NonNull ImageView imgRedClose, @NonNull TextView setting, @NonNull Toolbar toolbar,
            @NonNull TextView txtIsJsonValid, @NonNull TextView txtPaste) {
        this.rootView = rootView;
        this.back = back;
        this.buttonSave = buttonSave;
        this.editor = editor;
        this.etRemarks = etRemarks;
        this.imgRedClose = imgRedClose;
        this.setting = setting;
        this.toolbar = toolbar;
        this.txtIsJsonValid = txtIsJsonValid;
        this.txtPaste = txtPaste;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServerCustomConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServerCustomConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; with attachment it would return the parent, and
        // bind would search the wrong root.
        View root = inflater.inflate(R.layout.activity_server_custom_config, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServerCustomConfigBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so it holds the id of the failing view when a check breaks
        // out.
        int id;
        // Labelled block: any null lookup jumps to the error path, and the constructor runs only
        // when all nine views are present.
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

            id = R.id.editor;
            // Typed as the editor library's TextProcessor; a view of another class under this id
            // fails the assignment with ClassCastException rather than returning null.
            TextProcessor editor = ViewBindings.findChildViewById(rootView, id);
            if (editor == null) {
                break missingId;
            }

            id = R.id.et_remarks;
            EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
            if (etRemarks == null) {
                break missingId;
            }

            id = R.id.imgRedClose;
            ImageView imgRedClose = ViewBindings.findChildViewById(rootView, id);
            if (imgRedClose == null) {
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

            id = R.id.txtIsJsonValid;
            TextView txtIsJsonValid = ViewBindings.findChildViewById(rootView, id);
            if (txtIsJsonValid == null) {
                break missingId;
            }

            id = R.id.txtPaste;
            TextView txtPaste = ViewBindings.findChildViewById(rootView, id);
            if (txtPaste == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; another root class throws ClassCastException here.
            return new ActivityServerCustomConfigBinding((LinearLayout) rootView, back, buttonSave,
                    editor, etRemarks, imgRedClose, setting, toolbar, txtIsJsonValid, txtPaste);
        }
        // Example: if txtPaste were the only missing view, the eight earlier checks pass, and id
        // still holds R.id.txtPaste when the message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
