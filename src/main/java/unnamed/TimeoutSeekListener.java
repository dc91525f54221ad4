package unnamed;

import android.widget.SeekBar;

import dev.pribevia.v2box.ui.settings.speedtest.SpeedTestActivity;

/** Stores the speed-test timeout the bar is moved to (seconds) and shows it in the label. */
public final class TimeoutSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SpeedTestActivity activity;

    public TimeoutSeekListener(SpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AppPrefs.prefs().putInt("speed_test_timeout", progress);
        activity.getBinding().timeoutLabel.setText("Timeout : " + progress + " Seconds");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
