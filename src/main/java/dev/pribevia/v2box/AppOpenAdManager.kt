package dev.pribevia.v2box

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAdPresentationCallback
import com.google.android.gms.ads.appopen.AppOpenAdView
import com.google.android.ump.ConsentRequestParameters
import dev.pribevia.v2box.box.BoxUserModel
import java.util.Date
import unnamed.AdsRegistry

/**
 * Holds the app-open ad: the loaded ad, when it loaded, whether one is loading and whether it is on
 * screen. Ads load through the Mobile Ads library, only for a user without isRemoveAds and only
 * once consent allows ad requests; without consent it asks for it first.
 */
class AppOpenAdManager(val context: Context) {
    var appOpenAd: LoadedAd? = null
    var isLoadingAd: Boolean = false
    var isShowingAd: Boolean = false
    var loadTime: Long = 0L

    fun loadAd(context: Context) {
        val user = BoxUserModel.getUserFromDatabase()
        if (isLoadingAd || (user != null && user.isRemoveAds)) {
            return
        }
        val consent = AdsRegistry.get(context).consentProvider.get()
        if (!consent.canRequestAds()) {
            if (context is Activity) {
                consent.requestConsentInfoUpdate(context, ConsentRequestParameters.Builder().build(), {
                    if (consent.canRequestAds()) loadAd(context)
                }, {})
            }
            return
        }
        isLoadingAd = true
        AppOpenAd.load(context, AD_UNIT_ID, AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAppOpenAdLoaded(ad: AppOpenAd) {
                    appOpenAd = LoadedAd(ad)
                    loadTime = Date().time
                    isLoadingAd = false
                }

                override fun onAppOpenAdFailedToLoad(code: Int) {
                    isLoadingAd = false
                }
            })
    }

    /** A loaded app-open ad; shown full screen in the library's ad view, and reported dismissed when closed. */
    class LoadedAd(val ad: AppOpenAd) {
        val contentCallbackHolder = ContentCallbackHolder()

        fun show(activity: Activity) {
            val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            val view = AppOpenAdView(activity)
            view.setAppOpenAdPresentationCallback(object : AppOpenAdPresentationCallback() {
                override fun onAppOpenAdClosed() {
                    dialog.dismiss()
                    contentCallbackHolder.contentCallback?.onAdDismissedFullScreenContent()
                }
            })
            view.setAppOpenAd(ad)
            dialog.setContentView(view)
            dialog.show()
        }
    }

    class ContentCallbackHolder {
        var contentCallback: AppOpenAdContentCallback? = null
    }

    companion object {
        // The ad unit the app names for its ads.
        const val AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }
}
