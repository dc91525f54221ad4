package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * The sources of the geo files: repositories whose latest release holds geosite.dat and geoip.dat.
 * Each URL is the release URL pattern filled with a repository; the pattern is read from the
 * setting pref_geo_release_url on each access (RELEASE_URL when unset), so runs can point it at
 * another server.
 */
public final class GeoSources {
    public static final String RELEASE_URL = "https://github.com/%s/releases/latest/download";
    private static final String[] REPOSITORIES = {
            "Loyalsoldier/v2ray-rules-dat", "Chocolate4U/Iran-v2ray-rules", "runetfreedom/russia-v2ray-rules-dat"};

    public static final List<String> urls = new AbstractList<String>() {
        @Override
        public String get(int index) {
            return String.format(AppPrefs.prefs().getStringOrDefault("pref_geo_release_url", RELEASE_URL), REPOSITORIES[index]);
        }

        @Override
        public int size() {
            return REPOSITORIES.length;
        }
    };

    private GeoSources() {
    }
}
