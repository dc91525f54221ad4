/*
 * Settings the app takes from its remote configuration; with none fetched each keeps its default.
 */
package unnamed;

public final class RemoteConfig {
    /**
     * Whether interstitial ads may be shown; off until a remote configuration turns it on.
     */
    public static final Setting interstitialSetting = new Setting(false);

    private RemoteConfig() {
    }

    public static final class Setting {
        private final boolean enabled;

        public Setting(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
