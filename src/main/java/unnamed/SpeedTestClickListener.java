package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.TestServiceMessage;
import dev.pribevia.v2box.service.CoreTestService;
import dev.pribevia.v2box.ui.settings.speedtest.SpeedTestActivity;

/**
 * Clicks of the speed-test screen: kind 0 (run) starts the delay test of every stored server and
 * closes the screen; kind 1 (endpoint) offers the endpoints RealPingTester knows and stores the
 * one chosen.
 */
public final class SpeedTestClickListener implements View.OnClickListener {
    public static final String[] ENDPOINTS = {"google", "cloudflare", "baidu"};

    public final SpeedTestActivity activity;
    public final int kind;

    public SpeedTestClickListener(SpeedTestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Intent intent = new Intent(activity, CoreTestService.class).putExtra("content", new TestServiceMessage(7, "", java.util.Collections.emptyList()));
            ContextCompat.startForegroundService(activity, intent);
            activity.finish();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.title_speed_test_endpoint)
                .setItems(ENDPOINTS, (dialog, which) -> {
                    AppPrefs.prefs().putString("speed_test_endpoint", ENDPOINTS[which]);
                    activity.getBinding().endpointField.setText(ENDPOINTS[which]);
                })
                .show();
    }
}
