/*
 * Persists profiles, subscriptions, routing rulesets, asset URLs, traffic counters and settings as
 * JSON strings or primitives in nine MMKV key-value stores, each built lazily by its own
 * MmkvFactory. The settings store holds the indexes: SUB_IDS lists subscription ids, and each
 * SUB_SERVERS_ key plus a resolved subscription id lists the profile ids of that subscription. The
 * profile, server-config and traffic stores are keyed by profile id. Save and remove methods
 * update these together: saving a profile updates its subscription's list and may set
 * SELECTED_SERVER, and a removal drops the id from every store and from the selection.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import dev.pribevia.v2box.dto.entities.AssetUrlCache;
import dev.pribevia.v2box.dto.entities.AssetUrlItem;
import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.dto.entities.RulesetItem;
import dev.pribevia.v2box.dto.entities.SubscriptionCache;
import dev.pribevia.v2box.dto.entities.SubscriptionItem;
import dev.pribevia.v2box.dto.entities.WebDavConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ServerStorage {
    /**
     * Each Lazy builds its MMKV instance on the first getValue call; Kotlin's default lazy mode
     * synchronizes that first build, and later calls return the same instance.
     */
    public static final Lazy settingsKv;
    public static final Lazy profileKv;
    public static final Lazy miscKv;
    public static final Lazy serverConfigKv;
    public static final Lazy subscriptionKv;
    public static final Lazy assetUrlKv;
    public static final Lazy routingPrefsKv;
    public static final Lazy extraKv;
    public static final Lazy trafficKv;

    static {
        // Building the factories opens no store; each is created only when a getter first reads
        // its Lazy.
        MmkvFactory settingsFactory = new MmkvFactory(21);
        settingsKv = LazyKt.lazy(settingsFactory);
        MmkvFactory profileFactory = new MmkvFactory(22);
        profileKv = LazyKt.lazy(profileFactory);
        MmkvFactory miscFactory = new MmkvFactory(23);
        miscKv = LazyKt.lazy(miscFactory);
        MmkvFactory serverConfigFactory = new MmkvFactory(24);
        serverConfigKv = LazyKt.lazy(serverConfigFactory);
        MmkvFactory subscriptionFactory = new MmkvFactory(25);
        subscriptionKv = LazyKt.lazy(subscriptionFactory);
        MmkvFactory assetUrlFactory = new MmkvFactory(26);
        assetUrlKv = LazyKt.lazy(assetUrlFactory);
        MmkvFactory routingPrefsFactory = new MmkvFactory(27);
        routingPrefsKv = LazyKt.lazy(routingPrefsFactory);
        MmkvFactory extraFactory = new MmkvFactory(28);
        extraKv = LazyKt.lazy(extraFactory);
        MmkvFactory trafficFactory = new MmkvFactory(29);
        trafficKv = LazyKt.lazy(trafficFactory);
    }

    /**
     * Null or empty ids map to the reserved default key, so profiles without a subscription share
     * one server list; a blank id such as "  " is not empty and passes through unchanged.
     */
    public static String resolveSubscriptionId(String subscriptionId) {
        return subscriptionId == null ? "__default_subscription__" : (subscriptionId.length() == 0 ? "__default_subscription__" : subscriptionId);
    }

    public static MMKV getRoutingPrefsKv() {
        return (MMKV) routingPrefsKv.getValue();
    }

    public static MMKV getSettingsKv() {
        return (MMKV) settingsKv.getValue();
    }

    public static MMKV getProfileKv() {
        return (MMKV) profileKv.getValue();
    }

    public static MMKV getTrafficKv() {
        return (MMKV) trafficKv.getValue();
    }

    public static MMKV getExtraKv() {
        return (MMKV) extraKv.getValue();
    }

    /**
     * The empty id resolves to the default subscription's list, which comes first; each id in
     * SUB_IDS then adds its list in stored order. Example: default [a] and SUB_IDS [s1] holding
     * [b, c] give [a, b, c]. Duplicates are not removed.
     */
    public static ArrayList getAllProfileIds() {
        ArrayList result = new ArrayList();
        result.addAll(getSubscriptionServerIds(""));
        ArrayList subIds = getSubscriptionIds();
        Iterator it = subIds.iterator();
        while (it.hasNext()) {
            String subId = (String) it.next();
            result.addAll(getSubscriptionServerIds(subId));
        }
        return result;
    }

    /**
     * Every key in the asset-URL store is read and absent or blank values are skipped; a value
     * that parses to null becomes a default AssetUrlItem, so the key is still listed. The result
     * is a new list sorted ascending by added time, e.g. items added at 300 and 100 come back as
     * 100, then 300.
     */
    public static List getAssetUrlCaches() {
        ArrayList list = new ArrayList();
        Lazy lazyBinding = assetUrlKv;
        MMKV mmkvObj = (MMKV) lazyBinding.getValue();
        String[] keys = mmkvObj.allKeys();
        if (keys != null) {
            for (String key : keys) {
                MMKV mmkvObj2 = (MMKV) lazyBinding.getValue();
                String value = mmkvObj2.decodeString(key);
                if (value != null && !StringsKt.isBlank(value)) {
                    AssetUrlItem item = JsonHelper.fromJson(value, AssetUrlItem.class);
                    if (item == null) {
                        item = new AssetUrlItem();
                    }
                    list.add(new AssetUrlCache(Objects.requireNonNull(key), item));
                }
            }
        }
        return CollectionsKt.sortedWith(list, (a, b) -> Long.compare(((AssetUrlCache) a).getAssetUrl().getAddedTime(), ((AssetUrlCache) b).getAssetUrl().getAddedTime()));
    }

    /**
     * A missing or empty entry yields null, not an empty list; Gson parsing the text to null
     * yields an empty list instead.
     */
    public static ArrayList getRoutingRulesets() {
        MMKV mmkvObj = getRoutingPrefsKv();
        String value = mmkvObj.decodeString("pref_routing_ruleset");
        if (value != null && value.length() != 0) {
            RulesetItem[] rulesets = JsonHelper.gson.fromJson(value, RulesetItem[].class);
            return rulesets != null ? CollectionsKt.arrayListOf(rulesets) : new ArrayList();
        }
        return null;
    }

    /**
     * Returns the SUB_IDS index as a new mutable list, empty when nothing or only blanks are
     * stored; callers edit it and write it back with saveSubscriptionIds.
     */
    public static ArrayList getSubscriptionIds() {
        ArrayList result = new ArrayList();
        MMKV mmkvObj = getSettingsKv();
        String value = mmkvObj.decodeString("SUB_IDS");
        if (value == null || StringsKt.isBlank(value)) {
            return result;
        }
        String[] ids = JsonHelper.fromJson(value, String[].class);
        return ids != null ? CollectionsKt.arrayListOf(ids) : new ArrayList();
    }

    /**
     * A null id throws NullPointerException from getClass(); a blank id returns 0 before the store
     * is opened.
     */
    public static long getTrafficBytes(String profileId) {
        profileId.getClass();
        if (StringsKt.isBlank(profileId)) {
            return 0L;
        }
        MMKV mmkvObj = getTrafficKv();
        return mmkvObj.decodeLong(profileId);
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getRoutingFlag(String str) {
        MMKV mmkvObj = getRoutingPrefsKv();
        return mmkvObj.decodeBool(str, false);
    }

    /**
     * An empty index is rebuilt from every key in the subscription store and written back before
     * reading, so stored subscriptions missing from SUB_IDS are recovered; an empty store writes
     * an empty index.
     */
    public static ArrayList getSubscriptionCaches() {
        ArrayList subIds = getSubscriptionIds();
        if (subIds.isEmpty()) {
            Lazy lazyBinding = subscriptionKv;
            MMKV mmkvObj = (MMKV) lazyBinding.getValue();
            String[] keys = mmkvObj.allKeys();
            if (keys != null) {
                for (String key : keys) {
                    subIds.add(key);
                }
            }
            saveSubscriptionIds(subIds);
        }
        // SUB_IDS is read again after any rebuild. Ids whose stored value is missing or blank are
        // skipped, and a value that parses to null becomes a default SubscriptionItem.
        ArrayList list = new ArrayList();
        Iterator it = getSubscriptionIds().iterator();
        while (it.hasNext()) {
            String key2 = (String) it.next();
            Lazy lazyBinding2 = subscriptionKv;
            MMKV mmkvObj2 = (MMKV) lazyBinding2.getValue();
            String value = mmkvObj2.decodeString(key2);
            if (value != null && !StringsKt.isBlank(value)) {
                SubscriptionItem item = JsonHelper.fromJson(value, SubscriptionItem.class);
                if (item == null) {
                    item = new SubscriptionItem();
                }
                list.add(new SubscriptionCache(key2, item));
            }
        }
        CollectionsKt.sortedWith(list, (a, b) -> Long.compare(((SubscriptionCache) a).getSubscription().getAddedTime(), ((SubscriptionCache) b).getSubscription().getAddedTime()));
        return list;
    }

    /**
     * Unlike getProfile, a blank id is looked up as it is; only an absent value returns null
     * without parsing.
     */
    public static SubscriptionItem getSubscription(String subscriptionId) {
        Objects.requireNonNull(subscriptionId);
        MMKV mmkvObj = (MMKV) subscriptionKv.getValue();
        String value = mmkvObj.decodeString(subscriptionId);
        return value == null ? null : JsonHelper.fromJson(value, SubscriptionItem.class);
    }

    /**
     * Returns null for a blank id, a missing or blank record, a record that fails both parse
     * attempts, or a parsed profile with no config type.
     */
    public static ProfileItem getProfile(String profileId) {
        profileId.getClass();
        if (StringsKt.isBlank(profileId)) {
            return null;
        }
        Lazy lazyBinding = profileKv;
        MMKV mmkvObj = (MMKV) lazyBinding.getValue();
        String value = mmkvObj.decodeString(profileId);
        if (value == null || StringsKt.isBlank(value)) {
            return null;
        }
        ProfileItem profile = null;
        try {
            profile = JsonHelper.gson.fromJson(value, ProfileItem.class);
        } catch (Exception e) {
            // Older records stored "outboundBean" as a single object; wrap it in an array and retry.
            try {
                // getJSONObject throws when outboundBean is absent or not an object, so such
                // records end up as null here.
                String str = value;
                JSONObject profileJson = new JSONObject(str);
                JSONObject outboundJson = new JSONObject(str).getJSONObject("outboundBean");
                profileJson.remove("outboundBean");
                Object outbounds = CollectionsKt.listOf(outboundJson);
                JSONArray jSONArray = new JSONArray((Collection)outbounds);
                profileJson.put("outboundBean", jSONArray);
                str = profileJson.toString();
                profile = JsonHelper.fromJson(str, ProfileItem.class);
            } catch (Exception e1) {
                profile = null;
            }
        }
        // A record without a config type counts as absent.
        if (profile != null && profile.getConfigType() == null) {
            return null;
        }
        // A null subscription id becomes "", which resolveSubscriptionId later maps to the default
        // subscription.
        if (profile != null && profile.getSubscriptionId() == null) {
            profile.setSubscriptionId("");
        }
        return profile;
    }

    /**
     * A missing entry returns null; saveWebDavConfig writes the JSON form under the same key.
     */
    public static WebDavConfig getWebDavConfig() {
        MMKV mmkvObj = getSettingsKv();
        String value = mmkvObj.decodeString("WEBDAV_CONFIG");
        return value == null ? null : JsonHelper.fromJson(value, WebDavConfig.class);
    }

    public static void saveWebDavConfig(WebDavConfig config) {
        getSettingsKv().encode("WEBDAV_CONFIG", JsonHelper.toJson(config));
    }

    /**
     * The key is SUB_SERVERS_ plus the resolved id: null or "" reads
     * SUB_SERVERS___default_subscription__, and "s1" reads SUB_SERVERS_s1. Each call returns a new
     * list, so edits persist only through saveSubscriptionServerIds.
     */
    public static ArrayList getSubscriptionServerIds(String subscriptionId) {
        String resolvedSubId = resolveSubscriptionId(subscriptionId);
        StringBuilder sb = new StringBuilder();
        sb.append("SUB_SERVERS_");
        sb.append(resolvedSubId);
        String key = sb.toString();
        MMKV mmkvObj = getSettingsKv();
        String value = mmkvObj.decodeString(key);
        if (value == null || StringsKt.isBlank(value)) {
            return new ArrayList();
        }
        String[] ids = JsonHelper.fromJson(value, String[].class);
        return ids != null ? CollectionsKt.arrayListOf(ids) : new ArrayList();
    }

    /**
     * A blank key is replaced by a new UUID from UuidUtils; this method does not return that key.
     */
    public static void saveAssetUrl(String key, AssetUrlItem item) {
        key.getClass();
        String assetUrlId = StringsKt.isBlank(key) ? UuidUtils.newUuid() : key;
        Lazy lazyBinding = assetUrlKv;
        MMKV mmkvObj = (MMKV) lazyBinding.getValue();
        String json = JsonHelper.toJson(item);
        mmkvObj.encode(assetUrlId, json);
    }

    /**
     * Overwrites the whole index with the list's JSON, keeping its order and any duplicates.
     */
    public static void saveSubscriptionIds(ArrayList subscriptionIds) {
        MMKV mmkvObj = getSettingsKv();
        String json = JsonHelper.toJson(subscriptionIds);
        mmkvObj.encode("SUB_IDS", json);
    }

    /**
     * Null when nothing is selected.
     */
    public static String getSelectedServerId() {
        MMKV mmkvObj = getSettingsKv();
        return mmkvObj.decodeString("SELECTED_SERVER");
    }

    /**
     * Null or empty input stores an empty string, which getRoutingRulesets reads back as null.
     */
    public static void saveRoutingRulesets(ArrayList rulesets) {
        if (rulesets == null || rulesets.isEmpty()) {
            getRoutingPrefsKv().encode("pref_routing_ruleset", "");
            return;
        }
        String json = JsonHelper.toJson(rulesets);
        getRoutingPrefsKv().encode("pref_routing_ruleset", json);
    }

    /**
     * Stores the profile under its id, or under a new UUID when the id is blank, and returns the
     * key used, so callers learn a generated id.
     */
    public static String saveProfile(String profileId, ProfileItem item) {
        profileId.getClass();
        item.getClass();
        String profileKey = StringsKt.isBlank(profileId) ? UuidUtils.newUuid() : profileId;
        MMKV mmkvObj = getProfileKv();
        String json = JsonHelper.toJson(item);
        mmkvObj.encode(profileKey, json);
        String subId = resolveSubscriptionId(item.getSubscriptionId());
        ArrayList serverIds = getSubscriptionServerIds(subId);
        // Only an id new to its subscription's list is inserted at the front and saved; saving an
        // existing id again keeps the list order. A newly listed profile is selected when no
        // selection is set, so the first profile saved into an empty store becomes the selection.
        if (!serverIds.contains(profileKey)) {
            serverIds.add(0, profileKey);
            saveSubscriptionServerIds(subId, serverIds);
            if (getSelectedServerId() == null || StringsKt.isBlank(getSelectedServerId())) {
                MMKV mmkvObj2 = getSettingsKv();
                mmkvObj2.encode("SELECTED_SERVER", profileKey);
            }
        }
        return profileKey;
    }

    /**
     * Blank ids are ignored. A count of zero deletes the key rather than storing 0.
     */
    public static void saveTrafficBytes(long bytes, String profileId) {
        profileId.getClass();
        if (StringsKt.isBlank(profileId)) {
            return;
        }
        if (bytes == 0L) {
            MMKV mmkvObj = getTrafficKv();
            mmkvObj.remove(profileId);
            return;
        }
        MMKV mmkvObj2 = getTrafficKv();
        mmkvObj2.encode(profileId, bytes);
    }

    /**
     * A blank id gets a new UUID, which is not returned. A new id is appended to the end of
     * SUB_IDS, whereas saveProfile puts new profiles at the front of their list.
     */
    public static void saveSubscription(String id, SubscriptionItem item) {
        id.getClass();
        item.getClass();
        String subId = StringsKt.isBlank(id) ? UuidUtils.newUuid() : id;
        Lazy lazyBinding = subscriptionKv;
        MMKV mmkvObj = (MMKV) lazyBinding.getValue();
        String json = JsonHelper.toJson(item);
        mmkvObj.encode(subId, json);
        ArrayList subIds = getSubscriptionIds();
        if (!subIds.contains(subId)) {
            subIds.add(subId);
            saveSubscriptionIds(subIds);
        }
    }

    /**
     * Unlike getSubscriptionServerIds, a null subscription id throws here; "" still resolves to
     * the default key.
     */
    public static void saveSubscriptionServerIds(String subscriptionId, List serverIds) {
        serverIds.getClass();
        subscriptionId.getClass();
        String resolvedSubId = resolveSubscriptionId(subscriptionId);
        StringBuilder sb = new StringBuilder();
        sb.append("SUB_SERVERS_");
        sb.append(resolvedSubId);
        String key = sb.toString();
        MMKV mmkvObj = getSettingsKv();
        String json = JsonHelper.toJson(serverIds);
        mmkvObj.encode(key, json);
    }

    /**
     * Only the value is null-checked; the key goes to MMKV as given.
     */
    public static void saveMiscValue(String key, String value) {
        value.getClass();
        Lazy lazyBinding = miscKv;
        MMKV mmkvObj = (MMKV) lazyBinding.getValue();
        mmkvObj.encode(key, value);
    }

    /**
     * Overwrites the selection without checking that a profile with this id exists.
     */
    public static void selectServer(String serverId) {
        serverId.getClass();
        MMKV mmkvObj = getSettingsKv();
        mmkvObj.encode("SELECTED_SERVER", serverId);
    }

    /**
     * The profile is read before anything is deleted because its subscription id decides which
     * server list to edit; if no profile is found, the default subscription's list is edited.
     */
    public static void removeProfile(String profileId) {
        profileId.getClass();
        if (StringsKt.isBlank(profileId)) {
            return;
        }
        ProfileItem profileItem = getProfile(profileId);
        String subId = resolveSubscriptionId(profileItem == null ? null : profileItem.getSubscriptionId());
        ArrayList serverIds = getSubscriptionServerIds(subId);
        serverIds.remove(profileId);
        saveSubscriptionServerIds(subId, serverIds);
        String selectedServerId = getSelectedServerId();
        // The selection is cleared only when it names this profile.
        if (Objects.equals(selectedServerId, profileId)) {
            MMKV mmkvObj2 = getSettingsKv();
            mmkvObj2.remove("SELECTED_SERVER");
        }
        // The id is then dropped from the profile, server-config and traffic stores.
        MMKV mmkvObj3 = getProfileKv();
        mmkvObj3.remove(profileId);
        Lazy lazyBinding2 = serverConfigKv;
        MMKV mmkvObj4 = (MMKV) lazyBinding2.getValue();
        mmkvObj4.remove(profileId);
        MMKV mmkvObj5 = getTrafficKv();
        mmkvObj5.remove(profileId);
    }

    /**
     * Each listed profile is deleted from the profile, server-config and traffic stores, and
     * SELECTED_SERVER is cleared if it names one of them; then an empty list is saved for the
     * subscription. Profiles not in the list are left untouched.
     */
    public static void removeSubscriptionServers(String subscriptionId) {
        String resolvedSubId = resolveSubscriptionId(subscriptionId);
        ArrayList serverIds = getSubscriptionServerIds(resolvedSubId);
        Iterator it = serverIds.iterator();
        while (it.hasNext()) {
            String serverId = (String) it.next();
            if (Objects.equals(getSelectedServerId(), serverId)) {
                MMKV mmkvObj = getSettingsKv();
                mmkvObj.remove("SELECTED_SERVER");
            }
            MMKV mmkvObj2 = getProfileKv();
            mmkvObj2.remove(serverId);
            Lazy lazyBinding = serverConfigKv;
            MMKV mmkvObj3 = (MMKV) lazyBinding.getValue();
            mmkvObj3.remove(serverId);
            MMKV mmkvObj4 = getTrafficKv();
            mmkvObj4.remove(serverId);
        }
        serverIds.clear();
        saveSubscriptionServerIds(resolvedSubId, serverIds);
    }

    /**
     * The literal default key returns with no change. For any other id, the subscription record
     * and its SUB_IDS entry are removed first, then every profile in its list through
     * removeSubscriptionServers.
     */
    public static void removeSubscription(String id) {
        id.getClass();
        if (Objects.equals(id, "__default_subscription__")) {
            return;
        }
        Lazy lazyBinding = subscriptionKv;
        MMKV mmkvObj = (MMKV) lazyBinding.getValue();
        mmkvObj.remove(id);
        ArrayList subIds = getSubscriptionIds();
        subIds.remove(id);
        saveSubscriptionIds(subIds);
        removeSubscriptionServers(id);
    }
}
