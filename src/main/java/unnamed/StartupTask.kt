package unnamed

import dev.pribevia.v2box.ui.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Start-up work of MainActivity run off the main thread (kind 0): sets up the Mobile Ads SDK when
 * the consent from an earlier session already allows ad requests, at most once per process.
 */
class StartupTask(val activity: MainActivity, continuation: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (AdsRegistry.get(activity).consentProvider.get().canRequestAds() &&
            BackgroundInitializer.started.compareAndSet(false, true)
        ) {
            AdsInitTask(activity.applicationContext, 0).run()
        }
    }
}
