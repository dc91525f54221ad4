package dev.pribevia.v2box.ui

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import dev.pribevia.v2box.ui.settings.speedtest.SpeedTestActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppPrefs

@RunWith(RobolectricTestRunner::class)
class SpeedTestActivityTest {
    @Test
    fun storesTimeoutAndEndpoint() {
        val activity = Robolectric.buildActivity(SpeedTestActivity::class.java).setup().get()
        val binding = activity.getBinding()
        assertEquals("google", binding.endpointField.text.toString())

        binding.timeoutSeekBar.progress = 9
        binding.endpointButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog.listView).performItemClick(1)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(9, AppPrefs.prefs().getInt(5, "speed_test_timeout"))
        assertEquals("Timeout : 9 Seconds", binding.timeoutLabel.text.toString())
        assertEquals("cloudflare", AppPrefs.prefs().getString("speed_test_endpoint"))
        assertEquals("cloudflare", binding.endpointField.text.toString())
    }
}
