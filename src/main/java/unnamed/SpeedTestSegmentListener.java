/*
 * Listens to the speed test segment control. Segment 0 stores true under
 * pref_real_ping_concurrency and shows the description of the full HTTP round trip through the
 * proxy. Segment 1 stores false and shows the direct TCP handshake description. Any other index
 * changes nothing.
 */
package unnamed;

import com.trinnguyen.SegmentView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.settings.speedtest.SpeedTestActivity;

public final class SpeedTestSegmentListener implements SegmentView.OnSegmentItemSelectedListener {
    public final SpeedTestActivity activity;

    public SpeedTestSegmentListener(SpeedTestActivity activity) {
        this.activity = activity;
    }




    @Override 
    public final void a(int i) {


        SpeedTestActivity activity = this.activity;

        if (i != 0) {
            if (i != 1) {
                return;
            }
            // The preference is written before the description text is changed.
            AppPrefs.get().putBoolean("pref_real_ping_concurrency", false);

            activity.getBinding().descriptionText.setText(activity.getString(R.string.performs_a_direct_non_proxied_tcp_handshake_to_the_remote_server_port));

        } else {
            AppPrefs.get().putBoolean("pref_real_ping_concurrency", true);

            activity.getBinding().descriptionText.setText(activity.getString(R.string.tests_the_full_http_roundtrip_latency_through_the_proxy_core_to_the_selected_endpoint));

        }
    }
}
