package unnamed;

import kotlin.text.StringsKt;

/** String helpers of the Java callers that Kotlin's StringsKt has no single function for. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text, or null when it is blank. */
    public static String nullIfBlank(String text) {
        return text == null || StringsKt.isBlank(text) ? null : text;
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
