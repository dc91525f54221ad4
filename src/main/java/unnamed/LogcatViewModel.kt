package unnamed

import androidx.lifecycle.ViewModel

/** The log lines the viewer loaded (lines) and those its filter keeps (items, what the list shows and exports). */
class LogcatViewModel : ViewModel() {
    val lines = ArrayList<String>()
    var items: List<String> = emptyList()
    var filter = ""

    /** Items become the lines holding the filter text in any case; all lines while the filter is blank. */
    fun update() {
        items = if (filter.isBlank()) ArrayList(lines) else lines.filter { it.contains(filter, ignoreCase = true) }
    }
}
