package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import dev.pribevia.v2box.R
import dev.pribevia.v2box.ui.LogcatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The log viewer's toolbar: 0 back, 1 copy the shown lines, 2 clear the log, 3 show or hide the
 * filter, 4 export the shown lines to a shared file, 5 reload.
 */
class LogcatClickListener(
    private val activity: LogcatActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("logcat", activity.getViewModel().items.joinToString("\n")))
                Toast.makeText(activity, R.string.toast_success, Toast.LENGTH_SHORT).show()
            }
            2 -> activity.lifecycleScope.launch(Dispatchers.IO, block = LogcatRefreshCoroutine(activity, null, 1))
            3 -> {
                val input = activity.getBinding().searchInput
                input.visibility = if (input.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            4 -> activity.lifecycleScope.launch(Dispatchers.IO, block = LogcatRefreshCoroutine(activity, null, 2))
            else -> {
                activity.getBinding().swipeRefresh.isRefreshing = true
                activity.onRefresh()
            }
        }
    }
}
