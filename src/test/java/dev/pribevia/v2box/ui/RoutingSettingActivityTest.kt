package dev.pribevia.v2box.ui

import dev.pribevia.v2box.dto.entities.RulesetItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ServerStorage

@RunWith(RobolectricTestRunner::class)
class RoutingSettingActivityTest {
    @Test
    fun dragMoveStoresNewOrder() {
        ServerStorage.saveRoutingRulesets(arrayListOf(RulesetItem(remarks = "a"), RulesetItem(remarks = "b")))
        val activity = Robolectric.buildActivity(RoutingSettingActivity::class.java).setup().get()
        activity.adapter.onItemMove(0, 1)
        val stored = ServerStorage.getRoutingRulesets().map { (it as RulesetItem).remarks }
        assertEquals(listOf("b", "a"), stored)
    }
}
