/*
 * Imports proxy profiles and subscription URLs from pasted text or fetched subscription content,
 * stores them, and turns stored profiles back into share links. importBatchConfig and
 * updateSubscription run the same cascade: read the text as base64, then as plain lines of share
 * links routed through parseProfileLink, then as a whole JSON or WireGuard config file. Profiles
 * that pass go to saveProfiles, the only place in this object that writes profile payloads and
 * subscription indexes, and it does so under a lock on main storage. Export runs the other way
 * through getShareLink and toShareLink, and makeLockedLink wraps one link in a base64 locked form
 * that importBatchConfig checks against the stored user UUID.
 */
package unnamed

import android.text.TextUtils
import android.util.Base64
import android.webkit.URLUtil

import dev.pribevia.v2box.dto.SubscriptionUpdateResult
import dev.pribevia.v2box.dto.UrlContentRequest
import dev.pribevia.v2box.dto.VmessQRCode
import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.dto.entities.SubscriptionCache
import dev.pribevia.v2box.dto.entities.SubscriptionItem

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.net.URI
import java.net.URISyntaxException
import java.util.regex.Pattern

object ProfileImporter {

    /**
     * Built on first use. Keys are share-link prefixes, and parseProfileLink walks the map in
     * declaration order, so when more than one prefix matches a line the earlier entry is tried
     * first; later entries only get the line if it returns null or throws.
     */
    private val parsers = lazy {
        mapOf<String, (String) -> ProfileItem?>(
            ConfigType.VMESS.protocolScheme to { line -> VmessParser.parse(line) },
            ConfigType.VLESS.protocolScheme to { line -> VlessParser.parse(line) },
            ConfigType.SHADOWSOCKS.protocolScheme to { line -> ShadowsocksParser.parse(line) },
            ConfigType.SOCKS.protocolScheme to { line -> SocksParser.parse(line) },
            ConfigType.HTTP.protocolScheme to { line -> HttpParser.parse(line) },
            ConfigType.TROJAN.protocolScheme to { line -> TrojanParser.parse(line) },
            ConfigType.WIREGUARD.protocolScheme to { line -> WireGuardParser.parse(line) },
            ConfigType.HYSTERIA2.protocolScheme to { line -> Hysteria2UrlParser.INSTANCE.parse(line) },
            ConfigType.SSH.protocolScheme to { line -> SshParser.parse(line) },
            ConfigType.PING.protocolScheme to { line -> ProfileUriParser.instance.parseProfileItem(line) },
            // The schemes the registry (ServiceFactory2) adds to the table above.
            "hy2://" to { line -> Hysteria2UrlParser.INSTANCE.parse(line) },
            "socks4://" to { line -> SocksParser.parse(line) },
            "socks5://" to { line -> SocksParser.parse(line) },
            "ping://" to { line -> ProfileUriParser.instance.parseProfileItem(line) },
            ConfigType.CHAIN.protocolScheme to { line -> ChainLinkParser.parseChain(line) },
            // The registry's own parsers (ShareLinkParser variants of ServiceFactory2 slot 1).
            ConfigType.MASQUE.protocolScheme to { line -> registryParse(0, line) },
            ConfigType.DNSTT.protocolScheme to { line -> registryParse(3, line) },
            ConfigType.MASTERDNS.protocolScheme to { line -> registryParse(4, line) },
        )
    }

    /**
     * Builds a ShareLinkParser for the given variant and calls it with the line. The result is
     * cast to ProfileItem?, so any other non-null result throws ClassCastException, which
     * parseProfileLink catches and treats as no match.
     */
    private fun registryParse(variant: Int, line: String) = ShareLinkParser(1, null, ShareLinkParser::class.java, "parse",
        "parse(Ljava/lang/String;)Ldev/pribevia/v2box/dto/entities/ProfileItem;", 0, 0, variant).invoke(line) as ProfileItem?

    private fun applySubscriptionInfo(sub: SubscriptionItem, r: SubscriptionResponse) {
        val now = System.currentTimeMillis()
        val title = r.title
        val announce = r.announcement
        val userInfo = r.userInfo

        // Null user info is stored as an empty string, while an empty announcement is stored as
        // null, so a response without an announcement clears the old one.
        sub.userInfo = userInfo ?: ""
        sub.announcement = announce?.takeIf { it.isNotEmpty() }
        // These fields are copied as the response holds them, so whatever a later response carries
        // replaces earlier values.
        sub.updateIntervalHours = r.updateIntervalHours
        sub.supportUrl = r.supportUrl
        sub.webPageUrl = r.webPageUrl
        sub.lastUpdated = now

        // Apply title from response
        if (sub.nameFromProvider && !title.isNullOrBlank()) {
            sub.remarks = title.trim().take(200)
            sub.nameFromProvider = false
        }

        // Apply lock state from response
        when (r.locked) {
            true -> if (!sub.isLocked) {
                sub.isLocked = true
                sub.isLockedByServer = true
            }
            false -> if (sub.isLockedByServer) {
                sub.isLocked = false
                sub.isLockedByServer = false
            }
            null -> {}
        }
    }

