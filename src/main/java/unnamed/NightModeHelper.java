package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

public final class NightModeHelper {
    /** Modes as AppCompatDelegate: -1 follow system, 1 light, 2 dark, -100 unspecified. */
    public static void setDefaultNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
