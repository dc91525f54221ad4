package dev.pribevia.v2box.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import dev.pribevia.v2box.ui.purchase.PurchaseActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.ServerStorage

@RunWith(RobolectricTestRunner::class)
class StartupChecksTest {

    @Test
    fun purchasesAreRecheckedOnceIn12HoursAndAFreeUserIsPromptedToBuy() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        ServerStorage.getSettingsKv().encode("userType", 1)

        MainActivity.runStartupChecks(activity)
        assertNotNull(activity.purchaseStateHolder)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(PurchaseActivity::class.java.name), startedPurchaseScreens(activity))

        activity.purchaseStateHolder = null
        MainActivity.runStartupChecks(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(activity.purchaseStateHolder)
        assertEquals(emptyList<String>(), startedPurchaseScreens(activity))
    }

    private fun startedPurchaseScreens(activity: MainActivity) =
        generateSequence { shadowOf(activity).nextStartedActivity }
            .mapNotNull { it.component?.className }.filter { it == PurchaseActivity::class.java.name }.toList()
}
