package dev.pribevia.v2box

import android.app.Activity

/** Acts on the shown ad's dismissal: clears it, resets the showing flag and loads the next one. */
class AppOpenAdContentCallback(
    val manager: AppOpenAdManager,
    val callback: AngApplication.OnShowAdCompleteListener,
    val activity: Activity,
) {
    fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        manager.isShowingAd = false
        manager.loadAd(activity)
    }
}
