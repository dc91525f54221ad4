/*
 * Inflates the subscription settings layout by hand and checks every required child view by ID,
 * building ActivitySubscriptionSettingsBinding only when all of them are present. Once bound, it
 * enables edge-to-edge display and sets the content view. It then loads the auto-update,
 * announcements and hardware-ID switches and the user-agent controls from preferences and attaches
 * click, switch and text listeners. If any lookup fails, control leaves the block early and the
 * missing ID's resource name is reported to Errors.report.
 */
package dev.pribevia.v2box.ui.settings.subscriptionsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.util.IosSwitch;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ActivitySubscriptionSettingsBinding;
import unnamed.AppPrefs;
import unnamed.Errors;
import unnamed.InsetsListener;
import unnamed.PrefSwitchListener;
import unnamed.PrefTextWatcher;
import unnamed.BaseActivity;
import unnamed.PreferenceToggleListener;
import unnamed.SubscriptionClickListener;

public final class SubscriptionSettingsActivity extends BaseActivity {
   public static final int INITIAL_INDEX = 0;
   /**
    * Assigned only after every lookup succeeds; if a view is missing it is never set.
    */
   public ActivitySubscriptionSettingsBinding binding;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater inflater = this.getLayoutInflater();
      // Inflated with no parent and not attached, so this view becomes the activity's content
      // itself at the setContentView call below.
      View view = inflater.inflate(R.layout.activity_subscription_settings, null, false);
      // Set to each ID just before its lookup, so on a break it holds the first ID that was not
      // found.
      int missingId;
      // Each required child view is looked up in turn; the first missing one is reported after the block.
      bind: {
         missingId = R.id.auto_update;
         // Some views, this one included, are only checked for presence and are not kept or passed
         // to the binding.
         if ((TextView)ViewBindings.findChildViewById(view, R.id.auto_update) == null) {
            break bind;
         }

         missingId = R.id.auto_update_check;
         IosSwitch autoUpdateCheck = (IosSwitch)ViewBindings.findChildViewById(view, R.id.auto_update_check);
         if (autoUpdateCheck == null) {
            break bind;
         }

         missingId = R.id.auto_update_layout;
         ConstraintLayout autoUpdateLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.auto_update_layout);
         if (autoUpdateLayout == null) {
            break bind;
         }

         missingId = R.id.back;
         ImageView back = (ImageView)ViewBindings.findChildViewById(view, R.id.back);
         if (back == null) {
            break bind;
         }

         // The inflated root must be a LinearLayout; any other root type would fail this cast
         // before the remaining lookups run.
         LinearLayout root = (LinearLayout)view;
         missingId = R.id.send_hwid;
         if ((TextView)ViewBindings.findChildViewById(view, R.id.send_hwid) == null) {
            break bind;
         }

         missingId = R.id.send_hwid_check;
         IosSwitch sendHwidCheck = (IosSwitch)ViewBindings.findChildViewById(view, R.id.send_hwid_check);
         if (sendHwidCheck == null) {
            break bind;
         }

         missingId = R.id.send_hwid_description;
         if ((TextView)ViewBindings.findChildViewById(view, R.id.send_hwid_description) == null) {
            break bind;
         }

