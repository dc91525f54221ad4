package dev.pribevia.v2box.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.RulesetItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppPrefs
import unnamed.ServerStorage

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
