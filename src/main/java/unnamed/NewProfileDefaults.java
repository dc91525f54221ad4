package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.ServerActivity;

/** The form state a new profile starts in, per type: the first segment of its segment control. */
public final class NewProfileDefaults {
    private NewProfileDefaults() {
    }

    public static void applyDefaults(ServerActivity activity, ConfigType type, String subscriptionId) {
        if (type == ConfigType.PING) {
            activity.getSegmentView().setSelectedIndex(0);
            new SocksModeListener((LinearLayout) activity.findViewById(R.id.lin_port)).a(0);
        } else if (type == ConfigType.SSH) {
            activity.getSegmentView().setSelectedIndex(0);
            new KeyModeListener((RelativeLayout) activity.findViewById(R.id.relKeyPass), activity).a(0);
        }
    }
}
