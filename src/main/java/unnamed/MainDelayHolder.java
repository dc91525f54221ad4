/*
 * Picks the Delay used for main-thread timing once, when the class loads. The main dispatcher is
 * used only when the kotlinx.coroutines.main.delay property parses as true and that dispatcher
 * implements Delay; in every other case DefaultDelay.instance is used.
 */
package unnamed;

import kotlinx.coroutines.Delay;

public abstract class MainDelayHolder {
    public static final Delay mainDelay;

    static {
        int apiLevel = Platform.apiLevel;
        String str = null;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        if (str != null ? !Boolean.parseBoolean(str) : true) {
            mainDelay = DefaultDelay.instance;
        } else {
            DispatcherHolder dispatcherHolder = DispatcherSource.holder;
            MainDispatcher mainDispatcher = MainSource.main;
            MainDispatcher mainDispatcher2 = mainDispatcher.immediate;
            if (mainDispatcher instanceof Delay) {
                mainDelay = (Delay) mainDispatcher;
            } else {
                mainDelay = DefaultDelay.instance;
            }
        }
    }
}
