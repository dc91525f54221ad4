/*
 * Builds the app picker's list. Installed apps are read on the IO dispatcher, sorted by label with
 * the default-locale Collator, and headed by a fixed unknown-app entry. reloadApps then pushes the
 * result into the activity and its adapter, and ends loading in every case.
 */
package unnamed

import android.graphics.drawable.Drawable
import dev.pribevia.v2box.dto.AppInfo
import dev.pribevia.v2box.ui.AppPickerActivity
import java.text.Collator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppListLoader(private val activity: AppPickerActivity) {

    suspend fun loadApps(): List<AppInfo> {
        val appList = withContext(Dispatchers.IO) {
            loadInstalledApps(activity)
        }
        val collator = Collator.getInstance()
        // Collator orders labels by locale rules rather than by raw character codes.
        val sortedApps = appList.sortedWith { first, second -> collator.compare(first.label, second.label) }

        // A second system icon is tried if the first is null, and error throws
        // IllegalStateException if both are null.
        val fallbackIcon: Drawable = activity.getDrawable(android.R.drawable.ic_menu_help)
            ?: activity.getDrawable(android.R.drawable.sym_def_app_icon)
            ?: error("No fallback drawable available")

        val fallbackApp = AppInfo(
            activity.getString(dev.pribevia.v2box.R.string.app_picker_unknown_app),
            "__unknown_app__",
            fallbackIcon,
            false,
            0,
        )

        // The fallback entry always comes first, so an empty install list still yields one item.
        return listOf(fallbackApp) + sortedApps
    }

    suspend fun reloadApps() {
        try {
            val apps = withContext(Dispatchers.IO) {
                loadApps()
            }
            activity.apps = apps
            // The activity and the adapter get the same list before notifyDataSetChanged redraws.
            activity.adapter.data = apps
            activity.adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            // the previous list stays when loading fails
        } finally {
            // This runs on both success and failure, so the loading state is always cleared.
            activity.finishLoading()
        }
    }
}
