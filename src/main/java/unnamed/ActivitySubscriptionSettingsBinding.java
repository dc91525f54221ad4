package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dev.pribevia.v2box.util.IosSwitch;

/**
 * The views of activity_subscription_settings that SubscriptionSettingsActivity keeps (it looks
 * them up in onCreate) and that SubscriptionClickListener reads.
 */
public final class ActivitySubscriptionSettingsBinding {
    public final LinearLayout root;
    public final IosSwitch autoUpdateCheck;
    public final ConstraintLayout autoUpdateLayout;
    public final ImageView backButton;
    public final IosSwitch sendHwidSwitch;
    public final ConstraintLayout sendHwidLayout;
    public final IosSwitch showAnnouncementsSwitch;
    public final ConstraintLayout showAnnouncementsLayout;
    public final EditText userAgentAlertText;
    /** The custom user agent row (text and reset), shown only in the custom state. */
    public final LinearLayout userAgentHiddenRow;
    public final LinearLayout userAgentOptionRow;
    public final TextView userAgentResetButton;
    public final TextView userAgentText;

    public ActivitySubscriptionSettingsBinding(LinearLayout root, IosSwitch autoUpdateCheck, ConstraintLayout autoUpdateLayout,
            ImageView backButton, IosSwitch sendHwidSwitch, ConstraintLayout sendHwidLayout, IosSwitch showAnnouncementsSwitch,
            ConstraintLayout showAnnouncementsLayout, EditText userAgentAlertText, LinearLayout userAgentHiddenRow,
            LinearLayout userAgentOptionRow, TextView userAgentResetButton, TextView userAgentText) {
        this.root = root;
        this.autoUpdateCheck = autoUpdateCheck;
        this.autoUpdateLayout = autoUpdateLayout;
        this.backButton = backButton;
        this.sendHwidSwitch = sendHwidSwitch;
        this.sendHwidLayout = sendHwidLayout;
        this.showAnnouncementsSwitch = showAnnouncementsSwitch;
        this.showAnnouncementsLayout = showAnnouncementsLayout;
        this.userAgentAlertText = userAgentAlertText;
        this.userAgentHiddenRow = userAgentHiddenRow;
        this.userAgentOptionRow = userAgentOptionRow;
        this.userAgentResetButton = userAgentResetButton;
        this.userAgentText = userAgentText;
    }
}
