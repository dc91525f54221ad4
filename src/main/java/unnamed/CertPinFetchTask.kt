package unnamed

import android.widget.EditText
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.ui.ServerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import libv2ray.Libv2ray
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * The server form's certificate pin (kind 7): asks the core for the SHA-256 of the server's
 * certificate, over QUIC for Hysteria2 and TLS otherwise, and puts it in the pin field.
 */
class CertPinFetchTask(
    private val activity: ServerActivity,
    private val target: EditText?,
    private val item: ProfileItem,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = JSONObject()
            .put("host", item.server.orEmpty())
            .put("port", item.serverPort?.toIntOrNull() ?: 443)
            .put("serverName", item.sni?.takeIf { it.isNotBlank() } ?: item.server.orEmpty())
            .put("timeout", 5000)
            .toString()
        val answer = withContext(Dispatchers.IO) {
            runCatching {
                JSONObject(
                    if (item.configType == ConfigType.HYSTERIA2) Libv2ray.fetchQuicCertSha256(request)
                    else Libv2ray.fetchTlsCertSha256(request)
                )
            }.getOrNull()
        }
        val sha256 = answer?.takeIf { it.optString("error").isBlank() }?.optString("sha256")
        if (sha256.isNullOrBlank()) {
            UriUtils.toastError(activity, R.string.toast_failure)
            return
        }
        target?.setText(sha256)
    }
}
