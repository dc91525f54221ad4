package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import libv2ray.Libv2ray

/**
 * Suspend blocks run for the screens; kind picks the body, payload is its captured value.
 * Kind 4 (the "test this profile" command, key 7, payload the profile's guid): builds the
 * profile's test config, measures its delay to the delay-test URL and answers key 72 with the
 * pair (guid, delay in ms, -1 when it fails).
 */
class ActivityCoroutine(private val payload: Any?, continuation: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val service = CoreServiceManager.serviceControlRef?.get()?.getService() ?: return
        val guid = payload as String
        val profile = AppPrefs.getProfile(guid)
        val context = profile?.let { CoreConfigContextFactory.create(service, guid, it) }
        val config = if (context != null) V2rayConfigBuilder.getSpeedtestConfig(context, guid, profile) else null
        val url = AppPrefs.mmkv().getStringOrDefault("pref_delay_test_url", "https://www.gstatic.com/generate_204")
        val delay = if (config != null && config.status) Libv2ray.measureOutboundDelay(config.content, url, 10L) else -1L
        CoreServiceManager.broadcast(service, 72, Pair(guid, delay) as Serializable)
    }
}
