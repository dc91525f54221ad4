package dev.pribevia.v2box.ui.settings

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.util.Base64
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.bottomnavigation.BottomNavigationView
import dev.pribevia.v2box.R
import dev.pribevia.v2box.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppPrefs
import unnamed.DeviceKeys
import unnamed.IndexedMenuCallback

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    @Test
    fun settingsTabCopiesTheDeviceIdAndPublicKeyAndTheLanguageRestartsMainActivity() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val deviceId = AppPrefs.prefs.decodeString("user_uuid_string")
        // the tab bar of whichever connect-button layout is shown
        val tabs = listOf(R.id.bottomNavigationView2, R.id.bottomNavigationView)
            .map { main.findViewById<BottomNavigationView>(it) }.first { it != null && it.isShown }!!
        tabs.selectedItemId = R.id.settingFragment
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.frameLayout)!!
            .childFragmentManager.fragments.first() as SettingFragment

        assertEquals(deviceId, fragment.binding.uuidText.text.toString())
        fragment.binding.copyUuidButton.performClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(deviceId, clipboard.primaryClip!!.getItemAt(0).text.toString())
        fragment.binding.publicKeyButton.performClick()
        val publicKey = Base64.encodeToString(DeviceKeys.currentDeviceKey()!!.publicKeyBytes, Base64.NO_WRAP)
        assertEquals(publicKey, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // the language row pops the list up; an item is picked through the list's callback
        fragment.binding.languageRow.performClick()
        val menu = MenuBuilder(main)
        main.menuInflater.inflate(R.menu.menu_language, menu)
        menu.setCallback(IndexedMenuCallback(3, fragment))
        menu.performItemAction(menu.findItem(R.id.lang_ch) as MenuItem, 0)

        assertEquals("zh-rCN", AppPrefs.prefs.decodeString("pref_language"))
        assertEquals("\u4e2d\u6587\u7b80\u4f53", fragment.binding.languageText.text.toString())
        assertTrue(main.isFinishing)
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals("zh", again.resources.configuration.locales[0].language)
    }
}
