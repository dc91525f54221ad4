/*
 * Looks up standard charsets once, when the class is initialized, and exposes UTF-8, UTF-16BE,
 * UTF-16LE and ISO-8859-1 as constants. The two volatile UTF-32 fields start null and are assigned
 * nowhere in this file.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class CharsetConstants {
    public static final Charset ISO_8859_1;
    public static final Charset UTF_16BE;
    public static final Charset UTF_16LE;
    public static final Charset UTF_8;
    public static volatile Charset cachedUtf32;
    public static volatile Charset cachedUtf32Be;

    static {
        // Charset.forName throws for a name the runtime does not support, so that would fail class
        // initialization. Each getClass() call acts as a null check on the returned charset.
        Charset utf8 = Charset.forName("UTF-8");
        utf8.getClass();
        UTF_8 = utf8;
        Charset.forName("UTF-16").getClass();
        Charset utf16be = Charset.forName("UTF-16BE");
        utf16be.getClass();
        UTF_16BE = utf16be;
        Charset utf16le = Charset.forName("UTF-16LE");
        utf16le.getClass();
        UTF_16LE = utf16le;
        Charset.forName("US-ASCII").getClass();
        Charset iso88591 = Charset.forName("ISO-8859-1");
        iso88591.getClass();
        ISO_8859_1 = iso88591;
    }
}
