package unnamed

import dev.pribevia.v2box.AngApplication
import dev.pribevia.v2box.ui.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Start-up work of MainActivity run off the main thread (kind 0): sets up the Mobile Ads SDK when
 * the application allows it (consent, a user with ads), at most once per process.
 */
class StartupTask(val activity: MainActivity, continuation: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // AngApplication decides: its start-up gate, the user (none for isRemoveAds) and consent.
        (activity.application as AngApplication).initMobileAdsIfNeeded()
    }
}
