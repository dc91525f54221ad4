package unnamed

import android.content.Context
import android.widget.Toast
import java.net.URI

/** Small text and URI helpers of the share-link code. */
object UriUtils {
    /** The link's host, an IPv6 address without its brackets; "" when it has none. */
    @JvmStatic
    fun getHost(uri: URI): String = (uri.host ?: "").removeSurrounding("[", "]")

    @JvmStatic
    fun isNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    /** The text without spaces, or null when nothing is left. */
    @JvmStatic
    fun sanitize(text: String?): String? = text?.replace(" ", "")?.ifEmpty { null }

    /**
     * Whether [text] matches a server filter: the pattern when the filter compiled as one, else
     * the raw filter text, ignoring case.
     */
    @JvmStatic
    fun matchesFilter(text: String, pattern: Regex?, filterText: String): Boolean =
        pattern?.containsMatchIn(text) ?: text.contains(filterText, ignoreCase = true)

    @JvmStatic
    fun showToast(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context, text: CharSequence) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun toastSuccess(context: Context, resId: Int) = showToast(context, resId)

    @JvmStatic
    fun toastInfo(context: Context, resId: Int) = showToast(context, resId)

    @JvmStatic
    fun toastError(context: Context, resId: Int) = showToast(context, resId)

    @JvmStatic
    fun toastErrorText(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

    /** The xhttp extra JSON as stored: compact, or null when blank. */
    @JvmStatic
    fun normalizeExtra(text: String?): String? {
        if (text.isNullOrBlank()) return null
        return JsonHelper.parse(text)?.let { JsonHelper.toJson(it) } ?: text
    }
}
