package dev.pribevia.v2box.ui

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.ProfileItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppPrefs
import unnamed.ConfigType
import unnamed.ServerStorage
import unnamed.V2rayConfigBuilder

@RunWith(RobolectricTestRunner::class)
class RoutingEditActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun open(position: Int = -1) = Robolectric.buildActivity(RoutingEditActivity::class.java,
        Intent(app, RoutingEditActivity::class.java).putExtra("position", position)).setup().get()

    @Test
    fun ruleWithTwoDomainsIsStoredAndReachesTheCoreConfig() {
        val activity = open()
        activity.binding.etRemarks.setText("sites")
        activity.binding.etDomain.setText("example.com, domain:test.org ,")
        activity.binding.etOutboundTag.setText("direct")
        activity.binding.buttonSave.performClick()
        assertTrue(activity.isFinishing)

        val rule = AppPrefs.getRulesets()!![0]
        assertEquals(listOf("example.com", "domain:test.org"), rule.domain)
        assertEquals("direct", rule.outboundTag)

        val guid = ServerStorage.saveProfile("", ProfileItem(ConfigType.VMESS, remarks = "s", server = "127.0.0.1",
            serverPort = "10086", password = "b831381d-6324-4d53-ad4f-8cda48b30811", method = "auto", network = "tcp"))
        val result = V2rayConfigBuilder.getConfig(ContextWrapper(app), guid)
        assertTrue(result.errorMessage, result.status)
        assertTrue(result.content.contains("\"domain\":[\"example.com\",\"domain:test.org\"]"))
    }

    @Test
    fun appsPickedThroughThePickerFillTheRule() {
        val pm = shadowOf(app.packageManager)
        for (name in listOf("org.one", "org.two")) {
            pm.installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; this.name = name }
            })
        }
        val activity = open()
        activity.binding.etRemarks.setText("apps")
        activity.binding.btnProcessPicker.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(AppPickerActivity::class.java, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        val rows = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        val one = picker.adapter.items.indexOfFirst { it.packageName == "org.one" }
        rows.findViewHolderForAdapterPosition(one)!!.itemView.performClick()
        picker.finish()
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        activity.binding.buttonSave.performClick()
        assertEquals(listOf("org.one"), AppPrefs.getRulesets()!![0].process)
    }
}
