package unnamed

import dev.pribevia.v2box.R
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import libv2ray.Libv2ray

/**
 * Suspend blocks of the tunnel service; kind picks the body, payload is its captured value.
 * Kind 0 (the "test connection" command, key 6): measures the delay to the delay-test URL
 * payload times (the first request warms the connection) and shows the last result as the status
 * text (key 61).
 */
class ServiceCoroutine(private val payload: Any?, continuation: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val service = CoreServiceManager.serviceControlRef?.get()?.getService() ?: return
        val config = CoreServiceManager.currentConfigJson ?: return
        val url = AppPrefs.mmkv().getStringOrDefault("pref_delay_test_url", "https://www.gstatic.com/generate_204")
        var delay = -1L
        repeat((payload as? Int)?.coerceAtLeast(1) ?: 1) {
            delay = Libv2ray.measureOutboundDelay(config, url, 10L)
        }
        val text = if (delay >= 0) service.getString(R.string.connection_test_available, delay)
        else service.getString(R.string.connection_test_error)
        CoreServiceManager.broadcast(service, 61, text as Serializable)
    }
}
