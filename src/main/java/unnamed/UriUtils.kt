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

    /** Short toasts of the editors: a message by resource id or as text. */
    @JvmStatic
    fun showToast(context: Context, resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()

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
