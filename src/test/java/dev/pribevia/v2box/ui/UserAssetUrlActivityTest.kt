package dev.pribevia.v2box.ui

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import dev.pribevia.v2box.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ServerStorage

@RunWith(RobolectricTestRunner::class)
class UserAssetUrlActivityTest {
    @Test
    fun urlIsSavedAnEmptyOneRefusedAndAStoredOneDeleted() {
        val activity = Robolectric.buildActivity(UserAssetUrlActivity::class.java).setup().get()
        activity.getBinding().remarksText.setText("geosite.dat")
        activity.getBinding().saveButton.performClick()
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.toast_invalid_url), ShadowToast.getTextOfLatestToast())
        assertTrue(ServerStorage.getAssetUrlCaches().isEmpty())

        activity.getBinding().urlText.setText("http://127.0.0.1:8080/geosite.dat")
        activity.getBinding().saveButton.performClick()
        assertTrue(activity.isFinishing)
        val saved = ServerStorage.getAssetUrlCaches().single() as dev.pribevia.v2box.dto.entities.AssetUrlCache
        assertEquals("geosite.dat", saved.assetUrl.remarks)
        assertEquals("http://127.0.0.1:8080/geosite.dat", saved.assetUrl.url)

        // delete, on the stored entry, removes it
        val intent = Intent(ApplicationProvider.getApplicationContext(), UserAssetUrlActivity::class.java).putExtra("assetId", saved.guid)
        val edit = Robolectric.buildActivity(UserAssetUrlActivity::class.java, intent).setup().get()
        assertTrue(shadowOf(edit).clickMenuItem(R.id.del_config))
        assertTrue(edit.isFinishing)
        assertTrue(ServerStorage.getAssetUrlCaches().isEmpty())
    }
}
