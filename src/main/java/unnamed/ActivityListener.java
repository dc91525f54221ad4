package unnamed;

import android.view.View;
import dev.pribevia.v2box.ui.settings.tunnelsettings.TunnelSettingsActivity;
import dev.pribevia.v2box.util.IosSwitch;

/** Switch listener of a settings screen; kind 20 is the tunnel screen's mux switch. */
public final class ActivityListener implements IosSwitch.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public ActivityListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(IosSwitch view, boolean checked) {
        TunnelSettingsActivity activity = (TunnelSettingsActivity) target;
        AppPrefs.prefs.putBoolean("pref_mux_enabled", checked);
        // The mux options are shown only while mux is on.
        activity.binding.muxSettingsHiddenLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
