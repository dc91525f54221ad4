package dev.pribevia.v2box.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import dev.pribevia.v2box.dto.entities.ProfileItem
import libv2ray.CoreController
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import unnamed.AppPrefs
import unnamed.ConfigType
import unnamed.CoreServiceManager
import unnamed.ServerStorage
import unnamed.ServiceController

/** Robolectric has no tun device: the VPN interface the system hands out is a plain file here. */
@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    @Implementation
    fun establish(): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE)
}

/** Connect and disconnect through ServiceController (MainActivity does not build yet). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class ConnectTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val states = ArrayList<Int>()

    private fun vmess(remarks: String, port: Int) = ProfileItem(
        ConfigType.VMESS, remarks = remarks, server = "127.0.0.1", serverPort = port.toString(),
        password = "b831381d-6324-4d53-ad4f-8cda48b30811", method = "auto", network = "tcp",
    )

    private fun listen() {
        ContextCompat.registerReceiver(app, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                states.add(intent.getIntExtra("key", 0))
            }
        }, IntentFilter("dev.pribevia.v2box.action.activity"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /** Starts the tunnel as the connect button does, then runs the service the start asked for. */
    private fun connect(): CoreVpnService {
        ShadowVpnService.setPrepareResult(null) // the user has consented
        assertNull(VpnService.prepare(app))
        assertTrue(ServiceController.start(app))
        val started = shadowOf(app as android.app.Application).nextStartedService
        assertEquals(CoreVpnService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(CoreVpnService::class.java, started).create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idle()
        return service
    }

    private fun coreConfig(): JSONObject {
        val field = CoreController::class.java.getDeclaredField("config")
        field.isAccessible = true
        return field.get(CoreServiceManager.coreController) as JSONObject
    }

    @Test
    fun connectInVpnModeRunsTheCoreOnTheServerAndDisconnectStopsIt() {
        listen()
        ServerStorage.selectServer(ServerStorage.saveProfile("", vmess("vm", 10086)))

        val service = connect()

        val proxy = coreConfig().getJSONArray("outbounds").getJSONObject(0)
        assertEquals("proxy", proxy.getString("tag"))
        val server = proxy.getJSONObject("settings").getJSONArray("vnext").getJSONObject(0)
        assertEquals("127.0.0.1", server.getString("address"))
        assertEquals(10086, server.getInt("port"))
        assertTrue(states.contains(31))
        assertNotNull(service.vpnInterface)

        ServiceController.stop(app)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(CoreServiceManager.isRunning())
        assertNull(service.vpnInterface)
        assertEquals(41, states.last())
    }

    @Test
    fun proxyModeSetsUpNoVpnInterface() {
        AppPrefs.mmkv().putString("pref_mode", "Proxy only")
        ServerStorage.selectServer(ServerStorage.saveProfile("", vmess("vm", 10086)))

        val service = connect()

        assertTrue(CoreServiceManager.isRunning())
        assertNull(service.vpnInterface)
        service.stopService()
    }

    @Test
    fun smartConnectOverAGroupOfThreeBalancesThreeOutbounds() {
        // what startRabbitMode stores for a group of three (it does not build yet)
        val guids = (1..3).map { ServerStorage.saveProfile("", vmess("vm$it", 10000 + it)) }
        ServerStorage.selectServer(guids[0])
        AppPrefs.mmkv().putBoolean("is_on_rabbit_mode", true)
        AppPrefs.mmkv().putString("rabbit_mode_selected_guids", guids.joinToString(","))

        val service = connect()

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

    @Test
    fun withNoServerSelectedNothingStarts() {
        assertFalse(ServiceController.start(app))
        assertNull(shadowOf(app as android.app.Application).nextStartedService)
    }
}
