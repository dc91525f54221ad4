/*
 * Reads the device's current UTC offset in minutes and a lowercase language-country tag from the
 * default locale. Both values are computed in onInitialize, and the getters return them only after
 * checkInitialized.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class LocaleTimeZoneInfo extends MeasurementTask {
    public String localeTag;
    public long offsetMinutes;

    public LocaleTimeZoneInfo(com.google.android.gms.measurement.internal.n measurement) {
        super(measurement);
    }

    @Override // unnamed.MeasurementTask
    public final boolean onInitialize() {
        Calendar calendar = Calendar.getInstance();
        // Fields 15 and 16 are ZONE_OFFSET and DST_OFFSET in milliseconds. Their sum divided by
        // 60000 gives minutes, for example UTC+5:30 without daylight saving: 19800000 / 60000 =
        // 330.
        this.offsetMinutes = (calendar.get(15) + calendar.get(16)) / 60000L;
        Locale locale = Locale.getDefault();
        // Joins the language and country with a hyphen, e.g. "en-us". With an empty country this
        // gives "en-".
        this.localeTag = StringConcat.concat(locale.getLanguage().toLowerCase(Locale.ENGLISH), "-", locale.getCountry().toLowerCase(Locale.ENGLISH));
        return false;
    }

    public final long getOffsetMinutes() {
        checkInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }
}
