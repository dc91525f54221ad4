package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import dev.pribevia.v2box.dto.TestServiceMessage
import dev.pribevia.v2box.service.CoreTestService

/**
 * Starts a delay-test batch in the test service: the server ids go along as "guids_csv" (the
 * message keeps an empty list, as the service rebuilds it from there) and the batch's id as
 * "requestId", which the service's result broadcasts carry back.
 */
object TestServiceLauncher {
    @JvmStatic
    fun send(context: Context, requestId: String, serverGuids: List<String>) {
        try {
            val intent = Intent(context, CoreTestService::class.java)
            intent.putExtra("content", TestServiceMessage(7, "", emptyList()))
            intent.putExtra("guids_csv", serverGuids.joinToString(","))
            intent.putExtra("requestId", requestId)
            ContextCompat.startForegroundService(context, intent)
        } catch (_: Exception) {
            // A service that cannot start leaves the servers loading until the list reloads.
        }
    }
}
