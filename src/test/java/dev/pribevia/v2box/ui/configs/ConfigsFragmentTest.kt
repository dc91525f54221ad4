package dev.pribevia.v2box.ui.configs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.dto.entities.SubscriptionItem
import dev.pribevia.v2box.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BaseActivity
import unnamed.ConfigItem
import unnamed.ConfigType
import unnamed.ServerStorage

class ConfigsHost : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().add(android.R.id.content, ConfigsFragment()).commitNow()
    }
}

@RunWith(RobolectricTestRunner::class)
class ConfigsFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    private fun server(remarks: String, subscriptionId: String = "", port: String = "443") = ServerStorage.saveProfile(
        "", ProfileItem(ConfigType.VLESS, subscriptionId = subscriptionId, remarks = remarks, server = "127.0.0.1", serverPort = port,
            password = "b831381d-6324-4d53-ad4f-8cda48b30811"),
    )

    /** The Configs tab in a plain host (MainActivity's Home tab does not start under Robolectric yet). */
    private fun openConfigs(): ConfigsFragment {
        val activity = Robolectric.buildActivity(ConfigsHost::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as ConfigsFragment
    }

    /** The list's rows as text: group titles and server remarks, once [done] holds for them. */
    private fun rows(fragment: ConfigsFragment, done: (List<String>) -> Boolean): List<String> {
        var rows = emptyList<String>()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            rows = fragment.configAdapter.items.map { (it as ConfigItem).parent?.name ?: it.child?.profile?.remarks ?: "" }
            if (done(rows)) return rows
            Thread.sleep(20)
        }
        return rows
    }

    @Test
    fun listsServersGroupedBySubscriptionAndSelects() {
        val subscription = SubscriptionItem(remarks = "Sub", url = "http://127.0.0.1/sub")
        ServerStorage.saveSubscription("sub1", subscription)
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
    }
}
