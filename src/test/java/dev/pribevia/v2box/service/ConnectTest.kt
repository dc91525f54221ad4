package dev.pribevia.v2box.service

import android.app.Application
import android.content.Context
import android.net.VpnService
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.test.core.app.ApplicationProvider
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.ui.MainActivity
import java.io.File
import java.time.Duration
import libv2ray.CoreController
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import unnamed.AppPrefs
import unnamed.ConfigType
import unnamed.ConnectionState
import unnamed.CoreServiceManager
import unnamed.ServerStorage

/** Robolectric has no tun device: the VPN interface the system hands out is a plain file here. */
@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    @Implementation
    fun establish(): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class ConnectTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var activity: MainActivity

    private fun vmess(remarks: String, port: Int) = ServerStorage.saveProfile("", ProfileItem(
        ConfigType.VMESS, remarks = remarks, server = "127.0.0.1", serverPort = port.toString(),
        password = "b831381d-6324-4d53-ad4f-8cda48b30811", method = "auto", network = "tcp",
    ))

    @Before
    fun start() {
        ShadowVpnService.setPrepareResult(null) // the user has consented
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun pressConnect() {
        activity.getBinding().cardView.performClick()
        idle()
    }

    /** Runs the service the connect button asked the system for, as the system would. */
    private fun runStartedService(): CoreVpnService {
        val started = shadowOf(app as Application).nextStartedService
        assertEquals(CoreVpnService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(CoreVpnService::class.java, started).create().startCommand(0, 1).get()
        idle()
        return service
    }

    private fun coreConfig(): JSONObject {
        val field = CoreController::class.java.getDeclaredField("config")
        field.isAccessible = true
        return field.get(CoreServiceManager.coreController) as JSONObject
    }

    private fun state() = activity.getServersViewModel().connectionState().value

    @Test
    fun connectInVpnModeRunsTheCoreOnTheServerAndPressingAgainStopsIt() {
        ServerStorage.selectServer(vmess("vm", 10086))

        pressConnect()
        val service = runStartedService()

        val proxy = coreConfig().getJSONArray("outbounds").getJSONObject(0)
        assertEquals("proxy", proxy.getString("tag"))
        val server = proxy.getJSONObject("settings").getJSONArray("vnext").getJSONObject(0)
        assertEquals("127.0.0.1", server.getString("address"))
        assertEquals(10086, server.getInt("port"))
        assertEquals("127.0.0.1", coreConfig().getJSONArray("inbounds").getJSONObject(0).getString("listen"))
        assertNotNull(service.vpnInterface)
        assertEquals(ConnectionState.CONNECTED, state())

        pressConnect()

        assertFalse(CoreServiceManager.isRunning())
        assertNull(service.vpnInterface)
        assertEquals(ConnectionState.DISCONNECTED, state())
    }

    @Test
    fun proxyModeSetsUpNoVpnInterface() {
        AppPrefs.mmkv().putString("pref_mode", "Proxy only")
        AppPrefs.mmkv().putBoolean("pref_proxy_sharing_enabled", true)
        ServerStorage.selectServer(vmess("vm", 10086))

        pressConnect()
        val service = runStartedService()

        assertTrue(CoreServiceManager.isRunning())
        // LAN sharing: the inbound listens on all interfaces
        assertEquals("0.0.0.0", coreConfig().getJSONArray("inbounds").getJSONObject(0).getString("listen"))
        assertNull(service.vpnInterface)
        service.stopService()
    }

    @Test
    fun withNoServerSelectedTheCodesMessageShows() {
        pressConnect()

        assertNull(shadowOf(app as Application).nextStartedService)
        assertEquals(activity.getString(R.string.title_file_chooser), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun smartConnectOverAGroupOfThreeBalancesThreeOutbounds() {
        val guids = (1..3).map { vmess("vm$it", 10000 + it) }

        activity.startRabbitMode(guids)
        idle()
        val service = runStartedService()

        val config = coreConfig()
        val outbounds = config.getJSONArray("outbounds")
        val proxies = (0 until outbounds.length()).map { outbounds.getJSONObject(it) }.filter { it.getString("protocol") == "vmess" }
        assertEquals(listOf("proxy", "proxy2", "proxy3"), proxies.map { it.getString("tag") })
        assertEquals(listOf(10001, 10002, 10003),
            proxies.map { it.getJSONObject("settings").getJSONArray("vnext").getJSONObject(0).getInt("port") })
        val balancer = config.getJSONObject("routing").getJSONArray("balancers").getJSONObject(0)
        assertEquals("balancer", balancer.getString("tag"))
        assertEquals("proxy", balancer.getJSONArray("selector").getString(0))
        service.stopService()
    }
}
