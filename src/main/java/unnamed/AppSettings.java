/*
 * Reads, fills in and migrates the app's key-value settings through the store returned by
 * AppPrefs.mmkv(), and derives runtime values from them: the local SOCKS and HTTP ports, the UI
 * locale and the SOCKS credentials. migrateSettings is the entry point. It first writes missing
 * defaults, then runs a series of one-time migrations, each guarded by a boolean flag in the store
 * so it does not repeat once the flag is written. Ruleset helpers load presets from assets or
 * parse JSON, and saveRulesets always puts locked entries ahead of new ones before refreshing. The
 * port methods share the volatile dynamicSocksPort.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.dto.entities.RulesetItem;
import dev.pribevia.v2box.dto.entities.SubscriptionCache;
import dev.pribevia.v2box.dto.entities.SubscriptionItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.random.Random;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();
    /**
     * Random SOCKS port for the session while the dynamic-port preference is on. It is null until
     * allocateDynamicSocksPort runs. It is written under the object's monitor but read without it
     * in getSocksPort, which is why it is volatile.
     */
    public static volatile Integer dynamicSocksPort;

    /** The settings store (pref_* keys). */
    public static AppPrefs prefs() {
        return AppPrefs.mmkv();
    }

    /** The raw JSON of custom-config profiles, by profile id. */
    public static AppPrefs customPrefs() {
        return AppPrefs.rawConfigs();
    }

    /**
     * Every call that finds the preference on draws a new port from RandomUtils.nextInt(10000,
     * 65535) and overwrites the shared field, so calling it again changes the port. When the
     * preference is off it returns null and leaves the field as it was.
     */
    public final Integer allocateDynamicSocksPort() {
        synchronized (this) {
            if (!AppPrefs.mmkv().getBoolean("pref_dynamic_socks_port", false)) {
                return null;
            }
            dynamicSocksPort = Integer.valueOf(Random.Default.nextInt(10000, 65535));
            return dynamicSocksPort;
        }
    }

    /**
     * In dynamic mode this returns the cached port and allocates one on first use. Otherwise it
     * parses pref_socks_port and uses 10808 when the text does not parse. The final fallback
     * covers a null from allocateDynamicSocksPort, which happens when the preference reads false
     * inside it.
     */
    public final int getSocksPort() {
        Integer port;
        if (AppPrefs.mmkv().getBoolean("pref_dynamic_socks_port", false)) {
            port = dynamicSocksPort;
            if (port == null) {
                synchronized (this) {
                    port = dynamicSocksPort;
                    if (port == null) {
                        port = allocateDynamicSocksPort();
                    }
                }
            }
        } else {
            port = NetworkUtils.parseIntOr(Integer.parseInt("10808"), AppPrefs.mmkv().getString("pref_socks_port"));
        }
        return port != null ? port.intValue() : Integer.parseInt("10808");
    }

    /**
     * Example: pref_http_port holds "abc", which parses to the 0 fallback and fails the range
     * check. With SOCKS port 10808 the result is then 10809 when StringsKt.startsWith returns
     * false, or 10808 when it returns true.
     */
    public final int getHttpPort() {
        int httpPort = NetworkUtils.parseIntOr(0, AppPrefs.mmkv().getString("pref_http_port"));
        // Zero is the parse fallback, so both unset and invalid values drop through to the derived
        // port.
        if (1 <= httpPort && httpPort < 65536) {
            return httpPort;
        }
        int socksPort = getSocksPort();
        return socksPort + (!StringsKt.startsWith("app.example.client", "app.example.client", false) ? 1 : 0);
    }

    /**
     * The two flags are independent, so a caller can apply defaults, migrate, or do both. No
     * default overwrites a non-empty stored value, because each one goes through setDefaultPref.
     */
    public static void migrateSettings(ContextWrapper context, boolean migrate, boolean applyDefaults) {
        if (applyDefaults) {
            setDefaultPref("pref_mode", "VPN");
            setDefaultPref("pref_vpn_dns", "1.1.1.1");
            setDefaultPref("pref_vpn_mtu", "1500");
            setDefaultPref("pref_auto_update_interval", "1440");
            setDefaultPref("pref_socks_port", "10808");
            // If pref_http_port is empty, a value stored under the key "10809" is copied in first.
            // That value then wins over the literal default written on the following line.
            String httpPort = AppPrefs.mmkv().getString("pref_http_port");
            if (httpPort == null || httpPort.length() == 0) {
                String savedHttpPort = AppPrefs.mmkv().getString("10809");
                if (savedHttpPort != null && savedHttpPort.length() != 0) {
                    AppPrefs.mmkv().putString("pref_http_port", savedHttpPort);
                }
            }
            setDefaultPref("pref_http_port", "10809");
            setDefaultPref("pref_remote_dns", "1.1.1.1");
            setDefaultPref("pref_domestic_dns", "223.5.5.5");
            setDefaultPref("pref_delay_test_url", "https://www.gstatic.com/generate_204");
            setDefaultPref("pref_ip_api_url", "https://api.ip.sb/geoip");
            setDefaultPref("pref_hev_tunnel_rw_timeout_v2", "300,60");
            setDefaultPref("pref_mux_concurrency", "8");
            setDefaultPref("pref_mux_xudp_concurrency", "8");
            setDefaultPref("fragmentation_length", "50-100");
            setDefaultPref("fragmentation_interval", "10-20");
            AppPrefs.mmkv().putString("box_settings_defaults_version", "1");
        }
        if (migrate) {
            // When no rulesets are stored yet, they are seeded from preset group 0 (WHITE in
            // loadPresetRulesets) with every entry disabled. If the asset is missing or empty,
            // null is passed to setRulesets. The flag is set here too, so the disabling branch
            // below never runs for this install.
            ArrayList<RulesetItem> rulesets = AppPrefs.getRulesets();
            if (rulesets == null || rulesets.isEmpty()) {
                ArrayList<RulesetItem> presetRulesets = loadPresetRulesets(context, 0);
                if (presetRulesets != null) {
                    // The collected results are never used
                    ArrayList<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(presetRulesets, 10));
                    for (RulesetItem rulesetItem : presetRulesets) {
                        rulesetItem.setEnabled(false);
                        results.add(Unit.INSTANCE);
                    }
                }
                AppPrefs.setRulesets(presetRulesets);
                AppPrefs.mmkv().putBoolean("pre_is_preset_ruleset_did_disable", true);
            } else {
                // Runs once for existing stores. It disables every stored ruleset whose remarks
                // equal some preset's remarks, so a user ruleset that shares a preset's name is
                // disabled as well.
                if (!AppPrefs.mmkv().getBoolean("pre_is_preset_ruleset_did_disable", false)) {
                    ArrayList<RulesetItem> presetRulesets = loadPresetRulesets(context, 0);
                    for (RulesetItem rulesetItem : rulesets) {
                        if (presetRulesets != null) {
                            for (RulesetItem presetRuleset : presetRulesets) {
                                if (Intrinsics.areEqual(rulesetItem.getRemarks(), presetRuleset.getRemarks())) {
                                    rulesetItem.setEnabled(false);
                                }
                            }
                        }
                    }
                    AppPrefs.setRulesets(rulesets);
                    AppPrefs.mmkv().putBoolean("pre_is_preset_ruleset_did_disable", true);
                }
            }
            // Copies pref_use_rules from legacy SharedPreferences into the store and deletes the
            // old key. Exceptions are swallowed and the done flag is written anyway, so this step
            // is never retried.
            if (!AppPrefs.mmkv().getBoolean("pref_use_rules_migrated_to_mmkv", false)) {
                try {
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    if (sharedPreferences.contains("pref_use_rules")) {
                        boolean useRules = sharedPreferences.getBoolean("pref_use_rules", true);
                        AppPrefs.mmkv().putBoolean("pref_use_rules", useRules);
                        sharedPreferences.edit().remove("pref_use_rules").apply();
                    }
                } catch (Exception ignored) {
                }
                AppPrefs.mmkv().putBoolean("pref_use_rules_migrated_to_mmkv", true);
            }
            // Groups the profile ids from the legacy ANG_CONFIGS JSON array by subscription id and
            // registers each group. Example: ids a, b, c with subscriptions s1, s2, s1 give s1 →
            // [a, c] and s2 → [b]. Blank JSON or a null parse result only marks the step done. Ids
            // with no loadable profile are skipped.
            if (!AppPrefs.mmkv().getBoolean("server_list_to_subscriptions_migrated", false)) {
                String configsJson = AppPrefs.getDefaultMmkv().getString("ANG_CONFIGS");
                if (configsJson == null || StringsKt.isBlank(configsJson)) {
                    AppPrefs.mmkv().putBoolean("server_list_to_subscriptions_migrated", true);
                } else {
                    String[] profileIds = JsonHelper.fromJson(configsJson, String[].class);
                    if (profileIds == null) {
                        AppPrefs.mmkv().putBoolean("server_list_to_subscriptions_migrated", true);
                    } else {
                        // LinkedHashMap keeps groups in first-seen order, so subscriptions are
                        // registered in the order of the legacy list.
                        Map<String, List<String>> profilesBySubscription = new LinkedHashMap<>();
                        for (String profileId : profileIds) {
                            ProfileItem profile = AppPrefs.getProfile(profileId);
                            if (profile != null) {
                                String subscriptionId = profile.getSubscriptionId();
                                String groupKey = subscriptionId.length() == 0 ? "" : subscriptionId;
                                List<String> list = profilesBySubscription.get(groupKey);
                                if (list == null) {
                                    list = new ArrayList<>();
                                    profilesBySubscription.put(groupKey, list);
                                }
                                list.add(profileId);
                            }
                        }
                        for (Map.Entry<String, List<String>> entry : profilesBySubscription.entrySet()) {
                            String key = entry.getKey();
                            List<String> value = entry.getValue();
                            AppPrefs.addProfilesToSubscription(key, value);
                        }
                        AppPrefs.mmkv().putBoolean("server_list_to_subscriptions_migrated", true);
                    }
                }
            }
            // For each Hysteria2 profile that has a pinSHA256 but an empty pinnedCA256, the old
            // value is copied across and the profile is saved. Profiles that already have a
            // pinnedCA256 keep it unchanged.
            if (!AppPrefs.mmkv().getBoolean("hysteria2_pin_sha256_migrated", false)) {
                for (String profileId : AppPrefs.getProfileIds()) {
                    ProfileItem profile = AppPrefs.getProfile(profileId);
                    if (profile == null || profile.getConfigType() != ConfigType.HYSTERIA2) {
                        continue;
                    }
                    String pinSHA256 = profile.getPinSHA256();
                    if (pinSHA256 != null && pinSHA256.length() != 0) {
                        String pinnedCA256 = profile.getPinnedCA256();
                        if (pinnedCA256 != null && pinnedCA256.length() != 0) {
                            continue;
                        }
                        profile.setPinnedCA256(profile.getPinSHA256());
                        AppPrefs.saveProfile(profileId, profile);
                    }
                }
                AppPrefs.mmkv().putBoolean("hysteria2_pin_sha256_migrated", true);
            }
            // Moves non-zero Long ping values from the private CONFIGS_PING file into the store,
            // but only for keys that are still known profile ids. The file is then cleared, so
            // zero pings, non-Long values and stale ids are discarded. The id list becomes a
            // HashSet for constant-time lookups.
            if (!AppPrefs.mmkv().getBoolean("PREF_PING_MIGRATED_TO_MMKV", false)) {
                try {
                    SharedPreferences pingPreferences = context.getSharedPreferences("CONFIGS_PING", 0);
                    Map<String, ?> all = pingPreferences.getAll();
                    all.size();
                    HashSet<String> profileIdSet = CollectionsKt.toHashSet(AppPrefs.getProfileIds());
                    for (Map.Entry<String, ?> entry : all.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (profileIdSet.contains(key) && (value instanceof Long)) {
                            Long ping = (Long) value;
                            if (!ping.equals(0L)) {
                                AppPrefs.saveProfilePing(ping.longValue(), key);
                            }
                        }
                    }
                    pingPreferences.edit().clear().apply();
                } catch (Exception ignored) {
                }
                AppPrefs.mmkv().putBoolean("PREF_PING_MIGRATED_TO_MMKV", true);
            }
        }
    }

    /**
     * An empty string counts as missing, so a key holding an empty string also receives the
     * default.
     */
    public static void setDefaultPref(String key, String defaultValue) {
        String current = AppPrefs.mmkv().getString(key);
        if (current == null || current.length() == 0) {
            AppPrefs.mmkv().putString(key, defaultValue);
        }
    }

    /**
     * Finds the LanguageOption whose value equals the stored pref_language and falls back to AUTO
     * for a missing or unknown value. The switch works on ordinals: 0 takes the first system
     * locale and the others map to fixed locales. Reordering or inserting LanguageOption entries
     * therefore changes which locale each option yields.
     */
    public static Locale getLocale() {
        String language = AppPrefs.mmkv().getString("pref_language");
        if (language == null) {
            language = "auto";
        }
        Iterator it = LanguageOption.entries.iterator();
        Object found = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((LanguageOption) next).value.equals(language)) {
                found = next;
                break;
            }
        }
        LanguageOption languageOption = (LanguageOption) found;
        if (languageOption == null) {
            languageOption = LanguageOption.AUTO;
        }
        switch (languageOption.ordinal()) {
            case 0:
                return LocaleList.getDefault().get(0);
            case 1:
                return Locale.ENGLISH;
            case 2:
                return Locale.CHINA;
            case 3:
                return Locale.TRADITIONAL_CHINESE;
            case 4:
                return Locale.forLanguageTag("vi");
            case 5:
                return Locale.forLanguageTag("ru");
            case 6:
                return Locale.forLanguageTag("fa");
            case 7:
                return Locale.forLanguageTag("ar");
            case 8:
                return Locale.forLanguageTag("bn");
            case 9:
                return Locale.forLanguageTag("bqi-IR");
            default:
                // Reached only when LanguageOption has an ordinal above 9 with no case here.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps the index to a group: 0 WHITE, 1 BLACK, 2 GLOBAL, 3 WHITE_IRAN, 4 WHITE_RUSSIA. Any
     * other value keeps WHITE; for example, i = 7 fails every test. It then reads that group's
     * asset and parses it as a JSON array, returning null for empty text or a null parse result.
     */
    public static ArrayList<RulesetItem> loadPresetRulesets(Context context, int i) {
        RulesetGroup rulesetGroup = RulesetGroup.WHITE;
        if (i != 0) {
            if (i == 1) {
                rulesetGroup = RulesetGroup.BLACK;
            } else if (i == 2) {
                rulesetGroup = RulesetGroup.GLOBAL;
            } else if (i != 3) {
                if (i == 4) {
                    rulesetGroup = RulesetGroup.WHITE_RUSSIA;
                }
            } else {
                rulesetGroup = RulesetGroup.WHITE_IRAN;
            }
        }
        String assetPath = rulesetGroup.getAssetPath();
        String assetText = NetworkUtils.readAssetText(context, assetPath);
        if (!TextUtils.isEmpty(assetText)) {
            RulesetItem[] rulesetItems = JsonHelper.fromJson(assetText, RulesetItem[].class);
            if (rulesetItems != null) {
                return CollectionsKt.arrayListOf(rulesetItems);
            }
            return null;
        }
        return null;
    }

    /**
     * Returns the stored profiles whose ids are in ids, in stored-id order. Empty ids and ids with
     * no loadable profile are dropped. distinctBy keeps only the first profile per remarks value,
     * so if p1 and p2 both have remarks "A", only p1 is returned. The sequence is lazy and loads
     * profiles only when toList runs.
     */
    public static List<ProfileItem> filterProfiles(Set<String> ids) {
        ArrayList<String> profileIds = AppPrefs.getProfileIds();
        Sequence<String> candidates = SequencesKt.filter(CollectionsKt.asSequence(profileIds), id -> !TextUtils.isEmpty(id));
        Sequence<String> selected = SequencesKt.filter(candidates, ids::contains);
        Sequence<ProfileItem> profiles = SequencesKt.filter(SequencesKt.map(selected, AppPrefs::getProfile), profile -> profile != null);
        return SequencesKt.toList(SequencesKt.distinctBy(profiles, ProfileItem::getRemarks));
    }

    /**
     * Returns null for null or empty remarks without loading anything. Otherwise it loads every
     * stored profile before searching and returns the first whose remarks match, or null.
     */
    public static ProfileItem findProfileByRemarks(String remarks) {
        Object found = null;
        if (remarks == null || remarks.length() == 0) {
            return null;
        }
        ArrayList<String> profileIds = AppPrefs.getProfileIds();
        ArrayList profiles = new ArrayList();
        for (String profileId : profileIds) {
            ProfileItem profile = AppPrefs.getProfile(profileId);
            if (profile != null) {
                profiles.add(profile);
            }
        }
        Iterator it = profiles.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((ProfileItem) next).getRemarks(), remarks)) {
                found = next;
                break;
            }
        }
        return (ProfileItem) found;
    }

    /**
     * Returns false for null or empty input, a null or empty parse result, or any exception thrown
     * by parsing or saving. It returns true only after saveRulesets completes.
     */
    public static boolean importRulesets(String routingRulesetsStr) {
        ArrayList<RulesetItem> rulesets;
        if (routingRulesetsStr == null || routingRulesetsStr.length() == 0) {
            return false;
        }
        try {
            RulesetItem[] rulesetItems = JsonHelper.fromJson(routingRulesetsStr, RulesetItem[].class);
            if (rulesetItems == null || (rulesets = CollectionsKt.arrayListOf(rulesetItems)) == null) {
                rulesets = null;
            }
            if (rulesets == null || rulesets.isEmpty()) {
                return false;
            }
            saveRulesets(rulesets);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Stores the currently locked rulesets followed by the given list, so locked entries survive
     * an import and always come first, while unlocked existing entries are dropped. A null lock
     * compares unequal to Boolean.TRUE and counts as unlocked.
     */
    public static void saveRulesets(ArrayList<RulesetItem> rulesets) {
        ArrayList merged = new ArrayList();
        ArrayList<RulesetItem> currentRulesets = AppPrefs.getRulesets();
        if (currentRulesets != null) {
            for (RulesetItem rulesetItem : currentRulesets) {
                if (Intrinsics.areEqual(rulesetItem.getLocked(), Boolean.TRUE)) {
                    merged.add(rulesetItem);
                }
            }
        }
        merged.addAll(rulesets);
        AppPrefs.setRulesets(merged);
        RulesetRefresher.refresh();
    }

    /**
     * Returns the trimmed stored username, or null when it is unset or only whitespace.
     */
    public static String getSocksUsername() {
        String username = AppPrefs.mmkv().getString("pref_socks_username");
        if (username != null) {
            String trimmed = StringsKt.trim((CharSequence) username).toString();
            if (trimmed.length() > 0) {
                return trimmed;
            }
        }
        return null;
    }

    /**
     * Same rule as getSocksUsername, applied to pref_socks_password.
     */
    public static String getSocksPassword() {
        String password = AppPrefs.mmkv().getString("pref_socks_password");
        if (password != null) {
            String trimmed = StringsKt.trim((CharSequence) password).toString();
            if (trimmed.length() > 0) {
                return trimmed;
            }
        }
        return null;
    }

    /** The settings store (pref_* keys). */
    public static AppPrefs getSettings() {
        return AppPrefs.prefs;
    }

    public static String getSelectedServer() {
        return ServerStorage.getSelectedServerId();
    }

    public static ProfileItem getServerConfig(String guid) {
        return ServerStorage.getProfile(guid);
    }

    public static SubscriptionItem getSubscription(String subscriptionId) {
        return ServerStorage.getSubscription(subscriptionId);
    }

    public static ArrayList<SubscriptionCache> getSubscriptions() {
        return ServerStorage.getSubscriptionCaches();
    }

    public static void saveSubscription(String subscriptionId, SubscriptionItem item) {
        ServerStorage.saveSubscription(subscriptionId, item);
    }
}
