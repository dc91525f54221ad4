package unnamed

import dev.pribevia.v2box.R
import dev.pribevia.v2box.ui.configs.ConfigsFragment

/** Kind 2: the text a QR scan read (null when none) is imported like pasted text. */
class ConfigsFragmentCallback(private val fragment: ConfigsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        val context = fragment.context ?: return
        if (text != null && fragment.importConfigText(text as String, "")) {
            CommonUtils.showSuccessToast(context, R.string.toast_success)
        } else {
            CommonUtils.showErrorToast(context, R.string.toast_failure)
        }
    }
}
