package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dev.pribevia.v2box.ui.configs.ConfigsFragment;
import dev.pribevia.v2box.util.IosSwitch;

/**
 * The add/edit button of the subscription dialog: saves the name, URL and lock read when clicked
 * under the dialog's subscription id ("" adds a new one). As in the form's other version
 * (RoutingClickHandler), an empty name or URL saves nothing and the dialog stays open.
 */
public final class SubscriptionSaveListener implements View.OnClickListener {
    public final IosSwitch lockSwitch;
    public final TextView remarkView;
    public final EditText urlInput;
    public final ConfigsFragment fragment;
    public final String subscriptionId;

    public SubscriptionSaveListener(IosSwitch lockSwitch, TextView remarkView, EditText urlInput, ConfigsFragment fragment,
                                    String subscriptionId) {
        this.lockSwitch = lockSwitch;
        this.remarkView = remarkView;
        this.urlInput = urlInput;
        this.fragment = fragment;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public void onClick(View view) {
        String remarks = remarkView == null ? "" : remarkView.getText().toString().trim();
        String url = urlInput == null ? "" : urlInput.getText().toString().trim();
        if (remarks.isEmpty() || url.isEmpty()) {
            return;
        }
        ConfigsFragment.saveSubscription(fragment, remarks, url, subscriptionId, lockSwitch != null && lockSwitch.isChecked(), 0);
    }
}