         missingId = R.id.send_hwid_layout;
         ConstraintLayout sendHwidLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.send_hwid_layout);
         if (sendHwidLayout == null) {
            break bind;
         }

         missingId = R.id.setting;
         if ((TextView)ViewBindings.findChildViewById(view, R.id.setting) == null) {
            break bind;
         }

         missingId = R.id.show_announcements;
         if ((TextView)ViewBindings.findChildViewById(view, R.id.show_announcements) == null) {
            break bind;
         }

         missingId = R.id.show_announcements_check;
         IosSwitch showAnnouncementsCheck = (IosSwitch)ViewBindings.findChildViewById(view, R.id.show_announcements_check);
         if (showAnnouncementsCheck == null) {
            break bind;
         }

         missingId = R.id.show_announcements_layout;
         ConstraintLayout showAnnouncementsLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.show_announcements_layout);
         if (showAnnouncementsLayout == null) {
            break bind;
         }

         missingId = R.id.toolbar;
         if ((Toolbar)ViewBindings.findChildViewById(view, R.id.toolbar) == null) {
            break bind;
         }

         missingId = R.id.user_agent_alert_text;
         EditText userAgentAlertText = (EditText)ViewBindings.findChildViewById(view, R.id.user_agent_alert_text);
         if (userAgentAlertText == null) {
            break bind;
         }

         missingId = R.id.user_agent_description;
         if ((TextView)ViewBindings.findChildViewById(view, R.id.user_agent_description) == null) {
            break bind;
         }

         missingId = R.id.user_agent_layout;
         if ((ConstraintLayout)ViewBindings.findChildViewById(view, R.id.user_agent_layout) == null) {
            break bind;
         }

         missingId = R.id.user_agent_option_hidden_lin;
         LinearLayout userAgentOptionHiddenLin = (LinearLayout)ViewBindings.findChildViewById(view, R.id.user_agent_option_hidden_lin);
         if (userAgentOptionHiddenLin == null) {
            break bind;
         }

         missingId = R.id.user_agent_option_lin;
         LinearLayout userAgentOptionLin = (LinearLayout)ViewBindings.findChildViewById(view, R.id.user_agent_option_lin);
         if (userAgentOptionLin == null) {
            break bind;
         }

         missingId = R.id.user_agent_reset_text;
         TextView userAgentResetText = (TextView)ViewBindings.findChildViewById(view, R.id.user_agent_reset_text);
         if (userAgentResetText == null) {
            break bind;
         }

         missingId = R.id.user_agent_text;
         TextView userAgentText = (TextView)ViewBindings.findChildViewById(view, R.id.user_agent_text);
         if (userAgentText == null) {
            break bind;
         }

         missingId = R.id.user_agent_title;
         if ((TextView)ViewBindings.findChildViewById(view, R.id.user_agent_title) == null) {
            break bind;
         }

         // Only the views kept in locals are passed in, and their order must match the binding
         // constructor's parameters.
         this.binding = new ActivitySubscriptionSettingsBinding(root, autoUpdateCheck, autoUpdateLayout, back,
                 sendHwidCheck, sendHwidLayout, showAnnouncementsCheck, showAnnouncementsLayout, userAgentAlertText,
                 userAgentOptionHiddenLin, userAgentOptionLin, userAgentResetText, userAgentText);
         // Content must be set before findViewById on the next lines can find R.id.main; insets
         // are then handled by a listener on that view.
         EdgeToEdge.enable(this);
         this.setContentView(this.binding.root);
         View mainView = this.findViewById(R.id.main);
         ViewCompat.setOnApplyWindowInsetsListener(mainView, new InsetsListener(19));
         this.binding.backButton.setOnClickListener(new SubscriptionClickListener(this, 0));
         // Auto-update is read from a separate preferences file, CONFIGS_SETTINGS, opened with
         // mode 0 (Context.MODE_PRIVATE), and defaults to on; the other switches read AppPrefs.
         this.binding.autoUpdateCheck.setChecked(this.getSharedPreferences("CONFIGS_SETTINGS", 0).getBoolean("AUTO_UPDATE", true));
         // As with the other rows, the switch is checked before its listener is attached, and the
         // surrounding layout gets its own click listener.
         this.binding.autoUpdateLayout.setOnClickListener(new SubscriptionClickListener(this, 1));
         this.binding.autoUpdateCheck.setOnCheckedChangeListener(new PrefSwitchListener(10, this));
         this.binding.showAnnouncementsSwitch.setChecked(AppPrefs.prefs().getBoolean("show_announcements", true));
         this.binding.showAnnouncementsLayout.setOnClickListener(new SubscriptionClickListener(this, 2));
         this.binding.showAnnouncementsSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(3));
         this.binding.sendHwidSwitch.setChecked(AppPrefs.prefs().getBoolean("send_hwid", true));
         this.binding.sendHwidLayout.setOnClickListener(new SubscriptionClickListener(this, 3));
         this.binding.sendHwidSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(4));
         int visibility;
         // GONE (8) when the stored state equals default, which is also the value used when
         // nothing is stored; any other value, such as custom, makes the row VISIBLE (0).
         if (Intrinsics.areEqual(AppPrefs.prefs().getStringOrDefault("user_agent_state", "default"), "default")) {
            visibility = 8;
         } else {
            visibility = 0;
         }

         this.binding.userAgentHiddenRow.setVisibility(visibility);
         // Shows the saved custom user agent, or a built-in browser string when none is saved; the
         // watcher added next only sees later edits.
         this.binding.userAgentAlertText.setText((CharSequence)AppPrefs.prefs().getStringOrDefault("user_agent_option_text", "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/123.0.0.0 Mobile Safari/537.3"));
         this.binding.userAgentAlertText.addTextChangedListener(new PrefTextWatcher(4));
         this.binding.userAgentOptionRow.setOnClickListener(new SubscriptionClickListener(this, 4));
         // Displays the raw stored state string, default when unset.
         this.binding.userAgentText.setText((CharSequence)AppPrefs.prefs().getStringOrDefault("user_agent_state", "default"));
         this.binding.userAgentResetButton.setOnClickListener(new SubscriptionClickListener(this, 5));
         return;
      }

      // Reached only through a break; getResourceName turns the recorded numeric ID into its
      // resource name for the message.
      Errors.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }
}
