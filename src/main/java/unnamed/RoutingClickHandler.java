/*
 * Click listener shared by two screens, with mode choosing the behavior. Modes 0 to 2 pick a
 * routing domain strategy from a dialog: they show the matching option view, hide the other two,
 * store the strategy string in routing preferences, dismiss the dialog and update the settings
 * screen's label. Any other mode reads a subscription form, saves it when complete, then refreshes
 * the subscription list. The generic constructor fields hold different types per mode, so each
 * branch casts them.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dev.pribevia.v2box.ui.RoutingSettingActivity;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;
import dev.pribevia.v2box.util.IosSwitch;

public final class RoutingClickHandler implements View.OnClickListener {
    /**
     * 0, 1 and 2 select AsIs, IPIfNonMatch and IPOnDemand; any other value means the subscription
     * form.
     */
    public final int mode;

    public final View view2;

    public final View view1;

    public final View view3;

    /**
     * The Dialog to dismiss in modes 0 to 2, the ConfigsFragment otherwise.
     */
    public final View.OnCreateContextMenuListener listener;

    /**
     * A RoutingSettingActivity in modes 0 to 2, the subscription mode String otherwise.
     */
    public final Object context;

    public RoutingClickHandler(View view2,
            View view1,
            View view3,
            View.OnCreateContextMenuListener listener,
            Object context,
            int mode) {


        this.mode = mode;
        this.view2 = view2;
        this.view1 = view1;
        this.view3 = view3;
        this.listener = listener;
        this.context = context;
    }

     @Override
     public final void onClick(View view) {
             switch (mode) {
                 case 0: {
                         Dialog dialog = (Dialog) listener;
                         RoutingSettingActivity this$0 = (RoutingSettingActivity) context;
                         int i = RoutingSettingActivity.stableFlags;
                         // 0 and 8 are View.VISIBLE and View.GONE, so only view2 shows, marking
                         // the chosen option.
                         view2.setVisibility(0);
                         view1.setVisibility(8);
                         view3.setVisibility(8);
                         // All three branches write the same key; only the stored value differs.
                         ServerStorage.getRoutingPrefsKv().putString("pref_routing_domain_strategy", "AsIs");
                         dialog.dismiss();
                         this$0.getBinding().textDomainStrategy.setText("AsIs");
                 break;
             }
                 case 1: {
                         Dialog dialog2 = (Dialog) listener;
                         RoutingSettingActivity this$02 = (RoutingSettingActivity) context;
                         int i2 = RoutingSettingActivity.stableFlags;
                         view2.setVisibility(8);
                         view1.setVisibility(0);
                         view3.setVisibility(8);
                         ServerStorage.getRoutingPrefsKv().putString("pref_routing_domain_strategy", "IPIfNonMatch");
                         dialog2.dismiss();
                         this$02.getBinding().textDomainStrategy.setText("IPIfNonMatch");
                 break;
             }
                 case 2: {
                         Dialog dialog3 = (Dialog) listener;
                         RoutingSettingActivity this$03 = (RoutingSettingActivity) context;
                         int i3 = RoutingSettingActivity.stableFlags;
                         view2.setVisibility(8);
                         view1.setVisibility(8);
                         view3.setVisibility(0);
                         ServerStorage.getRoutingPrefsKv().putString("pref_routing_domain_strategy", "IPOnDemand");
                         dialog3.dismiss();
                         this$03.getBinding().textDomainStrategy.setText("IPOnDemand");
                 break;
             }
                 default: {
                         // Here the three views are a switch, a title TextView and a URL EditText;
                         // each may be null and is checked before use.
                         IosSwitch iosSwitch = (IosSwitch) view2;
                         TextView textView = (TextView) view1;
                         EditText editText = (EditText) view3;
                         ConfigsFragment fragment = (ConfigsFragment) listener;
                         String mode = (String) context;
                         // A missing switch counts as unchecked.
                         boolean checked = iosSwitch != null ? iosSwitch.checked : false;
                         CharSequence title = textView != null ? textView.getText() : null;
                         // Saving needs both a non-empty title and a non-empty URL; if either is
                         // null or empty nothing is saved.
                         if (title != null && title.length() != 0) {
                             CharSequence url = editText != null ? editText.getText() : null;
                             if (url != null && url.length() != 0) {
                                 ConfigsFragment.saveSubscriptionWithDefaults(fragment, 
                                     textView.getText().toString(),
                                     editText.getText().toString(), 
                                     mode, 
                                     checked, 
                                     16);
                             }
                         }
                         // The refresh runs whether or not anything was saved.
                         fragment.getSubscriptionViewModel().refresh();
                 break;
             }
             }
         }
 }
