/*
 * Decides whether ads may be requested from stored preferences and an in-memory flag. A stored
 * misconfiguration flag allows requests outright. Otherwise a request must already have been made,
 * and the stored consent status must be 1 or 3.
 */
package unnamed;

import com.google.android.ump.ConsentInformation;

/** Implementation of ConsentInformation that determines if an ad request can be made. */
public final class ConsentManager implements ConsentInformation {

    /**
     * Guards hasRequested, which canRequestAds reads only while holding this lock.
     */
    public final Object lock;

    public boolean hasRequested;

    public final ConsentPreferences preferences;
    public final SettingsLoader settingsLoader;
    public final TaskExecutor executor;

    public ConsentManager(ConsentPreferences preferences, SettingsLoader settingsLoader, TaskExecutor executor) {
        this.lock = new Object();
        this.hasRequested = false;
        this.preferences = preferences;
        this.settingsLoader = settingsLoader;
        this.executor = executor;
    }

    public final boolean canRequestAds() {

        // Checked first, so a misconfigured flag allows ads even before any consent request.
        if (preferences.store.getBoolean("is_pub_misconfigured", false)) return true;

        boolean hasRequested;

        synchronized (lock) {
            hasRequested = this.hasRequested;
        }

        if (!hasRequested) return false;

        int consentStatus = preferences.store.getInt("consent_status", 0);

        // Example: a missing status reads as 0 and gives false; statuses 1 and 3 give true.
        return consentStatus == 1 || consentStatus == 3;

    }

}
