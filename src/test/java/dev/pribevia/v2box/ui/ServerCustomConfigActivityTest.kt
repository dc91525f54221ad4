package dev.pribevia.v2box.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppPrefs
import unnamed.ConfigType

@RunWith(RobolectricTestRunner::class)
class ServerCustomConfigActivityTest {

    @Test
    fun savesARawJsonConfigAsACustomProfile() {
        val json = """{"remarks":"full","outbounds":[{"protocol":"socks","settings":{"servers":[{"address":"127.0.0.1","port":1080}]}}]}"""
        val activity = Robolectric.buildActivity(ServerCustomConfigActivity::class.java).setup().get()
        activity.binding.etRemarks.setText("my json")
        activity.binding.editor.setTextContent(json)
        activity.binding.buttonSave.performClick()

        assertTrue(activity.isFinishing)
        val guid = AppPrefs.mmkv().getString("last_mutated_guid")
        val item = AppPrefs.getProfile(guid)
        assertEquals(ConfigType.CUSTOM, item.configType)
        assertEquals("my json", item.remarks)
        assertEquals(json, AppPrefs.getRawProfileStorage().decodeString(guid))
    }
}
