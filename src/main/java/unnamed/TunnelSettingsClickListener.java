package unnamed;

import android.content.Intent;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.LogcatActivity;
import dev.pribevia.v2box.ui.PerAppProxyActivity;
import dev.pribevia.v2box.ui.settings.tunnelsettings.TunnelSettingsActivity;

/**
 * One click handler class for the tunnel settings screen; actionId, fixed at construction, picks
 * what a click does.
 */
public final class TunnelSettingsClickListener implements View.OnClickListener {
    public final int actionId;
    public final TunnelSettingsActivity activity;

    public TunnelSettingsClickListener(TunnelSettingsActivity tunnelSettingsActivity, int actionId) {
        this.actionId = actionId;
        this.activity = tunnelSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        TunnelSettingsActivity tunnelSettingsActivity = this.activity;
        // Ids 1–5, 7 and 10 flip a switch, 0 and 9 open a popup menu, 6 closes the screen, 8 opens
        // the log viewer, and any other id opens per-app proxy settings.
        switch (this.actionId) {
            case 0: {
                int stable = TunnelSettingsActivity.stable;
                // The menu is inflated before it is handed to h, so h receives it already filled.
                PopupMenuBuilder menu = new PopupMenuBuilder(tunnelSettingsActivity);
                new MenuInflater(tunnelSettingsActivity).inflate(R.menu.menu_mux_options, menu);
                TunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                // binding is late-initialized. A click before it is assigned ends in
                // throwUninitialized, and throw null only marks that this path never continues.
                if (binding == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                LinearLayout linearLayout = binding.muxOptionsLayout;
                androidx.appcompat.view.menu.h popupHelper = new androidx.appcompat.view.menu.h(tunnelSettingsActivity, menu, linearLayout);
                popupHelper.d(true);
                // The callback is set before e() is called, so it is in place whenever e() acts on
                // the menu.
                menu.callback = new IndexedMenuCallback(15, tunnelSettingsActivity);
                popupHelper.e();
                return;
            }
            case 1: {
                TunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                Switch toggle = binding.udpSwitch;
                // setChecked fires the switch's checked-change listener just as a direct tap
                // would. This class never writes preferences itself.
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            case 2: {
                TunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                Switch toggle = binding.allowInsecureSwitch;
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            case 3: {
                TunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                Switch toggle = binding.localProxySwitch;
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            case 4: {
                TunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                Switch toggle = binding.hevTunnelV2Switch;
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            case 5: {
                TunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                Switch toggle = binding.ipv6Switch;
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            case 6: {
                int stable = TunnelSettingsActivity.stable;
                // finish() ends only this activity, and the previous screen in the back stack is
                // shown again.
                tunnelSettingsActivity.finish();
                return;
            }
            case 7: {
                TunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                Switch toggle = binding.preferIpv6Switch;
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            case 8: {
                int stable = TunnelSettingsActivity.stable;
                // Starts LogcatActivity on top of this one and leaves the settings screen in the
                // back stack.
                tunnelSettingsActivity.startActivity(new Intent(tunnelSettingsActivity, LogcatActivity.class));
                return;
            }
            case 9: {
                int stable = TunnelSettingsActivity.stable;
                PopupMenuBuilder menu = new PopupMenuBuilder(tunnelSettingsActivity);
                // Follows the same pattern as id 0, with the tunnel mode menu anchored to
                // tunnelModeLayout.
                new MenuInflater(tunnelSettingsActivity).inflate(R.menu.menu_tunnel_mode, menu);
                TunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                LinearLayout linearLayout = binding.tunnelModeLayout;
                androidx.appcompat.view.menu.h popupHelper = new androidx.appcompat.view.menu.h(tunnelSettingsActivity, menu, linearLayout);
                popupHelper.d(true);
                menu.callback = new IndexedMenuAction(19, tunnelSettingsActivity);
                popupHelper.e();
                return;
            }
            case 10: {
                TunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                Switch toggle = binding.proxySharingSwitch;
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            // Reached by every id outside 0–10, not only 11.
            default: {
                int stable = TunnelSettingsActivity.stable;
                tunnelSettingsActivity.startActivity(new Intent(tunnelSettingsActivity, PerAppProxyActivity.class));
                return;
            }
        }
    }
}
