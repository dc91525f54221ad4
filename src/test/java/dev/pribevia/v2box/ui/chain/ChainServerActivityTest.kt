package dev.pribevia.v2box.ui.chain

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.ProfileItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppPrefs
import unnamed.ConfigType
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ChainServerActivityTest {

    private fun open(): ChainServerActivity {
        // As the Configs tab's add popup (addChainConfig) starts it
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChainServerActivity::class.java)
            .putExtra("createConfigType", 12).putExtra("subscriptionId", "")
        return Robolectric.buildActivity(ChainServerActivity::class.java, intent).setup().get()
    }

    private fun ChainServerActivity.fill(slot: Int, remarks: String) {
        pickServer(slot)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val position = chainableServers().indexOfFirst { it.profile.remarks == remarks }
        dialog.listView.performItemClick(null, position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun store(type: ConfigType, remarks: String, server: String, port: Int = 443) = AppPrefs.saveProfile("", ProfileItem.create(type).apply {
        this.remarks = remarks; this.server = server; serverPort = port.toString(); password = "b831381d-6324-4d53-ad4f-8cda48b30811"
    })

    @Test
    fun savesAChainOfTwoStoredServers() {
        val first = store(ConfigType.VMESS, "entry", "entry.example.org")
        val second = store(ConfigType.TROJAN, "exit", "exit.example.org")
        store(ConfigType.HYSTERIA2, "not chainable", "h.example.org")
        val activity = open()
        assertEquals(listOf("entry", "exit"), activity.chainableServers().map { it.profile.remarks }.sorted())

        activity.fill(0, "entry")
        activity.fill(1, "exit")
        activity.findViewById<EditText>(R.id.et_remarks)!!.setText("two hops")
        activity.findViewById<TextView>(R.id.buttonSave)!!.performClick()

        assertTrue(activity.isFinishing)
        val chain = AppPrefs.getProfile(AppPrefs.mmkv().getString("last_mutated_guid"))
        assertEquals(ConfigType.CHAIN, chain.configType)
        assertEquals("two hops", chain.remarks)
        assertEquals(listOf(first, second), chain.chains!!.map { it.guid })
        assertEquals("entry.example.org", chain.server)
    }

    @Test
    fun delayTestMeasuresThroughTheChainedConfig() {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/generate_204") { it.sendResponseHeaders(204, -1); it.close() }
        http.start()
        try {
            AppPrefs.mmkv().putString("pref_delay_test_url", "http://127.0.0.1:${http.address.port}/generate_204")
            // the hop is this machine's server: the core stand-in sends the request through it
            store(ConfigType.SOCKS, "hop", "127.0.0.1", http.address.port)
            val activity = open()
            activity.fill(0, "hop")
            activity.findViewById<TextView>(R.id.tv_test_chain)!!.performClick()

            val delay = activity.findViewById<TextView>(R.id.tv_chain_delay)!!
            for (i in 0 until 250) {
                shadowOf(Looper.getMainLooper()).idle()
                if (delay.text.endsWith(" ms")) break
                Thread.sleep(20)
            }
            assertTrue(delay.text.toString(), delay.text.endsWith(" ms"))
        } finally {
            http.stop(0)
        }
    }
}
