/*
 * Builds the speed test settings screen, with a two-item protocol segment, a timeout seek bar, an
 * endpoint field and a run button, all filled from AppPrefs. The stored concurrency flag picks the
 * selected segment, and that selection in turn picks the description text. Click, segment and seek
 * listeners carry later changes onward.
 */
package dev.pribevia.v2box.ui.settings.speedtest;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.trinnguyen.SegmentView;

import dev.pribevia.v2box.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ActivitySpeedTestBinding;
import unnamed.AppPrefs;
import unnamed.BaseActivity;
import unnamed.SpeedTestSegmentListener;
import unnamed.SpeedTestClickListener;
import unnamed.TimeoutSeekListener;

public final class SpeedTestActivity extends BaseActivity {
   public static final int INITIAL_INDEX = 0;

   public final Lazy binding$delegate = LazyKt.lazy(() -> ActivitySpeedTestBinding.inflate(getLayoutInflater()));

   public final ActivitySpeedTestBinding getBinding() {
      return (ActivitySpeedTestBinding)this.binding$delegate.getValue();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LinearLayout layout = this.getBinding().root;
      this.setContentViewWithInsets(layout);
      SegmentView segment = this.getBinding().protocolSegment;
      segment.setText(0, "Connection");
      segment.setText(1, "TCP");
      segment.setOnSegmentItemSelectedListener(new SpeedTestSegmentListener(this));
      segment = this.getBinding().protocolSegment;
      // Stored true, which is also the default, selects index 0; stored false selects index 1.
      segment.setSelectedIndex(!AppPrefs.prefs().getBoolean("pref_real_ping_concurrency", true) ? 1 : 0);
      // Reads the index back from the segment, so index 0 shows the HTTP round-trip description
      // and any other index shows the direct TCP handshake one.
      this.getBinding().descriptionText.setText(this.getBinding().protocolSegment.getSelectedIndex() == 0
              ? this.getString(R.string.tests_the_full_http_roundtrip_latency_through_the_proxy_core_to_the_selected_endpoint)
              : this.getString(R.string.performs_a_direct_non_proxied_tcp_handshake_to_the_remote_server_port));
      this.getBinding().runButton.setOnClickListener(new SpeedTestClickListener(this, 0));
      // The same stored timeout is read twice, once for the bar and once for the label; a read of
      // 7 sets progress 7 and shows "Timeout : 7 Seconds".
      this.getBinding().timeoutSeekBar.setProgress(AppPrefs.prefs().getInt(5, "speed_test_timeout"));
      this.getBinding().timeoutLabel.setText("Timeout : " + AppPrefs.prefs().getInt(5, "speed_test_timeout") + " Seconds");
      this.getBinding().timeoutSeekBar.setOnSeekBarChangeListener(new TimeoutSeekListener(this));
      // Shows the stored endpoint, or google when none is saved.
      this.getBinding().endpointField.setText((CharSequence)AppPrefs.prefs().getStringOrDefault("speed_test_endpoint", "google"));
      this.getBinding().endpointButton.setOnClickListener(new SpeedTestClickListener(this, 1));
   }
}
