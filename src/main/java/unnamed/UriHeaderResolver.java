/*
 * Looks up a string in two steps: first the header map for the URI's string form, then the value
 * for the key inside it. When a prefix is given, it is combined with the key before the second
 * lookup.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzhr;

public final class UriHeaderResolver implements zzhr {
    public final HeaderMap uriHeaders;

    public UriHeaderResolver(HeaderMap uriHeaders) {
        this.uriHeaders = uriHeaders;
    }

    @Override
    public final String a(Uri uri, String prefix, String key) {
        HeaderMap bucket = null;
        // Resolve the bucket keyed by the URI
        if (uri != null) {
            bucket = (HeaderMap) this.uriHeaders.get(uri.toString());
        }

        // A null URI or a URI with no entry gives null, with no key lookup.
        if (bucket == null) {
            return null;
        }

        String normalized;
        if (prefix != null) {
            // With a prefix, the lookup key is built by TextBuilder.width from prefix and key;
            // without one, the raw key is used.
            normalized = TextBuilder.width(prefix, key);
        } else {
            normalized = key;
        }

        return (String) bucket.get(normalized);
    }
}
