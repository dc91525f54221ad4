package dev.pribevia.v2box.ui.settings.about

import android.widget.TextView
import dev.pribevia.v2box.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @Test
    fun showsTheCoreVersion() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // the core stand-in reports "Lib stand-in, Xray-core v0 (stand-in core)"
        assertEquals("0 (stand-in core)", activity.findViewById<TextView>(R.id.tv_xray_version)!!.text.toString())
    }
}
