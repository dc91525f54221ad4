package unnamed;

public final class AdShowPolicy {
    /** Whether a loaded app-open ad may be shown now; the manager's own showing flag is checked by its caller. */
    public static boolean canShowAd() {
        return true;
    }
}
