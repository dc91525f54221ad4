package unnamed;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.dto.entities.RulesetItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings under the names its callers use: prefs (and mmkv()) is the settings store
 * (ServerStorage.routingPrefsKv, "SETTING"), getDefaultMmkv() the main store (ServerStorage.settingsKv,
 * "MAIN"); the profile and ruleset helpers forward to ServerStorage, which holds the stores.
 */
public final class AppPrefs {
    public static final MMKVLogLevel logLevel = MMKVLogLevel.LevelInfo;
    public static final AppPrefs prefs = new AppPrefs(ServerStorage.routingPrefsKv);
    private static final AppPrefs main = new AppPrefs(ServerStorage.settingsKv);

    private final LazyBinding store;

    private AppPrefs(LazyBinding store) {
        this.store = store;
    }

    public static AppPrefs mmkv() {
        return prefs;
    }

    public static AppPrefs getDefaultMmkv() {
        return main;
    }

    private MMKV kv() {
        return (MMKV) store.getValue();
    }

    public String decodeString(String key) {
        return kv().decodeString(key);
    }

    public String decodeString(String key, String defaultValue) {
        return kv().decodeString(key, defaultValue);
    }

    public String getString(String key) {
        return kv().decodeString(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return kv().decodeBool(key, defaultValue);
    }

    public void putString(String key, String value) {
        kv().encode(key, value);
    }

    public void putBoolean(String key, boolean value) {
        kv().encode(key, value);
    }

    public static ArrayList<RulesetItem> getRulesets() {
        return ServerStorage.getRoutingRulesets();
    }

    public static void setRulesets(ArrayList<RulesetItem> rulesets) {
        ServerStorage.saveRoutingRulesets(rulesets);
    }

    public static ArrayList<String> getProfileIds() {
        return ServerStorage.getAllProfileIds();
    }

    public static ProfileItem getProfile(String profileId) {
        return ServerStorage.getProfile(profileId);
    }

    public static String saveProfile(String profileId, ProfileItem item) {
        return ServerStorage.saveProfile(profileId, item);
    }

    /** Appends the ids not yet listed to the subscription's server list. */
    public static void addProfilesToSubscription(String subscriptionId, List<String> profileIds) {
        ArrayList<String> serverIds = ServerStorage.getSubscriptionServerIds(subscriptionId);
        for (String profileId : profileIds) {
            if (!serverIds.contains(profileId)) {
                serverIds.add(profileId);
            }
        }
        ServerStorage.saveSubscriptionServerIds(subscriptionId, serverIds);
    }

    public static void saveProfilePing(long ping, String profileId) {
        ServerStorage.saveTrafficBytes(ping, profileId);
    }
}
