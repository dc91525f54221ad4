package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default SharedPreferences (the file PreferenceManager names "<package>_preferences"):
 * the legacy store that settings migrate from into the MMKV stores, and where the last version
 * is kept.
 */
public final class SharedPrefsProvider {
    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
