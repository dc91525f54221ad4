package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dev.pribevia.v2box.util.IosSwitch;

/** Views of activity_routing_edit as RoutingEditLazyProvider finds them. */
public final class RoutingEditBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final ImageView btnOutboundTagDropdown;
    public final ImageButton btnProcessPicker;
    public final TextView buttonSave;
    public final IosSwitch switchLocked;
    public final EditText etDomain;
    public final EditText etIp;
    public final EditText etNetwork;
    public final EditText etPort;
    public final EditText etProcess;
    public final EditText etProtocol;
    public final EditText etRemarks;
    public final AutoCompleteTextView etOutboundTag;
    public final Toolbar toolbar;

    public RoutingEditBinding(ConstraintLayout root, ImageView back, ImageView btnOutboundTagDropdown, ImageButton btnProcessPicker,
                              TextView buttonSave, IosSwitch switchLocked, EditText etDomain, EditText etIp, EditText etNetwork,
                              EditText etPort, EditText etProcess, EditText etProtocol, EditText etRemarks,
                              AutoCompleteTextView etOutboundTag, Toolbar toolbar) {
        this.root = root;
        this.back = back;
        this.btnOutboundTagDropdown = btnOutboundTagDropdown;
        this.btnProcessPicker = btnProcessPicker;
        this.buttonSave = buttonSave;
        this.switchLocked = switchLocked;
        this.etDomain = etDomain;
        this.etIp = etIp;
        this.etNetwork = etNetwork;
        this.etPort = etPort;
        this.etProcess = etProcess;
        this.etProtocol = etProtocol;
        this.etRemarks = etRemarks;
        this.etOutboundTag = etOutboundTag;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
