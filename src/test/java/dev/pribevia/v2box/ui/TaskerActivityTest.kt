package dev.pribevia.v2box.ui

import android.app.Activity
import dev.pribevia.v2box.dto.entities.ProfileItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigType
import unnamed.ServerStorage

@RunWith(RobolectricTestRunner::class)
class TaskerActivityTest {

    @Test
    fun tappingAServerReturnsItsIdAndTheSwitchToTasker() {
        val guid = ServerStorage.saveProfile("", ProfileItem.create(ConfigType.VLESS).apply { remarks = "Frankfurt" })
        val activity = Robolectric.buildActivity(TaskerActivity::class.java).setup().get()
        val list = activity.binding.listview
        assertEquals("Frankfurt", list.adapter.getItem(1))

        activity.binding.switchStartService.isChecked = false
        list.performItemClick(null, 1, 1)

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val bundle = result.resultIntent.getBundleExtra(TaskerActivity.EXTRA_BUNDLE)!!
        assertEquals(guid, bundle.getString(TaskerActivity.KEY_GUID))
        assertEquals(false, bundle.getBoolean(TaskerActivity.KEY_SWITCH))
        assertEquals("Stop", result.resultIntent.getStringExtra(TaskerActivity.EXTRA_STRING_BLURB))
    }
}
