package dev.pribevia.v2box

import android.app.Activity
import android.content.Context

/**
 * Holds the app-open ad: the loaded ad, when it loaded and whether it is on screen. Ads are not
 * rebuilt here, so loadAd finds no ad and appOpenAd stays null.
 */
class AppOpenAdManager(val context: Context) {
    var appOpenAd: LoadedAd? = null
    var isShowingAd: Boolean = false
    var loadTime: Long = 0L

    fun loadAd(context: Context) {
        // No ad network to load from: nothing is cached, so the next foreground asks again.
    }

    /** Stand-in for a loaded full-screen ad: showing it shows nothing and reports it dismissed. */
    class LoadedAd {
        val contentCallbackHolder = ContentCallbackHolder()

        fun show(activity: Activity) {
            contentCallbackHolder.contentCallback?.onAdDismissedFullScreenContent()
        }
    }

    class ContentCallbackHolder {
        var contentCallback: AppOpenAdContentCallback? = null
    }
}
