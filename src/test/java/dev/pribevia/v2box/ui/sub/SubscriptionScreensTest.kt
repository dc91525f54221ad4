package dev.pribevia.v2box.ui.sub

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.test.core.app.ApplicationProvider
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.SubscriptionItem
import dev.pribevia.v2box.ui.SubEditActivity
import dev.pribevia.v2box.ui.SubSettingActivity
import dev.pribevia.v2box.ui.settings.subscriptionsettings.SubscriptionSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppPrefs
import unnamed.ServerStorage
import unnamed.SubscriptionClickListener

@RunWith(RobolectricTestRunner::class)
class SubscriptionScreensTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun settingsScreenStoresEachSwitchAndTheUserAgent() {
        val activity = Robolectric.buildActivity(SubscriptionSettingsActivity::class.java).setup().get()
        val binding = activity.binding
        // every switch defaults to on; a tap on its row turns it off and stores that
        binding.autoUpdateLayout.performClick()
        binding.showAnnouncementsLayout.performClick()
        binding.sendHwidLayout.performClick()
        assertFalse(app.getSharedPreferences("CONFIGS_SETTINGS", 0).getBoolean("AUTO_UPDATE", true))
        assertFalse(AppPrefs.prefs().getBoolean("show_announcements", true))
        assertFalse(AppPrefs.prefs().getBoolean("send_hwid", true))

        // the custom row shows only once custom is chosen; its text is stored, reset restores the built-in one
        assertEquals(View.GONE, binding.userAgentHiddenRow.visibility)
        val menu = MenuBuilder(activity)
        activity.menuInflater.inflate(R.menu.menu_user_agent, menu)
        menu.setCallback(SubscriptionClickListener(activity, 4))
        menu.performIdentifierAction(R.id.user_agent_menu_custom, 0)
        assertEquals("custom", AppPrefs.prefs().getStringOrDefault("user_agent_state", "default"))
        assertEquals(View.VISIBLE, binding.userAgentHiddenRow.visibility)
        binding.userAgentAlertText.setText("Agent/2")
        assertEquals("Agent/2", AppPrefs.prefs().getString("user_agent_option_text"))
        binding.userAgentResetButton.performClick()
        assertEquals(SubscriptionClickListener.DEFAULT_USER_AGENT, AppPrefs.prefs().getString("user_agent_option_text"))
        menu.performIdentifierAction(R.id.user_agent_menu_default, 0)
        assertEquals("default", AppPrefs.prefs().getStringOrDefault("user_agent_state", "default"))
        assertEquals(View.GONE, binding.userAgentHiddenRow.visibility)

        // reopened, the screen shows what was stored
        val again = Robolectric.buildActivity(SubscriptionSettingsActivity::class.java).setup().get().binding
        assertFalse(again.autoUpdateCheck.isChecked)
        assertFalse(again.showAnnouncementsSwitch.isChecked)
        assertFalse(again.sendHwidSwitch.isChecked)
        assertEquals("default", again.userAgentText.text.toString())
    }

    @Test
    fun listOpensTheEditorWhichStoresTheEdit() {
        ServerStorage.saveSubscription("s1", SubscriptionItem(remarks = "One", url = "http://127.0.0.1/a"))
        ServerStorage.saveSubscription("s2", SubscriptionItem(remarks = "Two", url = "http://127.0.0.1/b", isLocked = true))
        val list = Robolectric.buildActivity(SubSettingActivity::class.java).setup().get()
        val rv = list.binding.recyclerView
        rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
        fun row(position: Int) = rv.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals("One", row(0).findViewById<android.widget.TextView>(R.id.tv_name)!!.text)
        // a locked subscription's URL stays hidden
        assertEquals("********", row(1).findViewById<android.widget.TextView>(R.id.tv_url)!!.text)
        row(0).findViewById<View>(R.id.layout_edit)!!.performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(SubEditActivity::class.java.name, started.component!!.className)
        assertEquals("s1", started.getStringExtra("subId"))

        val editor = Robolectric.buildActivity(SubEditActivity::class.java, started).setup().get()
        assertEquals("One", editor.binding.etRemarks.text.toString())
        editor.binding.etUrl.setText("")
        editor.saveSubscription()
        assertEquals(app.getString(R.string.toast_invalid_url), ShadowToast.getTextOfLatestToast())
        assertEquals("http://127.0.0.1/a", ServerStorage.getSubscription("s1")!!.url)

        editor.binding.etRemarks.setText("Renamed")
        editor.binding.etUrl.setText("http://127.0.0.1/c")
        editor.binding.chkEnable.isChecked = false
        editor.saveSubscription()
        val stored = ServerStorage.getSubscription("s1")!!
        assertEquals("Renamed", stored.remarks)
        assertEquals("http://127.0.0.1/c", stored.url)
        assertFalse(stored.enabled)
        assertTrue(editor.isFinishing)

        // a locked one keeps its stored URL when saved with the mask
        val locked = Robolectric.buildActivity(SubEditActivity::class.java,
            Intent(app, SubEditActivity::class.java).putExtra("subId", "s2")).setup().get()
        assertFalse(locked.binding.etUrl.isEnabled)
        locked.saveSubscription()
        assertEquals("http://127.0.0.1/b", ServerStorage.getSubscription("s2")!!.url)
    }
}
