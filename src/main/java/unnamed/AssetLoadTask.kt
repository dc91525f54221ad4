package unnamed

import android.content.res.AssetManager
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Copies the geo files packed in the app's assets (geoip/geosite .dat) into the core's asset
 * folder (kind 2), leaving files already there alone so downloaded updates are kept.
 */
class AssetLoadTask(
    val viewModel: ServersViewModel,
    val assets: AssetManager,
    continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = File(viewModel.getApplication<android.app.Application>().filesDir, "assets")
        val names = assets.list("")?.filter { it.endsWith(".dat") } ?: return
        if (names.isEmpty()) return
        target.mkdirs()
        for (name in names) {
            val file = File(target, name)
            if (file.exists()) continue
            try {
                assets.open(name).use { input -> file.outputStream().use { input.copyTo(it) } }
            } catch (e: Exception) {
                // A file that cannot be copied stays missing; the core reports it when it needs it.
                file.delete()
            }
        }
    }
}
