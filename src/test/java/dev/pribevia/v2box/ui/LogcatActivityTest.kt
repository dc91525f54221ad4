package dev.pribevia.v2box.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogcatActivityTest {

    @Test
    fun filtersLoadedLinesAndExportsThemToASharedFile() {
        val activity = Robolectric.buildActivity(LogcatActivity::class.java).setup().get()
        activity.getViewModel().lines.addAll(
            listOf(
                "12-16 10:00:00.000 I/GoLog(  42): core started",
                "12-16 10:00:01.000 W/GoLog(  42): dns lookup failed for example.org",
                "12-16 10:00:02.000 I/GoLog(  42): DNS server 127.0.0.1 answered",
            )
        )
        activity.onLogsLoaded()

        activity.getBinding().searchInput.setText("dns")
        assertEquals(2, activity.adapter.itemCount)

        activity.getBinding().fifthAction.performClick()
        val shadowApp = shadowOf(activity.application)
        var chooser: Intent? = null
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            chooser = shadowApp.nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }
            if (chooser != null) break
            Thread.sleep(20)
        }
        assertNotNull(chooser)
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("dev.pribevia.v2box.cache", uri.authority)
        val text = activity.contentResolver.openInputStream(uri)!!.bufferedReader().readText()
        assertEquals(activity.getViewModel().lines.drop(1).joinToString("\n"), text)
    }
}
