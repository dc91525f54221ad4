package dev.pribevia.v2box

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.android.ump.UserMessagingPlatform
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ServerStorage

@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest {

    @Test
    fun removeAdsUserLoadsNoAdAndFreeUserIsAskedForConsentFirst() {
        val app = ApplicationProvider.getApplicationContext<AngApplication>()
        val consent = UserMessagingPlatform.getConsentInformation(app)
        val looper = shadowOf(Looper.getMainLooper())
        // The host starts the manifest's start-up provider, which starts the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "dev.pribevia.v2box.androidx-startup")
        ServerStorage.getSettingsKv().encode("userType", 5)
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        // The start-up work runs 5 s after start: the ads gate opens and the app watches foregrounding.
        looper.idleFor(Duration.ofSeconds(6))
        assertFalse(app.appOpenAdManager.isLoadingAd)
        assertFalse(consent.canRequestAds())

        ServerStorage.getSettingsKv().encode("userType", 1)
        controller.pause().stop()
        looper.idleFor(Duration.ofSeconds(1))
        controller.restart().resume()
        // Back in the foreground: consent is asked for, and no ad loads before its answer.
        assertTrue(consent.canRequestAds())
        assertFalse(app.appOpenAdManager.isLoadingAd)
        looper.idle()
        assertTrue(app.appOpenAdManager.isLoadingAd)
    }
}
