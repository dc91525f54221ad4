package unnamed;

import android.view.View;
import android.widget.EditText;

import com.trinnguyen.SegmentView;

import dev.pribevia.v2box.ui.ServerActivity;

/**
 * MasterDNS view segment: switching to the text view writes the fields into the config text and
 * shows it; switching back reads the edited text and fills the fields from it.
 */
public final class MasterDnsModeListener implements SegmentView.OnSegmentItemSelectedListener {
    public final ServerActivity activity;

    public MasterDnsModeListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int index) {
        View fields = (View) activity.masterDnsHelpLabel.getValue();
        View text = (View) activity.masterDnsLayout.getValue();
        EditText config = (EditText) activity.masterDnsConfigInput.getValue();
        boolean showText = index == activity.textSegmentIndex;
        if (showText) {
            activity.saveMasterDnsFields();
            if (config != null) {
                config.setText(activity.masterDnsConfigText);
            }
        } else {
            if (config != null) {
                activity.masterDnsConfigText = config.getText().toString();
            }
            activity.populateForm();
        }
        if (fields != null) {
            fields.setVisibility(showText ? View.GONE : View.VISIBLE);
        }
        if (text != null) {
            text.setVisibility(showText ? View.VISIBLE : View.GONE);
        }
    }
}
