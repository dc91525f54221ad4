package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's string helpers under the names the Java callers use. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trimmed(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlankString(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /**
     * Splits at each delimiter. flags is the default mask of Kotlin's split(delimiters,
     * ignoreCase, limit): bit 1 set keeps ignoreCase false, bit 2 set keeps limit 0 (no limit).
     */
    public static List<String> splitBy(CharSequence text, String[] delimiters, int flags) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean containsText(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    /** The first n characters (all of them when the text is shorter). */
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }
}
