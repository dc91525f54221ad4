package dev.pribevia.v2box

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppPrefs
import unnamed.AppSettings

@RunWith(RobolectricTestRunner::class)
class AngApplicationTest {

    /** Runs a new AngApplication's start on the same base context, as a new process would. */
    private fun startAgain(base: Context) {
        val app = AngApplication()
        val attach = AngApplication::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
        attach.isAccessible = true
        attach.invoke(app, base)
        app.onCreate()
    }

    @Test
    fun startSeedsDefaultsAndASecondStartKeepsAChangedValue() {
        val app = ApplicationProvider.getApplicationContext<AngApplication>()

        assertEquals("VPN", AppPrefs.prefs.decodeString("pref_mode"))
        assertEquals(10808, AppSettings.INSTANCE.socksPort)
        // the preset rule set is seeded from the assets, every rule disabled
        val rulesets = AppPrefs.getRulesets()
        assertTrue(rulesets.isNotEmpty())
        assertFalse(rulesets.any { it.enabled })

        AppPrefs.mmkv().putString("pref_socks_port", "1080")
        startAgain(app.baseContext)

        assertEquals(1080, AppSettings.INSTANCE.socksPort)
        assertEquals("VPN", AppPrefs.prefs.decodeString("pref_mode"))
        assertEquals(91, app.getSharedPreferences(app.packageName + "_preferences", 0).getInt("pref_last_version", 0))
    }
}
