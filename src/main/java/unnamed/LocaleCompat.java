/*
 * Converts locale lists between platform Configuration and LocaleList objects and the app's
 * LocaleListCompat, always through language-tag strings. It also copies override locales into a
 * configuration being updated.
 */
package unnamed;

import androidx.core.os.LocaleListCompat;
import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleCompat {
   public static void applyLocaleChange(Configuration resources, Configuration overrideConfiguration,
                                        Configuration updatedConfiguration) {
      LocaleList globalLocales = resources.getLocales();
      LocaleList overrideLocales = overrideConfiguration.getLocales();
      // Copies only when the locales differ, and also sets the older single-locale field so code
      // that reads it stays consistent.
      if (!globalLocales.equals(overrideLocales)) {
         updatedConfiguration.setLocales(overrideLocales);
         updatedConfiguration.locale = overrideConfiguration.locale;
      }

   }

   public static LocaleListCompat getAppLocales(Configuration configuration) {
      // Conversion round-trips through a comma-separated tag string, such as "en-US,fr-FR", rather
      // than copying Locale objects.
      String languageTags = configuration.getLocales().toLanguageTags();
      return LocaleListCompat.forLanguageTags(languageTags);
   }

   public static void setAppLocales(LocaleListCompat localeListCompat) {
      // Replaces the process-wide default locale list, not just one configuration's.
      LocaleList.setDefault(LocaleList.forLanguageTags(localeListCompat.toLanguageTags()));
   }

   public static void setConfigurationLocales(Configuration configuration, LocaleListCompat localeListCompat) {
      configuration.setLocales(LocaleList.forLanguageTags(localeListCompat.toLanguageTags()));
   }
}
