package dev.pribevia.v2box.ui.settings.route

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import dev.pribevia.v2box.R
import dev.pribevia.v2box.ui.MainActivity
import dev.pribevia.v2box.ui.RoutingSettingActivity
import dev.pribevia.v2box.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppPrefs

@RunWith(RobolectricTestRunner::class)
class RouteActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun homeOpensRoutingWhoseControlsAreStoredAndWhoseRulesRowOpensTheRuleSets() {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.findFragmentById(R.id.frameLayout)!!.childFragmentManager.fragments[0] as HomeFragment
        home.binding.optionsButton.performClick()
        val routeIntent = shadowOf(main).nextStartedActivity
        assertEquals(RouteActivity::class.java.name, routeIntent.component!!.className)

        val activity = Robolectric.buildActivity(RouteActivity::class.java, routeIntent).setup().get()
        val binding = activity.binding
        // nothing stored: rules on, fragmentation off with its fields hidden
        assertTrue(binding.rulesSwitch.isChecked)
        assertEquals(View.GONE, binding.fragmentationDetails.visibility)

        binding.useRulesLayout.performClick()
        assertFalse(AppPrefs.prefs.getBoolean("pref_use_rules", true))
        assertEquals(0.5f, binding.rulesRow.alpha)
        binding.useRulesLayout.performClick()
        binding.routeOnlyRow.performClick()
        binding.fragmentationSwitch.isChecked = true
        binding.intervalField.setText("5-20")
        binding.lengthField.setText("100-200")
        binding.packetsField.setText("1-3")
        binding.maxSplitField.setText("4")

        assertTrue(AppPrefs.prefs.getBoolean("pref_use_rules", false))
        assertTrue(AppPrefs.prefs.getBoolean("pref_route_only_enabled", false))
        assertTrue(AppPrefs.prefs.getBoolean("fragmentation_status", false))
        assertEquals(View.VISIBLE, binding.fragmentationDetails.visibility)
        assertEquals("5-20", AppPrefs.prefs.decodeString("fragmentation_interval"))
        assertEquals("100-200", AppPrefs.prefs.decodeString("fragmentation_length"))
        assertEquals("1-3", AppPrefs.prefs.decodeString("fragmentation_packets"))
        assertEquals("4", AppPrefs.prefs.decodeString("fragmentation_maxsplit"))

        binding.rulesRow.performClick()
        assertEquals(RoutingSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
