package unnamed;

import android.view.View;

import dev.pribevia.v2box.ui.ServerActivity;
import dev.pribevia.v2box.util.IosSwitch;

/** The server form's switches: 0 shows the fragmentation fields, 1 the SNI spoofing fields. */
public final class SwitchListener implements IosSwitch.OnCheckedChangeListener {
    public final ServerActivity activity;
    public final int kind;

    public SwitchListener(ServerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(IosSwitch switchView, boolean isChecked) {
        View layout = (View) (kind == 0 ? activity.fragmentationLayout.getValue() : activity.sniSpoofingLayout.getValue());
        if (layout != null) {
            layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }
}
