package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.trinnguyen.SegmentView;

/** PingTunnel mode segment: Socks5 (0) needs no port row, TCP and UDP show it. */
public final class SocksModeListener implements SegmentView.OnSegmentItemSelectedListener {
    public final LinearLayout portRow;

    public SocksModeListener(LinearLayout portRow) {
        this.portRow = portRow;
    }

    @Override
    public void a(int index) {
        portRow.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
    }
}
