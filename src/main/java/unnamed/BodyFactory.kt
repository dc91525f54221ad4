/*
 * Picks the charset for a text body from an optional media type and returns both the charset and
 * the media type to use; with no media type it returns UTF-8 and null.
 */
package unnamed

import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

public abstract class BodyFactory {

    public companion object {
        @JvmStatic
        public fun textBody(contentType: MediaType?): Pair<Charset, MediaType?> {
            var resolvedContentType: MediaType? = contentType
            var charset = Charsets.UTF_8
            if (resolvedContentType != null) {
                val resolvedCharset = resolvedContentType.charset()
                if (resolvedCharset == null) {
                    // A media type without a charset gets UTF-8 appended, so text/plain becomes
                    // text/plain; charset=utf-8 and the returned type names the charset that was
                    // assumed.
                    resolvedContentType = "$resolvedContentType; charset=utf-8".toMediaTypeOrNull()
                } else {
                    charset = resolvedCharset
                }
            }
            return Pair(charset, resolvedContentType)
        }
    }

}
