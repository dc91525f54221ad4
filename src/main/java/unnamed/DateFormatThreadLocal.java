/*
 * Gives each thread its own initial value, chosen by kind: kind 0 gets a strict GMT date formatter
 * for HTTP-style dates, and any other kind starts at 0L.
 */
package unnamed;

import okhttp3.internal.Util;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormatThreadLocal extends ThreadLocal {
    public final int kind;

    public DateFormatThreadLocal(int i) {
        this.kind = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                // SimpleDateFormat is not thread-safe, so each thread gets its own instance;
                // Locale.US keeps day and month names in English.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(Util.UTC);
                return simpleDateFormat;
            default:
                return 0L;
        }
    }
}
