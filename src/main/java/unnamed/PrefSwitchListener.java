package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dev.pribevia.v2box.ui.settings.dns.DNSActivity;
import dev.pribevia.v2box.util.IosSwitch;

/**
 * Stores a settings switch in the default preferences; kind picks the switch: 3 fake DNS (target
 * is the preferences), 4 local DNS (target is the DNS screen, which also repaints its views), 10
 * subscription auto-update (target is the subscription settings screen; AUTO_UPDATE in CONFIGS_SETTINGS).
 */
public final class PrefSwitchListener implements IosSwitch.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public PrefSwitchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(IosSwitch view, boolean checked) {
        if (kind == 10) {
            ((Context) target).getSharedPreferences("CONFIGS_SETTINGS", 0).edit().putBoolean("AUTO_UPDATE", checked).apply();
        } else if (kind == 4) {
            DNSActivity activity = (DNSActivity) target;
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("pref_local_dns_enabled", checked).apply();
            activity.updateDnsViews(checked);
        } else {
            ((SharedPreferences) target).edit().putBoolean("pref_fake_dns_enabled", checked).apply();
        }
    }
}