    /**
     * Copies subscription-level lock state onto one profile. The lock is only ever turned on here,
     * never off, and the message and expiration are copied only when present, the expiration
     * widened to Double.
     */
    private fun applySubscriptionLock(server: ProfileItem, sub: SubscriptionItem?) {
        if (sub != null) {
            if (sub.isLocked) {
                server.isLocked = true
            }
            sub.lockMessage?.let { server.lockMessage = it }
            sub.expirationTimestamp?.let { server.expirationTimestamp = it.toDouble() }
        }
    }

    /**
     * Returns the GUIDs of saved profiles and the number of new subscription URLs. A count of -1
     * means a locked link was refused, and an expired subscription gives an empty list with 0
     * before anything is parsed. When new subscriptions are added, all subscriptions are fetched
     * before returning, so this call can block on the network.
     */
    fun importBatchConfig(
        input: String?,
        subid: String,
        canModify: Boolean
    ): Pair<List<String>, Int> {
        var raw = input

        if (subid.isNotEmpty()) {
            AppPrefs.getSubscription(subid)?.let { sub ->
                if (sub.isExpired()) {
                    return Pair(emptyList(), 0)
                }
            }
        }

        // Locked links carry base64 share links behind a fixed prefix. If decoding fails, raw
        // keeps the undecoded text and the checks below run on it.
        var isLocked = false
        if (raw != null && raw.startsWith("v2box://locked=")) {
            try {
                val base64Part = raw.replace("v2box://locked=", "")
                val bytes = Base64.decode(base64Part, Base64.NO_WRAP)
                raw = String(bytes)
            } catch (_: Exception) { }

            // The link is accepted when the stored user UUID appears anywhere in the text;
            // otherwise each line is parsed and one must carry that UUID as its deviceID. No
            // stored UUID, no lines or no match all return -1 with nothing saved.
            val expectedUuid = AppPrefs.prefs.getString("user_uuid_string")
            if (expectedUuid.isNullOrEmpty()) {
                return Pair(emptyList(), -1)
            }
            if (raw == null || !raw.contains(expectedUuid)) {
                val lines = raw?.lines() ?: emptyList()
                val uuidLinks = lines.map { it.trim() }.filter { it.isNotEmpty() }

                if (uuidLinks.isEmpty()) {
                    return Pair(emptyList(), -1)
                }

                var foundMatch = false
                for (uuidLink in uuidLinks) {
                    val item = parseProfileLink(uuidLink)
                    if (item?.deviceID == expectedUuid) {
                        foundMatch = true
                        break
                    }
                }
                if (!foundMatch) {
                    return Pair(emptyList(), -1)
                }
            }
            // Passed to parseProfiles so each imported profile is marked locked; the config-format
            // fallback below takes no such flag.
            isLocked = true
        }

        // Tries base64 first, then the text as plain lines, then whole-file formats; the first
        // attempt that saves anything wins, so text that decodes as base64 to usable links is read
        // that way.
        var servers = parseProfiles(NetworkUtils.decodeBase64Value(raw), subid, canModify, isLocked)
        if (servers.isEmpty()) {
            servers = parseProfiles(raw, subid, canModify, isLocked)
            if (servers.isEmpty()) {
                servers = parseConfigFormats(raw, subid, canModify)
            }
        }

        // Subscription URLs are searched for in the plain text and, only if none were added there,
        // in its base64 decoding. URLs already stored count as 0, so importing the same URL again
        // gives 0.
        var subCount = addSubscriptionUrls(raw)
        if (subCount <= 0) {
            subCount = addSubscriptionUrls(NetworkUtils.decodeBase64Value(raw))
        }

        if (subCount > 0) {
            updateAllSubscriptions()
        }

        return Pair(servers, subCount)
    }

