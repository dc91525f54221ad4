/*
 * Switches a DialogHost between two panels when a segment is selected: index 0 shows the primary
 * panel and index 1 the secondary one, and the other panel is set to View.GONE.
 */
package unnamed;

import android.view.View;

import com.trinnguyen.SegmentView;

public final class SegmentTabListener implements SegmentView.OnSegmentItemSelectedListener {
    public final DialogHost host;

    public SegmentTabListener(DialogHost host) {
        this.host = host;
    }

    @Override // com.trinnguyen.SegmentView.OnSegmentItemSelectedListener
    public final void a(int index) {
        DialogHost host = this.host;
        View primaryPanel = host.primaryPanel;
        View secondaryPanel = host.secondaryPanel;
        // Any index other than 0 or 1 leaves both panels as they are.
        if (index != 0) {
            if (index != 1) {
                return;
            }
            secondaryPanel.setVisibility(View.VISIBLE);
            primaryPanel.setVisibility(View.GONE);
            return;
        }
        secondaryPanel.setVisibility(View.GONE);
        primaryPanel.setVisibility(View.VISIBLE);
    }
}
