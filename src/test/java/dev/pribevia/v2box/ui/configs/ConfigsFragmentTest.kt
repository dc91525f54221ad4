package dev.pribevia.v2box.ui.configs

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.MenuInflater
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.dto.entities.SubscriptionItem
import dev.pribevia.v2box.service.CoreTestService
import dev.pribevia.v2box.ui.MainActivity
import dev.pribevia.v2box.ui.ServerActivity
import dev.pribevia.v2box.ui.settings.speedtest.SpeedTestActivity
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppPrefs
import unnamed.AppSettings
import unnamed.ConfigHolder
import unnamed.ConfigItem
import unnamed.ConfigType
import unnamed.ConfigsMenuCallback
import unnamed.GroupHolder
import unnamed.ServerStorage

@RunWith(RobolectricTestRunner::class)
class ConfigsFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    /**
     * AndroidX keeps one AndroidViewModelFactory per process, made with the first Application it is
     * given, and builds every AndroidViewModel with that one. Robolectric makes a new Application for
     * each test, so after an earlier test the list's view model would read another Application's
     * settings (CONFIGS_SETTINGS) than the tab writes. Each test starts without that factory.
     */
    @Before
    fun forgetViewModelFactory() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    private fun server(remarks: String, subscriptionId: String = "", port: String = "443") = ServerStorage.saveProfile(
        "", ProfileItem(ConfigType.VLESS, subscriptionId = subscriptionId, remarks = remarks, server = "127.0.0.1", serverPort = port,
            password = "b831381d-6324-4d53-ad4f-8cda48b30811"),
    )

    /** MainActivity with its Configs tab open, chosen in the bottom navigation. */
    private fun openConfigs(): ConfigsFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView2)!!
        tabs.selectedItemId = R.id.configsFragment
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as ConfigsFragment
    }

    /** The list's rows as text: group titles and server remarks, once [done] holds for them. */
    private fun rows(fragment: ConfigsFragment, done: (List<String>) -> Boolean): List<String> {
        var rows = emptyList<String>()
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            rows = fragment.configAdapter.items.map { (it as ConfigItem).parent?.name ?: it.child?.profile?.remarks ?: "" }
            if (done(rows)) return rows
            Thread.sleep(20)
        }
        return rows
    }

    @Test
    fun listsServersGroupedBySubscriptionAndSelects() {
        ServerStorage.saveSubscription("sub1", SubscriptionItem(remarks = "Sub", url = "http://127.0.0.1/sub"))
        server("local-a")
        server("local-b")
        val inSub = server("sub-a", "sub1")

        val fragment = openConfigs()
        val rows = rows(fragment) { it.size == 5 }
        assertEquals(listOf("Local (2)", "local-b", "local-a", "Sub (1)", "sub-a"), rows)

        val list = fragment.getBinding().configList
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)
        val holder = list.findViewHolderForAdapterPosition(4) as unnamed.ConfigHolder
        holder.binding.configBodyLayout.performClick()
        assertEquals(inSub, ServerStorage.getSelectedServerId())
        // The selection's reload runs in the background; it is published before the group is
        // collapsed, or, read from storage before the collapse, it could show the group expanded.
        rows(fragment) { (fragment.configAdapter.items[4] as ConfigItem).child?.selected == true }
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)

        // Collapsed, the group shows no servers; revealing the selected server expands it again.
        (list.findViewHolderForAdapterPosition(3) as unnamed.GroupHolder).binding.icArrow.performClick()
        assertEquals(listOf("Local (2)", "local-b", "local-a", "Sub (1)"), rows(fragment) { it.size == 4 })
        fragment.getSubscriptionViewModel().initialized = true
        fragment.onResume()
        assertEquals(listOf("Local (2)", "local-b", "local-a", "Sub (1)", "sub-a"), rows(fragment) { it.size == 5 })
    }

    /** Picks an item of one of the tab's popups, as a tap on it does. */
    private fun pick(fragment: ConfigsFragment, menuRes: Int, kind: Int, itemId: Int) {
        val menu = MenuBuilder(fragment.requireContext())
        MenuInflater(fragment.requireContext()).inflate(menuRes, menu)
        menu.setCallback(ConfigsMenuCallback(kind, fragment))
        assertTrue(menu.performIdentifierAction(itemId, 0))
    }

    private fun clip(text: String) =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, text))

    @Test
    fun addPopupImportsLinksAndJsonFromTheClipboard() {
        val fragment = openConfigs()
        fragment.getBinding().addButton.performClick()
        clip("vless://b831381d-6324-4d53-ad4f-8cda48b30811@127.0.0.1:443?encryption=none&type=tcp#clip-a\n" +
            "trojan://secret@127.0.0.1:8443?security=tls&type=tcp#clip-b")
        pick(fragment, R.menu.menu_add_config, 4, R.id.importUri)
        assertEquals(listOf("Local (2)", "clip-a", "clip-b"), rows(fragment) { it.size == 3 })

        clip("""{"remarks":"json-a","inbounds":[],"routing":{},"outbounds":[{"protocol":"vless","settings":{"vnext":
            [{"address":"127.0.0.1","port":443,"users":[{"id":"b831381d-6324-4d53-ad4f-8cda48b30811"}]}]}}]}""")
        pick(fragment, R.menu.menu_add_config, 4, R.id.importJson)
        assertEquals(listOf("Local (3)", "json-a", "clip-a", "clip-b"), rows(fragment) { it.size == 4 })
    }

    @Test
    fun sortAndGroupDialogSwitchesSortingByDelay() {
        listOf("a" to 300L, "b" to 100L, "c" to 200L).forEach { (name, ping) -> AppPrefs.saveProfilePing(ping, server(name)) }
        val fragment = openConfigs()
        assertEquals(listOf("Local (3)", "b", "c", "a"), rows(fragment) { it.size == 4 })

        fragment.getBinding().sortButton.performClick()
        pick(fragment, R.menu.menu_sort, 3, R.id.sort_and_group)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sort_by_ping_layout)!!.performClick()
        // stored order: the newest first
        assertEquals(listOf("Local (3)", "c", "b", "a"), rows(fragment) { it[1] == "c" })
    }

    @Test
    fun removeInvalidConfigsAsksFirst() {
        server("good")
        server("bad", port = "0")
        val fragment = openConfigs()
        rows(fragment) { it.size == 3 }

        pick(fragment, R.menu.menu_sort, 3, R.id.remove_invalid_configs)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonCancel)!!.performClick()
        assertEquals(listOf("Local (2)", "bad", "good"), rows(fragment) { false })

        pick(fragment, R.menu.menu_sort, 3, R.id.remove_invalid_configs)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonConfirm)!!.performClick()
        assertEquals(listOf("Local (1)", "good"), rows(fragment) { it.size == 2 })
        assertEquals("1 invalid configs removed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pingButtonRunsTheSpeedTestAndTheListEndsInDelayOrder() {
        // two servers on this machine that answer every request, the proxied delay test included
        val servers = listOf(0L, 400L).map { wait ->
            HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { Thread.sleep(wait); it.sendResponseHeaders(204, -1); it.close() }
                start()
            }
        }
        try {
            server("fast", port = servers[0].address.port.toString())
            server("slow", port = servers[1].address.port.toString())
            AppPrefs.mmkv().putString("pref_delay_test_url", "http://127.0.0.1:${servers[0].address.port}/generate_204")
            val fragment = openConfigs()
            assertEquals(listOf("Local (2)", "slow", "fast"), rows(fragment) { it.size == 3 })

            fragment.getBinding().pingButton.performClick()
            val speedTest = Robolectric.buildActivity(SpeedTestActivity::class.java,
                shadowOf(fragment.requireActivity()).nextStartedActivity).setup().get()
            speedTest.getBinding().runButton.performClick()
            Robolectric.buildService(CoreTestService::class.java, shadowOf(app as Application).nextStartedService).create().startCommand(0, 1)
            assertEquals(listOf("Local (2)", "fast", "slow"), rows(fragment) { it[1] == "fast" })
        } finally {
            servers.forEach { it.stop(0) }
        }
    }

    @Test
    fun lockIconEditButtonAndGroupInfoIcon() {
        ServerStorage.saveSubscription("sub1", SubscriptionItem(remarks = "Sub", url = "http://127.0.0.1/sub", supportUrl = "http://127.0.0.1/help"))
        ServerStorage.saveProfile("", ProfileItem(ConfigType.VLESS, subscriptionId = "sub1", remarks = "locked-a", server = "127.0.0.1",
            serverPort = "443", password = "b831381d-6324-4d53-ad4f-8cda48b30811", isLocked = true, lockMessage = "Ask the seller"))
        val open = server("open-a")
        val fragment = openConfigs()
        assertEquals(listOf("Local (1)", "open-a", "Sub (1)", "locked-a"), rows(fragment) { it.size == 4 })
        val list = fragment.getBinding().configList
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)

        // A locked server with a message: its lock icon shows the message under the server's name.
        (list.findViewHolderForAdapterPosition(3) as ConfigHolder).binding.configLock.performClick()
        val note = ShadowDialog.getLatestDialog()
        assertEquals(listOf("locked-a", "Ask the seller"),
            listOf(R.id.tvTitle, R.id.tvNote).map { note.findViewById<TextView>(it)!!.text.toString() })
        note.findViewById<View>(R.id.btnOk)!!.performClick()
        assertFalse(note.isShowing)

        (list.findViewHolderForAdapterPosition(1) as ConfigHolder).binding.configEdit.performClick()
        val editor = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(listOf(ServerActivity::class.java.name, open), listOf(editor.component!!.className, editor.getStringExtra("guid")))

        // The group's menu: no web page is set, so that item is hidden; pin pins the subscription.
        (list.findViewHolderForAdapterPosition(2) as GroupHolder).binding.icInfo.performClick()
        val menuList = shadowOf(fragment.requireActivity().application).latestPopupWindow.contentView as ListView
        val items = (0 until menuList.adapter.count).map { menuList.adapter.getItem(it) as MenuItemImpl }
        assertEquals(listOf(R.id.edit_subscription, R.id.export_as_qr, R.id.pin_subscription, R.id.open_support_url), items.map { it.itemId })
        menuList.performItemClick(null, 2, 0)
        assertTrue(AppSettings.getSubscription("sub1")!!.isPinned)
    }
}