    /**
     * Parses one share link per line and saves the accepted profiles under subid. Lines are
     * trimmed, blanks dropped and exact duplicates removed before parsing.
     */
    private fun parseProfiles(
        content: String?,
        subid: String,
        canModify: Boolean,
        isLocked: Boolean
    ): List<String> {
        content ?: return emptyList()

        return try {
            val sub = AppPrefs.getSubscription(subid)

            val servers = mutableListOf<ProfileItem>()
            val lines = content.lines()
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .distinct()

            // Walked in reverse because saveProfiles puts each new GUID at the front of the index:
            // for lines A, B, C the loop yields C, B, A and the index ends as A, B, C ahead of any
            // older entries.
            for (line in lines.reversed()) {
                // Each line is guarded on its own, so an exception from parsing or from the
                // subscription filter drops only that line.
                try {
                    if (!TextUtils.isEmpty(line)) {
                        parseProfileLink(line)?.let { parsed ->
                            prepareProfile(parsed, subid, sub, isLocked)?.let { servers.add(it) }
                        }
                    }
                } catch (_: Exception) { }
            }

            // A storage failure in saveProfiles throws, and the outer catch turns it into an empty
            // list, so the caller moves on to the next format.
            if (servers.isNotEmpty()) {
                val entries = servers.map { Pair<ProfileItem, String?>(it, null) }
                saveProfiles(entries, subid, canModify)
            } else {
                emptyList()
            }
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * Counts lines that are HTTP or HTTPS URLs and that addSubscription actually stored. An
     * exception from addSubscription escapes sumOf, and the outer catch then returns 0 for the
     * whole text, while subscriptions stored for earlier lines stay stored.
     */
    fun addSubscriptionUrls(content: String?): Int {
        return try {
            if (content == null) return 0
            content.lines()
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .distinct()
                .sumOf { line ->
                    if (line.isNotEmpty()) {
                        val isSubscriptionUrl = try {
                            URLUtil.isHttpsUrl(line) || (URLUtil.isHttpUrl(line) && line.contains(""))
                        } catch (_: Exception) {
                            false
                        }
                        if (isSubscriptionUrl) {
                            addSubscription(line)
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                }
        } catch (_: Exception) {
            0
        }
    }

    /**
     * Skips a URL already stored under the exact same string. The escaped form is only used to
     * build the URI whose fragment becomes the remarks; the stored url is the original text. If
     * even the escaped form isn't a valid URI, URISyntaxException goes to the caller.
     */
    @Throws(URISyntaxException::class)
    private fun addSubscription(url: String): Int {
        val existingSubs = AppPrefs.getSubscriptions()
        val alreadyExists = existingSubs.any { it.subscription.url == url }
        if (alreadyExists) {
            return 0
        }

        val decodedUrl = NetworkUtils.escapeUrlChars(url)
        val uri = URI(decodedUrl)

        val item = SubscriptionItem()
        item.remarks = uri.fragment ?: "import sub"
        item.url = url
        AppPrefs.saveSubscription("", item)
        return 1
    }

    /**
     * Updates stored subscriptions one after another and adds up their results; an exception while
     * listing or adding discards the partial total and returns all zeros.
     */
    fun updateAllSubscriptions(): SubscriptionUpdateResult {
        return try {
            var result = SubscriptionUpdateResult(0, 0, 0, 0)
            AppPrefs.getSubscriptions().forEach { sub ->
                result += updateSubscription(sub)
            }
            result
        } catch (_: Exception) {
            SubscriptionUpdateResult(0, 0, 0, 0)
        }
    }

    /**
     * Refreshes one subscription from its URL. On success the first position holds the profiles
     * saved and the second is 1; the third is 1 for an invalid URL, empty content after both
     * fetches, or an exception; the fourth is 1 when the entry is skipped for a missing GUID,
     * remarks or URL, or because it is disabled or expired.
     */
    fun updateSubscription(sub: SubscriptionCache): SubscriptionUpdateResult {
        try {
            val subId = sub.guid
            val remarks = sub.subscription.remarks
            val url = sub.subscription.url

            if (TextUtils.isEmpty(subId) || TextUtils.isEmpty(remarks) ||
                TextUtils.isEmpty(url)) {
                return SubscriptionUpdateResult(0, 0, 0, 1)
            }

            if (!sub.subscription.enabled || sub.subscription.isExpired()) {
                return SubscriptionUpdateResult(0, 0, 0, 1)
            }

            val hopUrl = UrlFetcher.normalizeUrl(url)

            if (!NetworkUtils.isValidWebUrl(hopUrl)) {
                return SubscriptionUpdateResult(0, 0, 1, 0)
            }

            // The first fetch uses a 15 second timeout, the app HTTP port, the SOCKS credentials
            // and the app user agent; a failure becomes an empty response instead of throwing.
            var response = try {
                UrlFetcher.fetch(UrlContentRequest(
                    hopUrl,
                    15000,
                    AppSettings.INSTANCE.httpPort,
                    AppSettings.getSocksUsername(),
                    AppSettings.getSocksPassword(),
                    NetworkUtils.getUserAgent()
                ))
            } catch (_: Exception) {
                SubscriptionResponse()
            }

            // With no content from the first try, a second fetch uses default request settings and
            // no user agent; only if that is empty too does the update count as failed.
            if (response.content.isEmpty()) {
                response = try {
                    UrlFetcher.fetch(UrlContentRequest(hopUrl, userAgent = null))
                } catch (_: Exception) {
                    SubscriptionResponse()
                }
            }

            if (response.content.isEmpty()) {
                return SubscriptionUpdateResult(0, 0, 1, 0)
            }

            // Provider metadata and lock state are applied and saved before profiles are parsed,
            // so they persist even when no profile in the content is accepted.
            applySubscriptionInfo(sub.subscription, response)

            AppPrefs.saveSubscription(subId, sub.subscription)

            // With canModify false and a non-empty subId, saveProfiles runs in replace mode: the
            // index is rebuilt from this content and old profiles not carried over are deleted. If
            // nothing is accepted, saveProfiles isn't reached, the old profiles stay, and the
            // result is still a success with a count of 0.
            var servers = parseProfiles(NetworkUtils.decodeBase64Value(response.content), subId, false, false)
            if (servers.isEmpty()) {
                servers = parseProfiles(response.content, subId, false, false)
                if (servers.isEmpty()) {
                    servers = parseConfigFormats(response.content, subId, false)
                }
            }
            val count = servers.size

            if (count > 0) {
                sub.subscription.remarks
            }

            return SubscriptionUpdateResult(count, 1, 0, 0)
        } catch (_: Exception) {
            return SubscriptionUpdateResult(0, 0, 1, 0)
        }
    }

    /**
     * Joins the share links of the given GUIDs, each followed by a newline. Missing and locked
     * profiles are skipped; a profile whose link fails gives an empty line, because getShareLink
     * returns an empty string.
     */
    @JvmStatic
    fun exportProfiles(servers: ArrayList<String>): String {
        var export = ""

        for (tmpGUID in servers) {
            val server = AppPrefs.getProfile(tmpGUID)
            if (server == null || server.isLocked) continue

            export += getShareLink(tmpGUID, "") + "\n"
        }

        return export
    }

    /**
     * Wraps the share link of the profile with GUID uuid in the locked form importBatchConfig
     * accepts: message goes into the link's device ID, and the link is base64-encoded from UTF-8
     * without line breaks and then prefixed. An exception gives null, but a missing profile gives
     * an empty link and so the prefix with an empty payload.
     */
    @JvmStatic
    fun makeLockedLink(message: String, uuid: String): String? {
        return try {
            val link = getShareLink(uuid, message)

            val bytes = link.toByteArray(Charsets.UTF_8)
            val encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
            "v2box://locked=$encoded"
        } catch (_: Exception) {
            null
        }
    }

    /**
     * A non-empty deviceIdString overwrites deviceID on the loaded object only; nothing is saved
     * back here. A missing profile or any exception gives an empty string.
     */
    fun getShareLink(guid: String, deviceIdString: String): String {
        return try {
            val server = AppPrefs.getProfile(guid)
            if (server == null) {
                ""
            } else {
                if (deviceIdString.isNotEmpty()) {
                    server.deviceID = deviceIdString
                }

                toShareLink(server)
            }
        } catch (_: Exception) {
            ""
        }
    }

    /**
     * Returns the first non-null result among parsers whose prefix starts the text; a parser that
     * throws counts as null and the search goes on. The prefix test is case-sensitive, so a scheme
     * in other letter case matches nothing and gives null.
     */
    fun parseProfileLink(uri: String): ProfileItem? {
        for ((scheme, parser) in parsers.value) {
            if (uri.startsWith(scheme)) {
                val parsed = try {
                    parser(uri)
                } catch (_: Exception) {
                    null
                }
                if (parsed != null) {
                    return parsed
                }
            }
        }
        return null
    }

    /**
     * Returns null when the subscription has a filter and the remarks contain no match (find, not
     * a full match); profiles without remarks pass any filter. An invalid regex throws
     * PatternSyntaxException to the caller. The item is changed in place and returned.
     */
    private fun prepareProfile(item: ProfileItem, subid: String, sub: SubscriptionItem?, isLocked: Boolean): ProfileItem? {
        val filter = sub?.filter
        val remarks = item.remarks

        // Apply filter if specified
        if (!filter.isNullOrEmpty() && !remarks.isNullOrEmpty()) {
            val regex = Pattern.compile(filter ?: "")
            if (!regex.matcher(remarks).find()) {
                return null
            }
        }

        item.subscriptionId = subid
        item.description = describeServer(item)

        if (isLocked) {
            item.isLocked = true
        }

        applySubscriptionLock(item, sub)

        return item
    }

    @JvmStatic
    fun describeServer(item: ProfileItem): String {
        val server = item.server
        val port = item.serverPort
        if (server.isNullOrBlank() && port.isNullOrBlank()) {
            return ""
        }

        val maskedPart = when {
            server == null -> ""
            server.contains(":") -> server.split(":")
                .take(2).joinToString(":", postfix = ":***")
            else -> server.split('.').dropLast(1).joinToString(".", postfix = ".***")
        }

        return "$maskedPart : ${port ?: ""}"
    }

    /**
     * Reads the whole text as one config when line parsing saved nothing. The format is picked by
     * plain substring tests checked in order, so text holding inbounds, outbounds and routing
     * never reaches the WireGuard branch. Profiles from here skip prepareProfile, so the
     * subscription filter doesn't apply; only the subscription lock does.
     */
    private fun parseConfigFormats(content: String?, subid: String, canModify: Boolean): List<String> {
        content ?: return emptyList()

        val sub = if (subid.isNotEmpty()) AppPrefs.getSubscription(subid) else null

        // JSON Array format
        if (content.contains("inbounds") && content.contains("outbounds") && content.contains("routing")) {
            try {
                // A JSON object instead of an array makes Gson throw, which is caught so the
                // single-file attempt runs, as does any element CustomConfigParser rejects.
                // Elements are reversed for the same front-insert reason as in parseProfiles, and
                // each element's JSON is kept as its raw payload.
                val arrayList = JsonHelper.gson.fromJson(content, Array<Any>::class.java) ?: arrayOf()
                if (arrayList.isNotEmpty()) {
                    val servers = mutableListOf<Pair<ProfileItem, String?>>()
                    arrayList.toList().reversed().forEach { init ->
                        val parsed = CustomConfigParser.parse(JsonHelper.toJson(init))
                        parsed.subscriptionId = subid
                        parsed.description = describeServer(parsed)
                        applySubscriptionLock(parsed, sub)
                        val rawJson = JsonHelper.toJsonOrNull(init) ?: ""
                        servers.add(Pair(parsed, rawJson))
                    }
                    if (servers.isNotEmpty()) {
                        return saveProfiles(servers, subid, canModify)
                    }
                }
            } catch (_: Exception) { }

            // Single file format
            try {
                // Reached when the array attempt throws, is empty or saves nothing; the full text
                // becomes the raw payload.
                val parsed = CustomConfigParser.parse(content)
                parsed.subscriptionId = subid
                parsed.description = describeServer(parsed)
                applySubscriptionLock(parsed, sub)
                return saveProfiles(listOf(Pair(parsed, content)), subid, canModify)
            } catch (_: Exception) { }

        } else if (!content.contains("outbounds") && content.contains("\"protocol\"")) {
            // Single outbound config format
            try {
                // A single outbound stores no raw payload, unlike the other formats here.
                val parsed = V2RayJsonParser.INSTANCE.parseProfile(content)
                if (parsed != null) {
                    parsed.subscriptionId = subid
                    parsed.description = describeServer(parsed)
                    applySubscriptionLock(parsed, sub)
                    return saveProfiles(listOf(Pair(parsed, null)), subid, canModify)
                }
            } catch (_: Exception) { }
        } else if (content.startsWith("[Interface]") && content.contains("[Peer]")) {
            // WireGuard format
            try {
                // The text must start with [Interface] exactly, so any leading text or whitespace
                // skips this branch.
                val parsed = WireGuardParser.parse(content)
                parsed.subscriptionId = subid
                parsed.description = describeServer(parsed)
                applySubscriptionLock(parsed, sub)
                return saveProfiles(listOf(Pair(parsed, content)), subid, canModify)
            } catch (_: Exception) { }
        }
        return emptyList()
    }

    /**
     * Gives each entry a fresh GUID and, under the main storage lock, writes the profiles,
     * rebuilds the subscription index and selection, and in replace mode deletes old profiles no
     * longer used. Returns the new GUIDs in entry order. A failed write throws StorageException to
     * the caller, and the finally block releases the lock either way.
     */
    private fun saveProfiles(
        preparedEntries: List<Pair<ProfileItem, String?>>,
        subid: String,
        canModify: Boolean,
    ): List<String> {
        val preparedServers = linkedMapOf<String, ProfileItem>()
        val rawEntries = linkedMapOf<String, String>()
        preparedEntries.forEach { prepared ->
            val guid = NetworkUtils.generateUuid()
            preparedServers[guid] = prepared.first
            prepared.second?.let { rawEntries[guid] = it }
        }

        // Nothing to store, so the empty key list is returned without taking the lock.
        if (preparedServers.isEmpty()) {
            return preparedServers.keys.toList()
        }

        // Both a JVM monitor on the storage object and the storage's own lock are held, so this
        // write sequence doesn't interleave with another saveProfiles call.
        synchronized(AppPrefs.getMainStorage()) {
            AppPrefs.getMainStorage().lock()
            try {
                val hasSubId = subid.isNotEmpty()
                // Replace mode: the subscription's previous servers are cleaned up afterwards
                val canvas = !canModify && hasSubId
                // In replace mode the current index is captured first, because it is overwritten
                // below and the old IDs are needed to decide what to delete.
                val staleSubscriptionIds = if (canvas) {
                    AppPrefs.getSubscriptionIds(subid).toList()
                } else {
                    emptyList()
                }
                // If the selected server belongs to the subscription being replaced, its stored
                // profile is passed to SelectionResolver.resolve along with the prepared servers;
                // a non-null result is written as the new selection below, and null leaves the
                // selection as it is.
                val preservedServerId = AppPrefs.getSelectedServer()
                val preservedServer = if (canvas && preservedServerId in staleSubscriptionIds) {
                    AppPrefs.getProfile(preservedServerId.orEmpty())
                } else {
                    null
                }
                val selectedServerId = SelectionResolver.resolve(
                    preparedServers = preparedServers,
                    preservedSelectedServerId = preservedServerId,
                    preservedServer = preservedServer,
                )

                // Payloads are written before the index, so a failure throws before the index or
                // selection changes and before any old profile is deleted; payloads already
                // written stay in storage with no index entry.
                preparedServers.forEach { (guid, server) ->
                    if (!AppPrefs.getProfileStorage().encode(guid, JsonHelper.toJson(server))) {
                        throw StorageException("Failed to save profile payload")
                    }
                    rawEntries[guid]
                        ?.let { rawPayload ->
                            if (!AppPrefs.getRawProfileStorage().encode(guid, rawPayload)) {
                                throw StorageException("Failed to save raw profile payload")
                            }
                        }
                }

                // Replace mode starts from an empty list; otherwise new GUIDs go ahead of the
                // existing entries. Each add(0) goes to the front, so prepared keys C, B, A and an
                // old list [X] give [A, B, C, X].
                val serverList = if (canvas) mutableListOf<String>() else AppPrefs.getSubscriptionIds(subid)
                val knownIds = serverList.toHashSet()
                for (guid in preparedServers.keys) {
                    if (knownIds.add(guid)) {
                        serverList.add(0, guid)
                    }
                }

                // The index is published only after every payload exists, and the selection after
                // the index, so each reference points at something already stored.
                if (!AppPrefs.getMainStorage().encode("SUB_SERVERS_" + AppPrefs.keyFor(subid), JsonHelper.toJson(serverList))) {
                    throw StorageException("Failed to publish profile index")
                }
                selectedServerId?.let {
                    if (!AppPrefs.getMainStorage().encode("SELECTED_SERVER", it)) {
                        throw StorageException("Failed to update selected profile")
                    }
                }
                // An old ID is deleted unless it is the kept selection, one of the new GUIDs or
                // listed by getExcludedIds; when getExcludedIds returns null nothing is deleted at
                // all. Each deleted ID is cleared from all four per-profile stores.
                if (staleSubscriptionIds.isNotEmpty()) {
                    val newIds = preparedServers.keys
                    val reservedServerId = selectedServerId ?: preservedServerId
                    val excludedIds = AppPrefs.getExcludedIds(subid)
                    val orphanedIds = if (excludedIds == null) {
                        emptyList()
                    } else {
                        staleSubscriptionIds.filterNot { staleId ->
                            staleId == reservedServerId || staleId in newIds || staleId in excludedIds
                        }
                    }
                    orphanedIds.forEach { orphanedId ->
                        AppPrefs.getProfileStorage().remove(orphanedId)
                        AppPrefs.getRawProfileStorage().remove(orphanedId)
                        AppPrefs.getProfileExtraStorage().remove(orphanedId)
                        AppPrefs.getProfileStateStorage().remove(orphanedId)
                    }
                }
            } finally {
                AppPrefs.getMainStorage().unlock()
            }
        }

        return preparedServers.keys.toList()
    }

    /**
     * Builds the link as the type's scheme followed by a type-specific payload: base64 JSON for
     * VMess, MasterDNS and chains, a URI from ProfileParserBase.buildUri for the others. It
     * changes fragment on the given profile in place.
     */
    @Throws(JSONException::class)
    private fun toShareLink(server: ProfileItem): String {
        // A fragmentation object, when present, decides fragment: enabled joins length, interval
        // and packets with commas, so 100, 10 and 5 give 100,10,5; disabled clears it. A null
        // fragmentation leaves fragment as it is.
        if (server.fragmentation != null) {
            when {
                server.fragmentation?.isEnabled == true -> {
                    server.fragment = "${server.fragmentation?.length},${server.fragmentation?.interval},${server.fragmentation?.packets}"
                }
                else -> {
                    server.fragment = null
                }
            }
        }

        val shareUri = server.configType.protocolScheme
        val payload: Any = when (server.configType) {
            ConfigType.VMESS -> {
                // VMess links carry the profile as base64 of VmessQRCode JSON, with version always
                // 2 and aid always 0.
                val vmessQRCode = VmessQRCode()
                vmessQRCode.v = "2"
                vmessQRCode.ps = server.remarks
                vmessQRCode.add = server.server ?: ""
                vmessQRCode.port = server.serverPort ?: ""
                vmessQRCode.id = server.password ?: ""
                vmessQRCode.scy = server.method ?: ""
                vmessQRCode.aid = "0"
                vmessQRCode.net = server.network ?: ""
                vmessQRCode.type = server.headerType ?: ""
                // kcp reuses path for the seed; grpc reuses type for the mode, path for the
                // service name and host for the authority. Host and path set afterwards overwrite
                // these when sanitize returns non-null, so a grpc profile with a host has that
                // host in the link instead of its authority.
                when (server.network) {
                    "kcp" -> {
                        vmessQRCode.path = server.seed ?: ""
                    }
                    "grpc" -> {
                        vmessQRCode.type = server.mode ?: ""
                        vmessQRCode.path = server.serviceName ?: ""
                        vmessQRCode.host = server.authority ?: ""
                    }
                    else -> {}
                }
                server.host?.let { h ->
                    UriUtils.sanitize(h)?.let { vmessQRCode.host = it }
                }
                server.path?.let { p ->
                    UriUtils.sanitize(p)?.let { vmessQRCode.path = it }
                }
                vmessQRCode.tls = server.security ?: ""
                vmessQRCode.sni = server.sni ?: ""
                vmessQRCode.fp = server.fingerPrint ?: ""
                vmessQRCode.alpn = server.alpn ?: ""
                vmessQRCode.fragment = server.fragment
                vmessQRCode.deviceID = server.deviceID
                // Insecure stays three-way: 1, 0, or empty when unset.
                vmessQRCode.insecure = when (server.insecure) {
                    true -> "1"
                    false -> "0"
                    null -> ""
                }
                vmessQRCode.vcn = server.verifyPeerCertByName ?: ""
                vmessQRCode.pcs = server.pinnedCA256 ?: ""
                val json = JsonHelper.toJson(vmessQRCode)
                NetworkUtils.base64Encode(json)
            }

            ConfigType.SHADOWSOCKS -> {
                // The method:password pair is base64-encoded and used as the URI user part.
                val selfUri = "${server.method}:${server.password}"
                ProfileParserBase.buildUri(server, NetworkUtils.base64Encode(selfUri), null)
            }

            ConfigType.SOCKS -> {
                val username = server.username
                // An empty username gives just a colon before encoding, so a user part is always
                // passed.
                val selfUri = if (!username.isNullOrEmpty()) {
                    "$username:${server.password}"
                } else {
                    ":"
                }
                ProfileParserBase.buildUri(server, NetworkUtils.base64Encode(selfUri), null)
            }

            ConfigType.HTTP -> {
                // Unlike SOCKS, the HTTP account isn't base64-encoded, and no username means no
                // user part.
                val account = if (server.username.isNullOrEmpty()) null else "${server.username}:${server.password.orEmpty()}"
                ProfileParserBase.buildUri(server, account, null)
            }

            ConfigType.VLESS -> {
                val queryParam = ProfileParserBase.baseParams(server)
                // Encryption falls back to none when method is unset.
                queryParam["encryption"] = server.method ?: "none"
                ProfileParserBase.buildUri(server, server.password, queryParam)
            }

            ConfigType.TROJAN -> {
                val queryParam = ProfileParserBase.baseParams(server)
                ProfileParserBase.buildUri(server, server.password, queryParam)
            }

            ConfigType.WIREGUARD -> {
                val queryParam = HashMap<String, String>()
                // Spaces are stripped from list-like values. Public key and address are always
                // written, even when empty, while dns is dropped when it ends up empty and the
                // other keys appear only when set.
                queryParam["publickey"] = server.publicKey ?: ""
                server.reserved?.let { queryParam["reserved"] = it.replace(" ", "") }
                queryParam["address"] = server.localAddress?.replace(" ", "") ?: ""
                server.mtu?.let { queryParam["mtu"] = it.toString() }
                server.preSharedKey?.let { queryParam["presharedkey"] = it.replace(" ", "") }
                server.remoteDNS?.replace(" ", "")?.ifEmpty { null }?.let { queryParam["dns"] = it }
                server.finalMask?.let { fm ->
                    val fmTrim = UriUtils.sanitize(fm)
                    if (fmTrim != null) queryParam["finalmask"] = fmTrim
                }
                ProfileParserBase.buildUri(server, server.secretKey, queryParam)
            }

            ConfigType.HYSTERIA2 -> {
                val queryParams = HashMap<String, String>()

                server.security?.let { queryParams["security"] = it }
                server.sni?.let { sni -> UriUtils.sanitize(sni)?.let { queryParams["sni"] = it } }
                server.alpn?.let { alpn -> UriUtils.sanitize(alpn)?.let { queryParams["alpn"] = it } }
                // Always written, as 1 only when the profile says true.
                queryParams["insecure"] = if (server.insecure == true) "1" else "0"

                if (!server.obfsPassword.isNullOrEmpty() && !server.obfs.equals("none", true)) {
                    val isGecko = server.isGeckoObfs
                    queryParams["obfs"] = if (isGecko) "gecko" else "salamander"
                    queryParams["obfs-password"] = server.obfsPassword ?: ""

                    if (isGecko) {
                        server.minPacketSize?.let { queryParams["minPacketSize"] = it }
                        server.maxPacketSize?.let { queryParams["maxPacketSize"] = it }
                    }
                }

                if (!server.portHopping.isNullOrEmpty()) {
                    queryParams["mport"] = server.portHopping ?: ""
                }

                if (!server.portHoppingInterval.isNullOrEmpty()) {
                    val hopInt = UriUtils.sanitize(server.portHoppingInterval?.trim())
                    if (hopInt != null && hopInt.toIntOrNull() == null) {
                        val range = hopInt.split(*charArrayOf())
                        if (range.size == 2) {
                            val n = range[0].trim().toIntOrNull()
                            val m = range[1].trim().toIntOrNull()
                            if (n != null && m != null) maxOf(maxOf(5, n), m)
                        }
                    }

                    // The interval sent is the text after the first dash, trimmed: 5-30 gives 30,
                    // 10 gives 10, and an empty remainder leaves the key out.
                    val raw = server.portHoppingInterval ?: ""
                    val afterDash = if (raw.contains('-')) raw.substringAfter('-') else raw
                    afterDash.trim().takeIf { it.isNotEmpty() }?.let {
                        queryParams["mportHopInt"] = it
                    }
                }

                // Pin, deviceID and fragment are added only when present, and deviceID and
                // fragment also skip empty strings.
                server.hysteria2Pin?.let { pin -> queryParams["pinSHA256"] = pin }

                if (!server.deviceID.isNullOrEmpty()) {
                    queryParams["deviceID"] = server.deviceID ?: ""
                }

                if (!server.fragment.isNullOrEmpty()) {
                    queryParams["fragment"] = server.fragment ?: ""
                }

                ProfileParserBase.buildUri(server, server.password, queryParams)
            }

            ConfigType.SSH -> {
                // The UDP gateway port comes from the first SSH config entry; 0, which is also
                // used when there is no entry, leaves udpgw out.
                val port = server.SSHConfig?.get(0)?.udpGwPort?.toString() ?: "0"
                val query = HashMap<String, String>()

                if (port != "0") {
                    query["udpgw"] = port
                }
                // Credentials are base64-encoded as the user part, with a lone colon when there is
                // no username.
                val sshAuth = if (server.username.isNullOrEmpty()) ":" else "${server.username}:${server.password}"

                if (!server.deviceID.isNullOrEmpty()) {
                    query["deviceID"] = server.deviceID ?: ""
                }

                if (!server.fragment.isNullOrEmpty()) {
                    query["fragment"] = server.fragment ?: ""
                }
                // An empty query is passed as null rather than as an empty map.
                if (query.isEmpty()) {
                    ProfileParserBase.buildUri(server, NetworkUtils.base64Encode(sshAuth), null)
                } else {
                    ProfileParserBase.buildUri(server, NetworkUtils.base64Encode(sshAuth), query)
                }
            }

            ConfigType.PING -> {
                val queryParams = HashMap<String, String>()
                // Mode falls back to Socks5 and password to 0; the link has no user part.
                queryParams["type"] = server.mode ?: "Socks5"
                queryParams["password"] = server.password ?: "0"
                ProfileParserBase.buildUri(server, null, queryParams)
            }

            ConfigType.MASTERDNS -> {
                // The payload is JSON rebuilt from the stored config through MasterDnsParser, with
                // method falling back to 1 and protocol to SOCKS5, then base64-encoded.
                val keyValue = server.masterDnsConfig ?: ""
                val rootDomain = MasterDnsParser.domain(keyValue).orEmpty()
                val lookupKey = MasterDnsParser.string(keyValue, "key").orEmpty()
                val method = MasterDnsParser.method(keyValue) ?: 1
                val protocol = MasterDnsParser.protocol(keyValue) ?: "SOCKS5"

                val json = JSONObject().apply {
                    put("", "1")
                    put("ps", server.remarks)
                    put("domain", rootDomain)
                    put("key", lookupKey)
                    put("method", method)
                    put("protocol", protocol)
                    put("port", MasterDnsParser.port(keyValue))

                    val resolvers = JSONArray()
                    MasterDnsParser.resolvers(keyValue).forEach { resolvers.put(it) }
                    put("resolvers", resolvers)
                }
                NetworkUtils.base64Encode(json.toString())
            }
            ConfigType.MASQUE -> {
                val alpn = server.alpn?.trim()?.let { UriUtils.sanitize(it) } ?: ""
                // Base parameters are computed from a copy with network, security, alpn and
                // insecure forced, so the stored profile keeps its own values.
                val queryParam = ProfileParserBase.baseParams(
                    server.copy(
                        network = "masque",
                        security = "tls",
                        alpn = alpn,
                        insecure = false,
                    )
                )
                queryParam.remove("")
                // Host, path, publickey and headers are added only when sanitize returns non-null,
                // while address and dns are always written, empty if unset.
                server.host?.let { h ->
                    UriUtils.sanitize(h)?.let { queryParam["host"] = it }
                }
                server.path?.let { p ->
                    UriUtils.sanitize(p)?.let { queryParam["path"] = it }
                }
                server.publicKey?.let { key ->
                    UriUtils.sanitize(key)?.let { queryParam["publickey"] = it }
                }
                queryParam["address"] = server.localAddress ?: ""
                queryParam["dns"] = server.remoteDNS ?: ""
                server.headers?.let { h ->
                    UriUtils.sanitize(h)?.let { queryParam["headers"] = it }
                }
                ProfileParserBase.buildUri(server, server.secretKey, queryParam)
            }

            // A chain member with an empty GUID is encoded from its embedded profile through this
            // same method; any other member's link is rebuilt from storage by GUID, which gives an
            // empty entry if that profile is gone. The list and the remark are wrapped in JSON and
            // base64-encoded.
            ConfigType.CHAIN -> {
                val json = JSONObject()
                json.put("remark", server.remarks)
                val chainArray = java.util.ArrayList<String>()
                server.chains?.forEach { chain ->
                    if (chain.guid == "") {
                        chainArray.add(toShareLink(chain.profile))
                    } else {
                        chainArray.add(getShareLink(chain.guid, ""))
                    }
                }

                json.put("chain", JSONArray(chainArray))
                val chainJson = json.toString()
                NetworkUtils.base64Encode(chainJson)
            }
            ConfigType.DNSTT -> {
                val queryParams = HashMap<String, String>()
                // DNSTT puts the host in dns and reuses insecure as the authoritative flag, false
                // when unset.
                queryParams["dns"] = server.host.orEmpty()
                queryParams["authoritative"] = (server.insecure ?: false).toString()
                ProfileParserBase.buildUri(server, server.password, queryParams)
            }
            else -> {}
        }

        // Scheme and payload are joined directly, with no separator between them.
        return "$shareUri$payload"
    }

}
