package dev.pribevia.v2box

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Log
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.tencent.mmkv.MMKV

import dev.pribevia.v2box.box.BoxUserModel

import java.util.Date

import unnamed.AdShowPolicy
import unnamed.AdsInitTask
import unnamed.AdsRegistry
import unnamed.AppInitializer
import unnamed.AppPrefs
import unnamed.AppSettings
import unnamed.BaseApplication
import unnamed.DelayedStarter
import unnamed.FileUtils
import unnamed.NetworkUtils
import unnamed.SafeUncaughtExceptionHandler
import unnamed.ServiceConfigBuilder
import unnamed.ServiceConfigHolder
import unnamed.StartupTimer
import unnamed.WorkManagerSetup

/**
 * Application subclass that registers itself for activity lifecycle callbacks and is annotated for
 * process lifecycle events; it records the last started activity so that onMoveToForeground can
 * show an app-open ad over it.
 */
class AngApplication : BaseApplication(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Set only by onActivityStarted; while it is still null, onMoveToForeground does nothing.
     */
    var currentActivity: Activity? = null
    /**
     * Gate for initMobileAdsIfNeeded; while false, calls to that method do nothing.
     */
    var canInitAds: Boolean = false
    /**
     * Set to true before the init thread starts, so a later call returns early instead of starting
     * a second thread.
     */
    var adsInitialized: Boolean = false
    /**
     * Read by onMoveToForeground once an activity exists; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appOpenAdManager: AppOpenAdManager

    companion object {
        /** The running application, set when its base context is attached. */
        lateinit var application: AngApplication
    }

    /**
     * Starts ad setup only when the gate is open, setup has not run yet, the stored user is
     * missing or lacks isRemoveAds, and both network and consent checks pass.
     */
    fun initMobileAdsIfNeeded() {
        if (canInitAds && !adsInitialized) {
            val user = BoxUserModel.getUserFromDatabase()
            if (user == null || !user.isRemoveAds) {
                if (NetworkUtils.isOnline(this) && AdsRegistry.get(this).consentProvider.get().canRequestAds()) {
                    adsInitialized = true
                    // AdsInitTask runs on its own thread, so onCreate and the caller are not
                    // blocked.
                    Thread(AdsInitTask(this, 0), "MobileAdsInit").start()
                }
            }
        }
    }

    // Configuration for the dedicated ":bg" service process.
    val serviceConfig = ServiceConfigBuilder().apply {
        // Names the separate process; onCreate passes this holder to WorkManagerSetup.initialize in
        // the main process only.
        processName = "dev.pribevia.v2box:bg"
    }.let {
        ServiceConfigHolder(it)
    }

    // MMKV is initialised before anything else can touch it.
    final override fun attachBaseContext(base: Context) {
        // Captured before super.attachBaseContext; -1 marks "not yet recorded", so only the first
        // call sets the start time.
        val btSinceBirth = SystemClock.uptimeMillis()
        if (StartupTimer.startTimeMillis == -1L) {
            StartupTimer.startTimeMillis = btSinceBirth
        }

        super.attachBaseContext(base)
        application = this
        try {
            // MMKV files go under filesDir/mmkv; a failure here is logged and startup continues.
            MMKV.initialize(
                this,
                FileUtils.childFile(filesDir, "mmkv").absolutePath,
                AppPrefs.logLevel
            )
        } catch (e: Exception) {
            android.util.Log.e("AngApplication", "MMKV.initialize failed", e)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        val activity = currentActivity
        if (activity != null) {
            // The manager and callback are read once, so every later step works on the same
            // objects.
            val manager = appOpenAdManager
            val callback = AppOpenAdCallback()
            if (!manager.isShowingAd) {
                // Reload when no ad is cached or the cached one is four hours old.
                if (manager.appOpenAd == null || Date().time - manager.loadTime >= 14400000L) {
                    manager.loadAd(activity)
                    return
                }
                if (AdShowPolicy.canShowAd()) {
                    manager.appOpenAd?.let {
                        // The content callback gets the manager, callback and activity, so it can
                        // act on the ad's dismissal.
                        it.contentCallbackHolder.contentCallback = AppOpenAdContentCallback(manager, callback, activity)
                    }
                    // Show runs only for a stored user without isRemoveAds, and only then is the
                    // flag set; with a null user no ad is shown.
                    val user = BoxUserModel.getUserFromDatabase()
                    if (user != null && !user.isRemoveAds) {
                        manager.isShowingAd = true
                        manager.appOpenAd?.show(activity)
                    }
                }
            }
        }
    }
    /**
     * Sets night mode, chains the crash handler, finds the process name, migrates settings, and
     * runs the main-process-only startup.
     */
    override fun onCreate() {
        // API 31+ sets the night mode through UiModeManager; older versions go through the night-mode helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getSystemService(Context.UI_MODE_SERVICE)
                ?.let { it as? UiModeManager }
                ?.setApplicationNightMode(3)
        } else {
            AppCompatDelegate.setDefaultNightMode(-100)
        }

        super.onCreate()

        val originalHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous default handler is passed in, so the new handler can forward to it.
        Thread.setDefaultUncaughtExceptionHandler(SafeUncaughtExceptionHandler(originalHandler))

        val currentPid = android.os.Process.myPid()
        var processName: String? = null
        var isMainProcess = false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Before API 28 there is no getProcessName(); look this pid up in the running process list.
            val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (process in am.runningAppProcesses) {
                if (process.pid == currentPid) {
                    processName = process.processName
                    break
                }
            }
        } else {
            processName = Application.getProcessName()
        }
        // A process name that was not found stays null, so the process counts as not main.
        isMainProcess = packageName == processName

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !isMainProcess) {
            // WebView in a secondary process: give it a distinct data-dir suffix from the main process.
            WebView.setDataDirectorySuffix(processName!!)
        }

        // The main process always seeds the settings defaults; the service process only when the marker is missing.
        val seedDefaults: Boolean
        if (isMainProcess) {
            seedDefaults = true
        } else {
            // The marker counts as present only when it equals "1"; a missing key or any other
            // value triggers seeding.
            val prefSeeded = AppPrefs.prefs.decodeString("box_settings_defaults_version") == "1"
            if (!prefSeeded) {
                android.util.Log.w(
                    "dev.pribevia.v2box",
                    "No settings defaults marker in the service process; seeding on the start path"
                )
            }
            seedDefaults = !prefSeeded
        }
        // Migration runs in every process; only seedDefaults differs between processes.
        AppSettings.migrateSettings(this, isMainProcess, seedDefaults)

        if (isMainProcess) {
            registerActivityLifecycleCallbacks(this)
            appOpenAdManager = AppOpenAdManager(this)
            AppInitializer.start(this)
            // Two DelayedStarter tasks with ids 0 and 1 run on the main looper five seconds after
            // onCreate.
            Handler(Looper.getMainLooper()).postDelayed(DelayedStarter(this, 0), 5000)
            Handler(Looper.getMainLooper()).postDelayed(DelayedStarter(this, 1), 5000)

            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            val lastVersion = prefs.getInt("pref_last_version", 0)
            // The key is written only when the stored value differs, which avoids a write on every
            // launch.
            if (lastVersion != 91) {
                prefs.edit().putInt("pref_last_version", 91).apply()
            }

            BoxUserModel.updateUserSingleton()


            // Only the main process binds the ":bg" service config.
            WorkManagerSetup.initialize(this, serviceConfig)

            // Apply the saved day/night-mode preference.
            AppPrefs.prefs.decodeString("pref_ui_mode_night", "0")?.let { nightMode ->
                when (nightMode) {
                    "0" -> AppCompatDelegate.setDefaultNightMode(-1) // follow system
                    "1" -> AppCompatDelegate.setDefaultNightMode(1)  // light
                    "2" -> AppCompatDelegate.setDefaultNightMode(2)  // dark
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) { /* empty body */ }
    /**
     * Each started activity replaces the previous one.
     */
    override fun onActivityStarted(activity: Activity) { currentActivity = activity }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}


    /**
     * Calls the interface's default method.
     */
    override fun onActivityPostResumed(activity: Activity) {
        super<Application.ActivityLifecycleCallbacks>.onActivityPostResumed(activity)
    }


    /**
     * Declares no members.
     */
    interface OnShowAdCompleteListener

}
