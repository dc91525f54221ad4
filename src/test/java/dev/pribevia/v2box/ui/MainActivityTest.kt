package dev.pribevia.v2box.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import dev.pribevia.v2box.R
import dev.pribevia.v2box.ui.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import unnamed.AppPrefs
import unnamed.Promo
import unnamed.PromoManager
import unnamed.ServerStorage
import unnamed.ServersViewModel

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun launch(): MainActivity {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun home(activity: MainActivity): HomeFragment =
        activity.supportFragmentManager.findFragmentById(R.id.frameLayout)!!.childFragmentManager.fragments[0] as HomeFragment

    @After
    fun tearDown() {
        PromoManager.promos.value = null
    }

    @Test
    fun launcherOpensTheHomeTabWhichCreatesTheDeviceIdOnce() {
        val activity = launch()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView2)!!
        assertEquals(3, tabs.menu.size())
        assertEquals(R.id.homeFragment, tabs.selectedItemId)

        val id = ServerStorage.getRoutingPrefsKv().decodeString("user_uuid_string")!!
        assertTrue(Regex("[0-9A-F][0-9a-f]{7}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}").matches(id))

        // a later start keeps the stored id
        launch()
        assertEquals(id, ServerStorage.getRoutingPrefsKv().decodeString("user_uuid_string"))
    }

    @Test
    fun choosingALogLevelStoresItAndMovesTheCheck() {
        val activity = launch()
        val home = home(activity)
        home.binding.usageButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // nothing stored yet reads as warning
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.warning_check)!!.visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.error_check)!!.visibility)

        dialog.findViewById<View>(R.id.error_layout)!!.performClick()

        assertEquals("error", PreferenceManager.getDefaultSharedPreferences(context).getString("pref_core_loglevel", null))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.error_check)!!.visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.warning_check)!!.visibility)
        assertEquals("error", home.binding.logLevelText.text.toString())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun smartConnectSwitchIsStoredAndRelabelsTheConnectButton() {
        val activity = launch()
        home(activity).binding.connectButton.performClick()

        assertTrue(ServerStorage.getRoutingPrefsKv().decodeBool("auto_connect_fastest_server", false))
        assertEquals("Smart-Connect", activity.getBinding().titleText.text.toString())
    }

    @Test
    fun promoCardShowsForAFreeUserOnly() {
        PromoManager.promos.value = listOf(Promo(title = "Go faster", url = "https://127.0.0.1/promo", weight = 100))

        val free = home(launch())
        assertEquals(View.VISIBLE, free.binding.promoCard.visibility)
        assertEquals("Go faster", free.binding.promoTitle.text.toString())

        ServerStorage.getSettingsKv().encode("userType", 6)
        val pro = home(launch())
        assertEquals(View.GONE, pro.binding.promoCard.visibility)
    }

    @Test
    fun startupChecksRunOnceTheLayoutIsDrawnAndPromptAFreeUser() {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        MainActivity.initialized = false
        ServersViewModel.autoUpdateChecked = false

        val activity = launch()
        assertTrue(MainActivity.initialized)
        assertTrue(ServersViewModel.autoUpdateChecked)
        assertNotEquals(0L, AppPrefs.mmkv().getLong("last_check_purchase_time", 0L))
        assertNotEquals(0L, AppPrefs.mmkv().getLong("show_every_10_days", 0L))

        // the free user's prompt opens the purchase screen after its delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("dev.pribevia.v2box.ui.purchase.PurchaseActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
