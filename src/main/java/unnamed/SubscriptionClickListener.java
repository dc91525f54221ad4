package unnamed;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.settings.subscriptionsettings.SubscriptionSettingsActivity;
import dev.pribevia.v2box.util.IosSwitch;

/**
 * Clicks of the subscription settings screen; kind picks the control: 0 back, 1-3 a row flips its
 * switch (auto-update, announcements, HWID; the switch's own listener stores it), 4 the user agent
 * popup (default/custom), 5 puts the built-in browser user agent back into the custom text.
 * As the popup's callback it stores the chosen user agent state.
 */
public final class SubscriptionClickListener implements View.OnClickListener, MenuBuilder.Callback {
    public static final String DEFAULT_USER_AGENT =
            "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/123.0.0.0 Mobile Safari/537.3";

    public final SubscriptionSettingsActivity activity;
    public final int kind;

    public SubscriptionClickListener(SubscriptionSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivitySubscriptionSettingsBinding binding = activity.binding;
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                flip(binding.autoUpdateCheck);
                return;
            case 2:
                flip(binding.showAnnouncementsSwitch);
                return;
            case 3:
                flip(binding.sendHwidSwitch);
                return;
            case 4: {
                MenuBuilder menu = new MenuBuilder(activity);
                new MenuInflater(activity).inflate(R.menu.menu_user_agent, menu);
                MenuPopupHelper popupHelper = new MenuPopupHelper(activity, menu, binding.userAgentOptionRow);
                popupHelper.setForceShowIcon(true);
                menu.setCallback(this);
                popupHelper.show();
                return;
            }
            default:
                // The text watcher on the field stores the restored text.
                binding.userAgentAlertText.setText(DEFAULT_USER_AGENT);
        }
    }

    private static void flip(IosSwitch toggle) {
        toggle.setChecked(!toggle.isChecked());
    }

    /** Shows the chosen state, shows the custom row only for custom, and stores it as user_agent_state. */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        int itemId = item.getItemId();
        String state;
        if (itemId == R.id.user_agent_menu_default) {
            state = "default";
        } else if (itemId == R.id.user_agent_menu_custom) {
            state = "custom";
        } else {
            return false;
        }
        activity.binding.userAgentText.setText(state);
        activity.binding.userAgentHiddenRow.setVisibility("custom".equals(state) ? View.VISIBLE : View.GONE);
        AppPrefs.prefs().putString("user_agent_state", state);
        return true;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
