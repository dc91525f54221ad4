package dev.pribevia.v2box.ui.sub

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import android.view.MenuInflater
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import dev.pribevia.v2box.R
import dev.pribevia.v2box.ui.MainActivity
import dev.pribevia.v2box.ui.configs.ConfigsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppPrefs
import unnamed.ConfigsMenuCallback
import unnamed.ConfigItem
import unnamed.ServerStorage
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class AddSubscriptionDialogTest {
    private fun openConfigs(): ConfigsFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView2)!!.selectedItemId = R.id.configsFragment
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as ConfigsFragment
    }

    /** The add popup's "add subscription", filled in and saved as a tap on the add button does. */
    private fun addThroughDialog(fragment: ConfigsFragment, name: String, url: String) {
        val menu = MenuBuilder(fragment.requireContext())
        MenuInflater(fragment.requireContext()).inflate(R.menu.menu_add_config, menu)
        menu.setCallback(ConfigsMenuCallback(4, fragment))
        assertTrue(menu.performIdentifierAction(R.id.addsub, 0))
        val dialog = fragment.dialog!!
        dialog.findViewById<TextView>(R.id.remarkValue)!!.text = name
        dialog.findViewById<EditText>(R.id.urlValue)!!.setText(url)
        dialog.findViewById<TextView>(R.id.buttonAdd)!!.performClick()
    }

    private fun rows(fragment: ConfigsFragment, done: (List<String>) -> Boolean): List<String> {
        var rows = emptyList<String>()
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            rows = fragment.configAdapter.items.map { (it as ConfigItem).parent?.name ?: it.child?.profile?.remarks ?: "" }
            if (done(rows)) return rows
            Thread.sleep(20)
        }
        return rows
    }

    @Test
    fun subscriptionAddedThroughTheDialogUpdatesIntoTheConfigsTab() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/sub") { ex ->
            val bytes = ("vless://b831381d-6324-4d53-ad4f-8cda48b30811@127.0.0.1:443?encryption=none&type=tcp#sub-one\n" +
                "vless://b831381d-6324-4d53-ad4f-8cda48b30811@127.0.0.1:444?encryption=none&type=tcp#sub-two").toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            // The app's local HTTP proxy port points at the test server, which answers the proxied GET.
            AppPrefs.mmkv().putString("pref_http_port", server.address.port.toString())
            val fragment = openConfigs()

            // An empty URL stores nothing and leaves the dialog open.
            addThroughDialog(fragment, "Empty", "")
            assertEquals(0, ServerStorage.getSubscriptionCaches().size)
            assertTrue(fragment.dialog!!.isShowing)

            addThroughDialog(fragment, "Mine", "http://127.0.0.1:${server.address.port}/sub")
            val rows = rows(fragment) { it.contains("sub-one") && it.contains("sub-two") }
            assertEquals(listOf("Local (0)", "Mine (2)", "sub-one", "sub-two"), rows)
            assertEquals(1, ServerStorage.getSubscriptionCaches().size)
        } finally {
            server.stop(0)
        }
    }
}
