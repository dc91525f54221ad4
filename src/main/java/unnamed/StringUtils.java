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

    /** The text, or null when it is blank. */
    public static String nullIfBlank(String text) {
        return text == null || StringsKt.isBlank(text) ? null : text;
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
    /**
     * Bytes in B, KB, MB, ... with one decimal: units step by 1024 but switch at 1000, so 999 is
     * "999.0 B", 1000 is "1.0 KB" and 1048576 is "1.0 MB". (The same as AppUtils.formatByteSize,
     * which stays out of the build.)
     */
    public static String formatByteSize(long bytes) {
        double size = bytes;
        String[] units = {"B", "KB", "MB", "GB", "TB", "PB"};
        int unit = 0;
        while (size >= 1000 && unit < units.length - 1) {
            size /= 1024.0;
            unit++;
        }
        return String.format(java.util.Locale.UK, "%.1f %s", size, units[unit]);
    }
}
