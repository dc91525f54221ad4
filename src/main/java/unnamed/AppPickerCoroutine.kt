package unnamed

import android.content.pm.PackageManager
import dev.pribevia.v2box.dto.AppInfo
import dev.pribevia.v2box.ui.AppPickerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the installed apps off the main thread and shows them in the picker. */
class AppPickerCoroutine(val activity: AppPickerActivity, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val apps = withContext(Dispatchers.IO) {
            val pm = activity.packageManager
            pm.getInstalledPackages(PackageManager.GET_PERMISSIONS).mapNotNull { info ->
                val app = info.applicationInfo ?: return@mapNotNull null
                AppInfo(app.loadLabel(pm).toString(), info.packageName, app.loadIcon(pm), (app.flags and 1) > 0, 0)
            }.sortedBy { it.appName.lowercase() }
        }
        activity.appList = apps
        activity.adapter.items = apps
        activity.adapter.refresh()
    }
}
