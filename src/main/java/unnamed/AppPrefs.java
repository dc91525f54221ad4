package unnamed;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import dev.pribevia.v2box.dto.entities.AssetUrlItem;
import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.dto.entities.RulesetItem;
import dev.pribevia.v2box.dto.entities.SubscriptionCache;
import dev.pribevia.v2box.dto.entities.SubscriptionItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Lazy;

/**
 * The app's settings under the names its callers use: prefs (and mmkv()) is the settings store
 * (ServerStorage.routingPrefsKv, "SETTING"), getDefaultMmkv() the main store (ServerStorage.settingsKv,
 * "MAIN"); the profile and ruleset helpers forward to ServerStorage, which holds the stores.
 */
public final class AppPrefs {
    public static final MMKVLogLevel logLevel = MMKVLogLevel.LevelInfo;
    public static final AppPrefs prefs = new AppPrefs(ServerStorage.routingPrefsKv);
    private static final AppPrefs main = new AppPrefs(ServerStorage.settingsKv);
    /** The raw text of custom-config profiles, by profile id (ServerStorage.miscKv). */
    private static final AppPrefs raw = new AppPrefs(ServerStorage.miscKv);
    /** The asset URL store (ServerStorage.assetUrlKv), by asset id. */
    public static final Lazy mmkv = ServerStorage.assetUrlKv;

    private final Lazy store;

    private AppPrefs(Lazy store) {
        this.store = store;
    }

    public static AppPrefs mmkv() {
        return prefs;
    }

    public static AppPrefs prefs() {
        return prefs;
    }

    public static AppPrefs get() {
        return prefs;
    }

    public static AppPrefs getDefaultMmkv() {
        return main;
    }

    public static AppPrefs rawConfigs() {
        return raw;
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

    public String getStringOrDefault(String key, String defaultValue) {
        return kv().decodeString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return kv().decodeBool(key, defaultValue);
    }

    public int getInt(int defaultValue, String key) {
        return kv().decodeInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        kv().encode(key, value);
    }

    public void putString(String key, String value) {
        kv().encode(key, value);
    }

    public void putBoolean(String key, boolean value) {
        kv().encode(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return kv().decodeLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        kv().encode(key, value);
    }

    public static List getAssetUrls() {
        return ServerStorage.getAssetUrlCaches();
    }

    public static void putAssetUrl(String assetId, AssetUrlItem item) {
        ServerStorage.saveAssetUrl(assetId, item);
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

    /** The settings store (pref_* keys). */
    public static MMKV getMmkv() {
        return ServerStorage.getRoutingPrefsKv();
    }

    public static SubscriptionItem getSubscription(String subscriptionId) {
        return ServerStorage.getSubscription(subscriptionId);
    }

    public static ArrayList<SubscriptionCache> getSubscriptions() {
        return ServerStorage.getSubscriptionCaches();
    }

    public static void saveSubscription(String id, SubscriptionItem item) {
        ServerStorage.saveSubscription(id, item);
    }

    /** The server ids listed under a subscription ("" for the local list). */
    public static ArrayList<String> getSubscriptionIds(String subscriptionId) {
        return ServerStorage.getSubscriptionServerIds(subscriptionId);
    }

    public static String getSelectedServer() {
        return ServerStorage.getSelectedServerId();
    }

    /** The key part of a subscription's server list ("SUB_SERVERS_" + keyFor(id)) in mainStorage. */
    public static String keyFor(String subscriptionId) {
        return ServerStorage.resolveSubscriptionId(subscriptionId);
    }

    /** Ids listed under the other subscriptions, which removing this one's old servers must keep. */
    public static HashSet<String> getExcludedIds(String subscriptionId) {
        HashSet<String> ids = new HashSet<>(ServerStorage.getAllProfileIds());
        ids.removeAll(ServerStorage.getSubscriptionServerIds(subscriptionId));
        return ids;
    }

    /** The store of server lists and the selected server. */
    public static MMKV getMainStorage() {
        return ServerStorage.getSettingsKv();
    }

    public static MMKV getProfileStorage() {
        return ServerStorage.getProfileKv();
    }

    public static MMKV getRawProfileStorage() {
        return (MMKV) ServerStorage.miscKv.getValue();
    }

    public static MMKV getProfileExtraStorage() {
        return (MMKV) ServerStorage.serverConfigKv.getValue();
    }

    public static MMKV getProfileStateStorage() {
        return ServerStorage.getTrafficKv();
    }
}
