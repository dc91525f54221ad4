package dev.pribevia.v2box.ui

import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.dto.entities.RulesetItem
import dev.pribevia.v2box.ui.home.HomeFragment
import dev.pribevia.v2box.ui.settings.route.RouteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppPrefs
import unnamed.ConfigType
import unnamed.RoutingRuleViewHolder
import unnamed.ServerStorage
import unnamed.V2rayConfigBuilder

@RunWith(RobolectricTestRunner::class)
class RoutingSettingActivityTest {
    private fun open(): RoutingSettingActivity =
        Robolectric.buildActivity(RoutingSettingActivity::class.java).setup().get()

    private fun stored() = ServerStorage.getRoutingRulesets().map { (it as RulesetItem).remarks }

    @Test
    fun dragMoveStoresNewOrder() {
        ServerStorage.saveRoutingRulesets(arrayListOf(RulesetItem(remarks = "a"), RulesetItem(remarks = "b")))
        val activity = open()
        activity.adapter.onItemMove(0, 1)
        assertEquals(listOf("b", "a"), stored())
        activity.adapter.onItemClear()
        assertEquals("b", activity.routingSettings.rules[0].remarks)
    }

    @Test
    fun fromHomeAStoredRuleIsOpenedEditedSwitchedOffAndDeleted() {
        ServerStorage.saveRoutingRulesets(arrayListOf(
            RulesetItem(remarks = "first", domain = listOf("first.example"), outboundTag = "direct"),
            RulesetItem(remarks = "second", domain = listOf("second.example"), outboundTag = "block")))
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (main.supportFragmentManager.findFragmentById(R.id.frameLayout)!!.childFragmentManager.fragments[0] as HomeFragment).binding.optionsButton.performClick()
        val route = Robolectric.buildActivity(RouteActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        route.binding.rulesRow.performClick()
        val screen = Robolectric.buildActivity(RoutingSettingActivity::class.java, shadowOf(route).nextStartedActivity).setup()
        val list = screen.get()
        fun row(i: Int): RoutingRuleViewHolder {
            list.binding.recyclerView.run { measure(0, 0); layout(0, 0, 1000, 4000) }
            return list.binding.recyclerView.findViewHolderForAdapterPosition(i) as RoutingRuleViewHolder
        }
        fun editor(i: Int): RoutingEditActivity {
            row(i).binding.infoContainer.performClick()
            return Robolectric.buildActivity(RoutingEditActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        }
        assertEquals(2, list.adapter.itemCount)
        assertEquals("second", row(1).binding.remarks.text.toString())

        val edit = editor(1)
        assertEquals("second", edit.binding.etRemarks.text.toString())
        assertEquals("second.example", edit.binding.etDomain.text.toString())
        assertEquals("block", edit.binding.etOutboundTag.text.toString())
        edit.binding.etRemarks.setText("second rule")
        edit.binding.buttonSave.performClick()
        screen.pause().resume()
        assertEquals("second rule", row(1).binding.remarks.text.toString())

        row(0).binding.chkEnable.performClick()
        assertFalse(AppPrefs.getRulesets()!![0].enabled)
        val guid = ServerStorage.saveProfile("", ProfileItem(ConfigType.VMESS, remarks = "s", server = "127.0.0.1",
            serverPort = "10086", password = "b831381d-6324-4d53-ad4f-8cda48b30811", method = "auto", network = "tcp"))
        val config = V2rayConfigBuilder.getConfig(ContextWrapper(app), guid).content
        assertFalse(config.contains("first.example"))
        assertTrue(config.contains("second.example"))

        val delete = editor(1)
        delete.findViewById<View>(R.id.buttonDelete)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonCancel)!!.performClick()
        assertEquals(listOf("first", "second rule"), stored())
        assertFalse(delete.isFinishing)
        delete.findViewById<View>(R.id.buttonDelete)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonConfirm)!!.performClick()
        assertTrue(delete.isFinishing)
        assertEquals(listOf("first"), stored())
        screen.pause().resume()
        assertEquals(1, list.adapter.itemCount)
        // a new rule has nothing to delete
        assertEquals(View.GONE, Robolectric.buildActivity(RoutingEditActivity::class.java).setup().get().findViewById<View>(R.id.buttonDelete)!!.visibility)
    }

    @Test
    fun presetReplacesTheUnlockedRulesAndKeepsTheLockedOnes() {
        ServerStorage.saveRoutingRulesets(arrayListOf(RulesetItem(remarks = "mine", locked = true), RulesetItem(remarks = "old")))
        val activity = open()
        shadowOf(activity).clickMenuItem(R.id.routing_options)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.preset_rulesets_row)!!.performClick()
        val presets = (ShadowDialog.getLatestDialog() as AlertDialog).listView!!
        assertEquals(5, presets.adapter.count)
        presets.performItemClick(null, 2, 2)
        val deadline = System.currentTimeMillis() + 10000
        while (activity.adapter.itemCount != 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("mine", "Direct LAN IP", "Proxy all"), stored())
        assertEquals(3, activity.adapter.itemCount)
    }

    @Test
    fun domainStrategyIsStoredAndShown() {
        val activity = open()
        assertEquals("IPIfNonMatch", activity.binding.textDomainStrategy.text.toString())
        activity.binding.changeDomainStrategy.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ip_if_non_match_check)!!.visibility)
        dialog.findViewById<View>(R.id.ip_on_demand_layout)!!.performClick()
        assertEquals("IPOnDemand", AppPrefs.prefs.decodeString("pref_routing_domain_strategy"))
        assertEquals("IPOnDemand", activity.binding.textDomainStrategy.text.toString())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun addRuleOpensAnEmptyEditor() {
        val activity = open()
        shadowOf(activity).clickMenuItem(R.id.routing_options)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.add_rule_row)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RoutingEditActivity::class.java.name, started.component!!.className)
        assertEquals(-1, started.getIntExtra("position", 0))
    }
}
