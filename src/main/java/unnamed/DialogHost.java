package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * The lock-and-share dialog as its segment and expiry handlers see it: the two panels the segment
 * switches between, and the expiry switch with its date label.
 */
public class DialogHost {
    public final View primaryPanel;
    public final View secondaryPanel;
    public final CompoundButton expireCheckBox;
    public final TextView expireLabel;

    public DialogHost(View primaryPanel, View secondaryPanel, CompoundButton expireCheckBox, TextView expireLabel) {
        this.primaryPanel = primaryPanel;
        this.secondaryPanel = secondaryPanel;
        this.expireCheckBox = expireCheckBox;
        this.expireLabel = expireLabel;
    }
}
