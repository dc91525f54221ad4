package unnamed

import dev.pribevia.v2box.ui.configs.ConfigsFragment

/** Kind 0: the server view model's list changed (a position, or -1 for all); every row is bound again. */
class ConfigsObserver(private val fragment: ConfigsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(position: Any?) {
        fragment.configAdapter.notifyDataSetChanged()
    }
}
