package unnamed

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
}
