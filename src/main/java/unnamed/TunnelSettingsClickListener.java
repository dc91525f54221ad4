/*
 * Handles clicks on the tunnel settings screen. The actionId, fixed at construction, selects one
 * action: flip a switch held in the activity's binding, show a popup menu anchored to a row, close
 * the screen or open another activity. A flip only calls setChecked; the click itself writes no
 * preference. Any action that reads the binding needs it to be set first, or a Kotlin
 * uninitialized-property exception is thrown.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.LogcatActivity;
import dev.pribevia.v2box.ui.PerAppProxyActivity;
import dev.pribevia.v2box.ui.settings.tunnelsettings.TunnelSettingsActivity;
import dev.pribevia.v2box.util.IosSwitch;

import kotlin.jvm.internal.Intrinsics;

public final class TunnelSettingsClickListener implements View.OnClickListener {
    /**
     * Ids come from whoever creates the listener; ids 11, 13 and above, and negative ids, all land
     * in the default branch.
     */
    public final int actionId;
    public final TunnelSettingsActivity activity;

    public TunnelSettingsClickListener(TunnelSettingsActivity tunnelSettingsActivity, int actionId) {
        this.actionId = actionId;
        this.activity = tunnelSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        TunnelSettingsActivity tunnelSettingsActivity = this.activity;
        // Ids 1–5, 7, 10 and 12 flip a switch, 0 and 9 open a popup menu, 6 closes the screen, 8 opens
        // the log viewer, and any other id opens per-app proxy settings.
        switch (this.actionId) {
            case 0: {
                // The menu is inflated into a MenuBuilder so that MenuPopupHelper can show it
                // anchored to the XUDP proxy option row, with item icons forced visible.
                MenuBuilder menu = new MenuBuilder(tunnelSettingsActivity);
                new MenuInflater(tunnelSettingsActivity).inflate(R.menu.menu_mux_options, menu);
                ActivityTunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    // This call always throws, so the throw null after it never runs; it only
                    // tells the compiler the branch ends here.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout = binding.linXudpProxyOption;
                MenuPopupHelper popupHelper = new MenuPopupHelper(tunnelSettingsActivity, menu, linearLayout);
                popupHelper.setForceShowIcon(true);
                // IndexedMenuCallback with selector 15 receives the item the user picks; what it
                // does with that item lives in that class.
                menu.setCallback(new IndexedMenuCallback(15, tunnelSettingsActivity));
                popupHelper.show();
                return;
            }
            case 1: {
                ActivityTunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                IosSwitch toggle = binding.enableSocks5Switch;
                // Reads the current state and writes its opposite, so a switch that is off becomes
                // on. This matches what tapping the switch itself would do.
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            case 2: {
                ActivityTunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The binding name allowInsequreSwitch is spelled as it is generated from the
                // layout and must be used exactly as it stands.
                IosSwitch toggle = binding.allowInsequreSwitch;
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            case 3: {
                ActivityTunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                IosSwitch toggle = binding.enableLocalProxySwitch;
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            case 4: {
                ActivityTunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The flip goes through setChecked like the other switches; whether the saved
                // value is inverted is left to whatever listener is attached to this switch.
                IosSwitch toggle = binding.useXrayTunSwitch;
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            case 5: {
                ActivityTunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                IosSwitch toggle = binding.enableIpv6Switch;
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            case 6: {
                // Closes this settings activity, which returns the user to the previous screen on
                // the back stack.
                tunnelSettingsActivity.finish();
                return;
            }
            case 7: {
                ActivityTunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                IosSwitch toggle = binding.preferIpv6Switch;
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            case 8: {
                // An explicit intent opens the log viewer on top of this screen, leaving the
                // settings activity on the back stack.
                tunnelSettingsActivity.startActivity(new Intent(tunnelSettingsActivity, LogcatActivity.class));
                return;
            }
            case 9: {
                // Uses the same popup pattern as id 0, but inflates the tunnel mode menu, anchors
                // it to the tunnel mode row and uses callback selector 19.
                MenuBuilder menu = new MenuBuilder(tunnelSettingsActivity);
                new MenuInflater(tunnelSettingsActivity).inflate(R.menu.menu_tunnel_mode, menu);
                ActivityTunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout = binding.linTunnelMode;
                MenuPopupHelper popupHelper = new MenuPopupHelper(tunnelSettingsActivity, menu, linearLayout);
                popupHelper.setForceShowIcon(true);
                menu.setCallback(new IndexedMenuCallback(19, tunnelSettingsActivity));
                popupHelper.show();
                return;
            }
            case 10: {
                ActivityTunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Flips the local sharing switch; the key it ends up saving is decided by whatever
                // listener is attached to that switch.
                IosSwitch toggle = binding.allowLocalSharingSwitch;
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            case 12: {
                ActivityTunnelSettingsBinding binding = tunnelSettingsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The binding name muxSettingSwicth is spelled as generated and must be used
                // exactly as it stands.
                IosSwitch toggle = binding.muxSettingSwicth;
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            // Reached by every id outside 0–10 and 12, not only 11.
            default: {
                // Opens the per-app proxy screen with an explicit intent, which keeps this
                // settings screen underneath it.
                tunnelSettingsActivity.startActivity(new Intent(tunnelSettingsActivity, PerAppProxyActivity.class));
                return;
            }
        }
    }
}
