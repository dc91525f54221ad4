package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.trinnguyen.SegmentView;

import dev.pribevia.v2box.ui.ServerActivity;

/** SSH password segment: 0 shows the password input, 1 the key-file row. */
public final class KeyModeListener implements SegmentView.OnSegmentItemSelectedListener {
    public final RelativeLayout keyFileRow;
    public final ServerActivity activity;

    public KeyModeListener(RelativeLayout keyFileRow, ServerActivity activity) {
        this.keyFileRow = keyFileRow;
        this.activity = activity;
    }

    @Override
    public void a(int index) {
        keyFileRow.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        activity.getPasswordInput().setVisibility(index == 1 ? View.GONE : View.VISIBLE);
    }
}
