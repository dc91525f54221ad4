/*
 * Turns subscription content into stored server profiles, and turns stored profiles back into
 * share links. Fetched or pasted text goes through parseSubscriptionContent or updateSubscription.
 * Each tries the decoded body and then the raw body line by line through parseFilteredProfile and
 * parseProfileLink, and falls back to full-config parsing in parseConfigText. Parsed profiles are
 * written by saveProfiles into ServerStorage under fresh random keys. The selected server survives
 * a refresh because it is snapshotted before old servers are removed and then matched against the
 * new set by findExistingProfileKey. In the other direction, encodeProfileLink builds a
 * scheme-prefixed link for each config type, and buildLockedLink wraps one in a Base64 payload
 * that parseSubscriptionContent accepts only when the stored device id matches.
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

import java.net.URI
import java.net.URISyntaxException
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Singleton with no stored state except the lazy parser table; every persisted value is read from
 * or written to ServerStorage.
 */
object SubscriptionImporter {

    // Link prefix -> parser for a single share link.
    val parsers = lazy {
        // mapOf keeps insertion order, and parseProfileLink walks this table in that order, so the
        // first prefix that both matches and parses wins. Each lambda returns Any?, and
        // parseProfileLink casts the result to ProfileItem.
        mapOf<String, (String) -> Any?>(
            AppConst.vlessPrefix to { ProfileParser.parseVless(it) },
            AppConst.trojanPrefix to { ProfileParser.parseTrojan(it) },
            AppConst.ssPrefix to { ProfileParser.parseShadowSocks(it) },
            AppConst.vmessPrefix to { ProfileParser.parseVmess(it) },
            AppConst.wireguardPrefix to { WireGuardParser.parseUri(it) },
            AppConst.sshPrefix to { SSHParser.parse(it) },
            AppConst.hysteriaPrefix to { HysteriaParser.parse(it) },
            AppConst.socksPrefix to { ProfileParser.parseSocks(it) },
            AppConst.vayDNSPrefix to { VayDNSParser.parse(it) },
            AppConst.masterDnsPrefix to { MasterDnsParser.parse(it) },
        )
    }

    /**
     * Copies response metadata from a fetch into the subscription item without saving it; the
     * caller persists the item afterwards. lastUpdated is set to the current time here, and
     * isUpdateDue measures the refresh interval from it.
     */
    fun applySubscriptionInfo(
        item: SubscriptionItem,
        content: SubscriptionContent
    ) {
        val nowMillis = System.currentTimeMillis()
        val hint = content.title
        val announcementRaw = content.announcement
        val user = content.userInfo
        // A null user-info value is stored as an empty string rather than null.
        item.userInfo = user.orEmpty()
        // An empty or null announcement is stored as null, so an empty value never shows as a
        // blank announcement.
        item.announcement = announcementRaw.takeUnless { it.isNullOrEmpty() }
        val interval = content.updateIntervalHours
        item.updateIntervalHours = interval
        item.supportUrl = content.supportUrl
        item.webPageUrl = content.webPageUrl
        item.lastUpdated = nowMillis
        // The provider title replaces the name only once. Clearing nameFromProvider stops later
        // refreshes from overwriting the name again. For example, a title of "  Team VPN  "
        // becomes "Team VPN", and any title longer than 200 characters is cut to 200.
        if (item.nameFromProvider
            && !hint.isNullOrBlank()
        ) {
            item.remarks = hint.trim().take(200)
            item.nameFromProvider = false
        }
        // Three-state lock from the server. true locks only an unlocked item and marks that lock
        // as server-set, so a lock the user already set is not tagged as server-owned. false
        // undoes only a server-set lock. null leaves both flags as they are.
        when (content.locked) {
            true -> {
                if (!item.isLocked) {
                    item.isLocked = true
                    item.isLockedByServer = true
                }
            }
            false -> {
                if (item.isLockedByServer) {
                    item.isLocked = false
                    item.isLockedByServer = false
                }
            }
            null -> {}
        }
    }

    /**
     * Pushes subscription-level settings onto one parsed profile. It can only switch a lock on,
     * never off, and lockMessage and expiration overwrite the profile only when the subscription
     * has a non-null value. The expiration is widened to Double.
     */
    fun copySubscriptionSettings(profile: ProfileItem, subItem: SubscriptionItem?) {
        if (subItem == null) return
        if (subItem.isLocked) profile.isLocked = true
        subItem.lockMessage?.let { profile.lockMessage = it }
        subItem.expirationTimestamp?.let { profile.expirationTimestamp = it.toDouble() }
    }

    /**
     * Writes every profile as JSON under a new random key and prepends each new key to the
     * subscription's id list. Callers pass profiles in reversed text order, so prepending puts the
     * first line of the text at index 0. When no server is selected yet, the first profile
     * processed, which is the last text line, becomes the selection. The returned map keeps
     * processing order and is used for reselection matching.
     */
    fun saveProfiles(subGuid: String, profiles: ArrayList<ProfileItem>): LinkedHashMap<String, ProfileItem> {
        val serverMap = LinkedHashMap<String, ProfileItem>()
        val serverList = ServerStorage.getSubscriptionServerIds(subGuid)
        var shouldSelectNew = ServerStorage.getSelectedServerId().isNullOrBlank()

        for (profile in profiles) {
            val uniqueKey = ContentUtils.randomId()
            ServerStorage.getProfileKv().putString(uniqueKey, JsonMapper.toJson(profile))
            // The JSON is written and the profile is returned in the map even when the key is
            // already listed; only the prepend and the auto-select are skipped.
            if (!serverList.contains(uniqueKey)) {
                serverList.add(0, uniqueKey)
                if (shouldSelectNew) {
                    ServerStorage.selectServer(uniqueKey)
                    shouldSelectNew = false
                }
            }
            serverMap[uniqueKey] = profile
        }
        // The id list is written back once, after every profile has been stored.
        ServerStorage.saveSubscriptionServerIds(subGuid, serverList)
        return serverMap
    }

    /**
     * Stamps the device id onto the encoded profile and Base64-encodes the whole link without line
     * wrapping behind the locked prefix. parseSubscriptionContent strips this prefix, decodes the
     * payload, and looks for the same device id. Any exception while encoding yields null.
     */
    fun buildLockedLink(deviceID: String, profileId: String): String? {
        return try {
            val encoded = encodeProfileById(profileId, deviceID)
            "v2box://locked=" + Base64.encodeToString(encoded.toByteArray(), Base64.NO_WRAP)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Finds the new key for a previously selected profile, trying tiers from strictest to loosest:
     * remarks+server+port+password, then remarks alone, then server+port+password, then
     * server+port, then server alone. Within a tier, the first entry in map order wins. Because
     * sameText rejects blanks, a snapshot with a blank server can only match on the remark tiers.
     * Example: the snapshot "DE-1", host a.example, port 443 matches a renamed "DE-1 new" with the
     * same host and port at tier three.
     */
    fun findExistingProfileKey(
        serverMap: LinkedHashMap<String, ProfileItem>,
        newProfile: ProfileItem?,
    ): String? {
        if (serverMap.isEmpty() || newProfile == null) return null
        if (!newProfile.remarks.isNullOrBlank()) {
            serverMap.forEach { (key, p) ->
                if (sameText(p.remarks, newProfile.remarks)
                    && sameText(p.server, newProfile.server)
                    && sameText(p.serverPort, newProfile.serverPort)
                    && sameText(p.password, newProfile.password))
                    return key
            }
        }
        if (!newProfile.remarks.isNullOrBlank()) {
            serverMap.forEach { (key, p) ->
                if (sameText(p.remarks, newProfile.remarks))
                    return key
            }
        }
        serverMap.forEach { (key, p) ->
            if (sameText(p.server, newProfile.server)
                && sameText(p.serverPort, newProfile.serverPort)
                && sameText(p.password, newProfile.password))
                return key
        }
        serverMap.forEach { (key, p) ->
            if (sameText(p.server, newProfile.server)
                && sameText(p.serverPort, newProfile.serverPort))
                return key
        }
        serverMap.forEach { (key, p) ->
            if (sameText(p.server, newProfile.server))
                return key
        }
        return null
    }

    /**
     * Builds the display description with the host partly masked, followed by " : " and the port.
     * An empty string is returned only when both host and port are null or blank.
     */
    fun describeServer(profile: ProfileItem): String {
        val server = profile.server
        val port = profile.serverPort
        if (server.isNullOrBlank() && port.isNullOrBlank()) return ""

        // Mask the tail of the host so only its leading part is shown.
        val maskedHost = when {
            // A null host with a port present gives only the port part, for example " : 443".
            server == null -> ""
            // Colon form: the first two colon-separated segments are kept. For example,
            // "2001:db8:85a3::1" with port "443" gives "2001:db8:*** : 443".
            server.contains(":") -> {
                val seg = server.split(":").take(2)
                seg.joinToString(":") + ":***"
            }
            else -> {
                val parts = server.split(*charArrayOf())
                parts.dropLast(1).joinToString(".") + ".***"
            }
        }

        return "$maskedHost : ${port.orEmpty()}"
    }

    /**
     * Produces newline-terminated share links for the given ids. Ids with no stored profile and
     * locked profiles are skipped. Passing an empty device id leaves each profile's own deviceID
     * in place.
     */
    fun buildShareLinks(profileIds: ArrayList<String>): String {
        val builder = StringBuilder()
        for (profileId in profileIds) {
            val profile = ServerStorage.getProfile(profileId) ?: continue
            if (profile.isLocked) continue
            builder.append(encodeProfileById(profileId, "") + "\n")
        }
        return builder.toString()
    }

    /**
     * Imports pasted or shared content. It returns the saved server ids together with a count of
     * newly imported subscription URLs, where -1 means a locked payload was rejected. Profiles are
     * tried in this order: the decoded body line by line, the raw text line by line, and then the
     * text as a full config. Subscription URLs found in the text are counted and saved separately.
     */
    fun parseSubscriptionContent(
        content: String?,
        subGuid: String,
        preserveSelection: Boolean
    ): Pair<List<String>, Int> {
        var returnValue = -1
        var isLocked = false
        var servers: List<String> = listOf()

        // An expired subscription imports nothing and reports 0 before the content is even read.
        if (subGuid.isNotEmpty()) {
            val subItem = ServerStorage.getSubscription(subGuid)
            if (subItem != null && subItem.isExpired()) {
                return Pair(servers, 0)
            }
        }

        var rawText = content
        // Locked payload: the prefix is stripped and the rest is Base64-decoded. If decoding
        // throws, rawText keeps its original value, prefix included. The payload is then accepted
        // only if it belongs to this device.
        if (rawText != null && rawText.startsWith("v2box://locked=")) {
            try {
                val base64Payload = rawText.replace("v2box://locked=", "")
                val decoded = Base64.decode(base64Payload, Base64.NO_WRAP)
                rawText = String(decoded)
            } catch (_: Exception) { }

            // Without a stored device id, no locked payload can be verified, so it is rejected
            // with -1.
            val myDeviceId = ServerStorage.getExtraKv().getString("user_uuid_string")
            if (myDeviceId.isNullOrEmpty()) {
                return Pair(servers, -1)
            }

            // A plain substring hit on the device id accepts the payload at once. Otherwise each
            // non-empty line is parsed, and the payload is accepted only if some parsed profile's
            // deviceID equals this device's id.
            if (!rawText!!.contains(myDeviceId)) {
                val lines = rawText!!.lines().map { it.trim() }.filter { it.isNotEmpty() }
                if (lines.isEmpty()) {
                    return Pair(servers, -1)
                }

                var hasMatch = false
                for (line in lines) {
                    val profile = parseProfileLink(line)
                    if (profile?.deviceID == myDeviceId) {
                        hasMatch = true
                        break
                    }
                }

                if (!hasMatch) {
                    return Pair(servers, -1)
                }
            }
            // Marks every profile imported from this payload as locked, through
            // parseFilteredProfile.
            isLocked = true
        }

        // The decoded body is tried first. When it yields no servers, the undecoded text is parsed
        // the same way before config-file parsing is attempted.
        servers = parseProfilesFromText(
            ContentUtils.decodeSubscriptionBody(rawText),
            subGuid,
            preserveSelection,
            isLocked
        )

        if (servers.isEmpty()) {
            servers = parseProfilesFromText(rawText, subGuid, preserveSelection, isLocked)
        }

        if (servers.isEmpty()) {
            servers = parseConfigText(rawText, subGuid, preserveSelection)
        }

        // Every http or https line is also saved as a new subscription. The raw text is counted
        // first, and the decoded body is counted only when the raw text added none.
        returnValue = countImportedUrls(rawText)
        if (returnValue <= 0) {
            returnValue = countImportedUrls(ContentUtils.decodeSubscriptionBody(rawText))
        }

        // After any new subscription URL is added, all cached subscriptions are fetched and
        // refreshed synchronously.
        if (returnValue > 0) updateAllSubscriptions()

        return Pair(servers, returnValue)
    }

    @Throws(URISyntaxException::class)
    fun importSubscriptionUrl(url: String): Int {
        val cacheList = ServerStorage.getSubscriptionCaches()
        for (subCache in cacheList) {
            if (subCache.subscription.url == url) return 0
        }

        val subItem = SubscriptionItem()
        val uri = URI(ContentUtils.normalizeUrl(url))
        subItem.remarks = uri.fragment ?: "import sub"
        subItem.url = url
        ServerStorage.saveSubscription("", subItem)
        return 1
    }

    /**
     * Decides whether a subscription should be refreshed at nowMillis. Expired items are never
     * due, and a file interval of exactly 0 turns refreshing off. The provider's interval takes
     * precedence over the file interval, and when neither is set the item is always due. Example:
     * with a 12-hour interval and a last update at 10:00, 21:59 is not due, while at 22:00 the
     * elapsed 43,200,000 ms reaches the limit.
     */
    fun isUpdateDue(item: SubscriptionItem, nowMillis: Long): Boolean {
        if (item.isExpired(nowMillis / 1000.0)) return false
        if (item.fileUpdateIntervalHours == 0) return false

        val intervalHours = item.updateIntervalHours
            ?: item.fileUpdateIntervalHours
            ?: return true

        // A non-positive interval, or an item that was never updated, is treated as due at once.
        if (intervalHours <= 0 || item.lastUpdated <= 0L) return true

        val elapsed = nowMillis - item.lastUpdated
        // A negative elapsed time, which happens when the clock moves back, also counts as due.
        // The interval is multiplied as a Long, so large hour values do not overflow Int.
        return elapsed < 0L || elapsed >= intervalHours * 3_600_000L
    }

    /**
     * Compares trimmed values without regard to case, but a null or blank value on either side is
     * never equal. For example, " Host.A " equals "host.a", while two blank values do not match.
     */
    fun sameText(left: String?, right: String?): Boolean {
        return !left.isNullOrBlank() && !right.isNullOrBlank() && left.trim().equals(right.trim(), ignoreCase = true)
    }

    /**
     * Parses link lines into profiles and replaces the subscription's servers with them. Any
     * exception returns an empty list, which makes callers try their next parsing option.
     */
    fun parseProfilesFromText(
        text: String?,
        subGuid: String,
        preserveSelection: Boolean,
        isLocked: Boolean
    ): List<String> {
        if (text == null) return listOf()
        try {
            // The selection snapshot is taken only during a replacing refresh of a named
            // subscription, and only when the selected profile belongs to that subscription. It is
            // read before removal, so it still holds the old values for matching.
            val selectedSnapshot = if (subGuid.isBlank() || preserveSelection) {
                null
            } else {
                ServerStorage.getSelectedServerId()?.takeIf { it.isNotBlank() }?.let { currentId ->
                    ServerStorage.getProfile(currentId)?.takeIf { it.subscriptionId == subGuid }
                }
            }

            val subItem = ServerStorage.getSubscription(subGuid)
            val profiles = arrayListOf<ProfileItem>()

            // Lines are trimmed, and empty lines and exact duplicates are dropped. The order is
            // then reversed to work with the prepending in saveProfiles.
            for (line in text.lines().map { it.trim() }.filter { it.isNotEmpty() }.distinct().reversed()) {
                val profile = parseFilteredProfile(line, subGuid, subItem, isLocked) ?: continue
                profiles.add(profile)
            }

            // Old servers are removed only after at least one line has parsed, so a body with no
            // recognized links leaves the existing servers in place.
            if (profiles.isEmpty()) return listOf()

            if (!preserveSelection) {
                ServerStorage.removeSubscriptionServers(subGuid)
            }

            val serverMap = saveProfiles(subGuid, profiles)
            // Reselects the profile that best matches the old selection. When nothing matches, the
            // selection chosen by saveProfiles, or the existing one, is kept.
            val existing: String? = findExistingProfileKey(serverMap, selectedSnapshot)
            existing?.let {
                ServerStorage.selectServer(it)
            }

            return serverMap.keys.toList()
        } catch (e: Exception) {
            return listOf()
        }
    }

    /**
     * Counts the distinct lines that were saved as new subscription URLs by importSubscriptionUrl.
     * An exception anywhere ends the count with 0, but subscriptions saved before the exception
     * stay saved.
     */
    fun countImportedUrls(text: String?): Int {
        return try {
            if (text == null) return 0
            
            var count = 0
            for (line in text.lines().map { it.trim() }.filter { it.isNotEmpty() }.distinct()) {
                val url = line
                if (url.isEmpty()) continue
                val isSubscriptionUrl = try {
                    URLUtil.isHttpsUrl(url) || (URLUtil.isHttpUrl(url) && url.contains(""))
                } catch (_: Exception) {
                    false
                }
                if (isSubscriptionUrl) {
                    count += importSubscriptionUrl(url)
                }
            }
            
            count
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Parses one line into a profile ready to save, or returns null. The subscription's filter is
     * a regex searched with find, so a partial match is enough; for example, "US|DE" keeps "US-1
     * fast" and drops "JP-2". Profiles without remarks bypass the filter. An invalid filter
     * pattern throws, and the catch then returns null for every line.
     */
    fun parseFilteredProfile(
        line: String?,
        subGuid: String,
        subItem: SubscriptionItem?,
        isLocked: Boolean
    ): ProfileItem? {
        try {
            if (line == null || TextUtils.isEmpty(line)) return null
            
            val profile = parseProfileLink(line) ?: return null
            if (!subItem?.filter.isNullOrEmpty() && !profile.remarks.isNullOrEmpty()) {
                val regex = Pattern.compile(subItem?.filter ?: "")
                if (!regex.matcher(profile.remarks!!).find()) return null
            }
            
            // Each profile is tagged with the subscription id and a masked server description
            // before it is saved.
            profile.subscriptionId = subGuid
            profile.description = describeServer(profile)
            if (isLocked) profile.isLocked = true
            // Runs after the payload lock. Since copySubscriptionSettings never clears a lock,
            // either source is enough to lock the profile.
            copySubscriptionSettings(profile, subItem)
            
            return profile
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Handles bodies that are complete config files instead of link lists. The kind is chosen by
     * plain substring tests, so any text containing all three keywords takes the full-config
     * branch. A WireGuard file must start exactly with its section header.
     */
    fun parseConfigText(text: String?, subGuid: String, preserveSelection: Boolean): List<String> {
        text ?: return listOf()
        val subItem = if (subGuid.isNotEmpty()) {
            ServerStorage.getSubscription(subGuid)
        } else {
            null
        }

        // Full Xray config, single or as an array.
        val isXray = text.contains("inbounds")
                && text.contains("outbounds")
                && text.contains("routing")

        // WireGuard config.
        val isWireGuard = text.startsWith("[Interface]")
                && text.contains("[Peer]")

        if (isXray) {
            // Try an array of full Xray configs first.
            try {
                // An array is tried first; text holding a single JSON object fails this parse and
                // goes to the single-config attempt below.
                val configList = JsonMapper.gson.fromJson(text, Array<Any>::class.java) ?: arrayOf<Any>()
                if (configList.isNotEmpty()) {
                    if(!preserveSelection){
                        ServerStorage.removeSubscriptionServers(subGuid)
                    }
                    val outServerId = ArrayList<String>()
                    val list: List<Any> = if (configList.isEmpty()) arrayListOf() else configList.toMutableList().reversed()
                    // Each element is serialized back to JSON, parsed on its own, and saved under
                    // a new id, in reversed array order. The element's remarks are stored as its
                    // misc value.
                    list.forEach { cell ->
                        val outbound = ProfileParser.parse(JsonMapper.toJson(cell))
                        outbound.subscriptionId = subGuid
                        outbound.description = describeServer(outbound)
                        copySubscriptionSettings(outbound, subItem)
                        val serverId=ServerStorage.saveProfile("", outbound)
                        val remarks=JsonMapper.getRemarksOf(cell)
                        ServerStorage.saveMiscValue(serverId, remarks.orEmpty())
                        outServerId.add(serverId)
                    }
                    return outServerId
                }
            } catch(_: Exception){
            }
            // Otherwise treat the text as one full config.
            return try {
                // A single config is parsed before old servers are removed, so a failed parse
                // keeps them. The full text is stored as the misc value.
                val outbound = ProfileParser.parse(text)
                outbound.subscriptionId = subGuid
                outbound.description = describeServer(outbound)
                copySubscriptionSettings(outbound, subItem)
                if(!preserveSelection){
                    ServerStorage.removeSubscriptionServers(subGuid)
                }
                val serverId=ServerStorage.saveProfile("", outbound)
                ServerStorage.saveMiscValue(serverId, text)
                listOf(serverId)
            } catch (e: Exception) {
                listOf()
            }
        } else if (isWireGuard) {
            return try {
                // Parsed and saved the same way as a single full config, with the whole file text
                // kept as the misc value.
                val outbound = WireGuardParser.parse(text)
                outbound.subscriptionId = subGuid
                outbound.description = describeServer(outbound)
                copySubscriptionSettings(outbound, subItem)
                if(!preserveSelection){
                    ServerStorage.removeSubscriptionServers(subGuid)
                }
                val serverId=ServerStorage.saveProfile("", outbound)
                ServerStorage.saveMiscValue(serverId, text)
                listOf(serverId)
            } catch (e: Exception) {
                listOf()
            }
        } else return listOf()
    }

    /**
     * Returns the first ProfileItem produced by a parser whose prefix matches the row. If a parser
     * throws, or returns something that is not a ProfileItem, the search continues with any later
     * matching prefix. Null means that no parser succeeded.
     */
    fun parseProfileLink(row: String): ProfileItem? {
        for ((key, value) in parsers.value) {
            if (row.startsWith(key)) {
                try {
                    return value(row) as ProfileItem
                } catch (e: Exception) {
                    continue
                }
            }
        }
        return null
    }

    /**
     * Builds a share link as the type's scheme followed by a type-specific body. As a side effect,
     * it rewrites config.fragment from the fragmentation settings. For example, length 100,
     * interval 10 and packets 3 give "100,10,3", and a disabled fragmentation clears fragment to
     * null.
     */
    @Throws(JSONException::class)
    fun encodeProfileLink(config: ProfileItem): String {
        if(config.fragmentation != null){
            if(config.fragmentation?.isEnabled == true){
                config.fragment =
                    "${config.fragmentation?.length},${config.fragmentation?.interval},${config.fragmentation?.packets}"
            } else {
                config.fragment = null
            }
        }
        var result = config.configType.scheme
        val url: Any = when (config.configType) {
            EConfigType.VMess -> {
                // VMess links carry a JSON object that is Base64-encoded, with aid always set to
                // "0".
                val vmessQRCode = VmessQRCode()
                vmessQRCode.v = "2"
                vmessQRCode.ps = config.remarks
                vmessQRCode.add = config.server.orEmpty()
                vmessQRCode.port = config.serverPort.orEmpty()
                vmessQRCode.id = config.password.orEmpty()
                vmessQRCode.scy = config.method.orEmpty()
                vmessQRCode.aid = "0"
                vmessQRCode.net = config.network.orEmpty()
                vmessQRCode.type = config.headerType.orEmpty()

                // FakeHttp reuses type, path and host for mode, serviceName and authority, and Kcp
                // puts its seed in path. The host and path set below overwrite these values
                // whenever they decode to non-null.
                when(TransPortType.fromName(config.network)){
                    TransPortType.FakeHttp->{
                        vmessQRCode.type = config.mode.orEmpty()
                        vmessQRCode.path = config.serviceName.orEmpty()
                        vmessQRCode.host = config.authority.orEmpty()
                    }
                    TransPortType.Kcp->{
                        vmessQRCode.path = config.seed.orEmpty()
                    }
                    else->{}
                }

                config.host?.let { host ->
                    StringHelper.decodeIfPresent(host)?.let { vmessQRCode.host = it }
                }
                config.path?.let { path ->
                    StringHelper.decodeIfPresent(path)?.let { vmessQRCode.path = it }
                }
                vmessQRCode.tls = config.security.orEmpty()
                vmessQRCode.sni = config.sni.orEmpty()
                vmessQRCode.fp = config.fingerPrint.orEmpty()
                vmessQRCode.alpn = config.alpn.orEmpty()
                vmessQRCode.fragment = config.fragment
                vmessQRCode.deviceID = config.deviceID
                // A null insecure flag is written as an empty string, true as "1", and false as
                // "0".
                vmessQRCode.insecure = config.insecure?.let { if (it) "1" else "0" }.orEmpty()
                vmessQRCode.pcs = config.pinnedCA256.orEmpty()

                ContentUtils.base64Encode(JsonMapper.toJson(vmessQRCode))
            }

            EConfigType.Shadowsocks -> {
                // The user-info part is the Base64 of "method:password".
                LinkBuilder.build(config, ContentUtils.base64Encode("${config.method}:${config.password}"), null)
            }

            EConfigType.Socks -> {
                // Without a username, only ":" is encoded as the user-info part.
                val user = if (!config.username.isNullOrEmpty()) "${config.username}:${config.password}" else ":"
                LinkBuilder.build(config, ContentUtils.base64Encode(user), null)
            }

            EConfigType.VLESS -> {
                val list = LinkBuilder.baseParams(config)
                // VLESS encryption defaults to "none" when no method is set.
                list["encryption"] = config.method ?: "none"
                LinkBuilder.build(config, config.password, list)
            }

            EConfigType.Trojan -> {
                val list = LinkBuilder.baseParams(config)
                LinkBuilder.build(config, config.password, list)
            }

            // The secret key is used as the user-info part. Spaces are removed from the reserved,
            // address and pre-shared-key values.
            EConfigType.WireGuard -> {
                val list = hashMapOf<String, String>()
                list["publickey"] = config.publicKey.orEmpty()
                if (config.reserved != null) {
                    list["reserved"] = config.reserved?.replace(" ", "").orEmpty()
                }
                list["address"] = config.localAddress?.replace(" ", "").orEmpty()
                if (config.mtu != null) {
                    list[""] = config.mtu.toString()
                }
                if (config.preSharedKey != null) {
                    list["presharedkey"] = config.preSharedKey?.replace(" ", "").orEmpty()
                }
                LinkBuilder.build(config, config.secretKey, list)
            }

            EConfigType.SSH -> {
                // UDP gateway port of the first server entry
                val serverConfigList = config.SSHConfig
                // Only the first SSH server entry is used for the UDP gateway port. A missing port
                // becomes 0, and 0 leaves the parameter out.
                val port = (serverConfigList?.get(0)?.udpGwPort ?: 0).toString()

                val list = hashMapOf<String, String>()
                if (port!="0") {
                    list[""] = port
                }
                val user = if (config.username.isNullOrEmpty()) ":" else "${config.username}:${config.password}"
                if(!config.deviceID.isNullOrEmpty()){
                    list["deviceID"] = config.deviceID.orEmpty()
                }
                if(!config.fragment.isNullOrEmpty()){
                    list["fragment"] = config.fragment.orEmpty()
                }
                // When no parameters were collected, null is passed instead of an empty map.
                if (list.isEmpty()) {
                    LinkBuilder.build(config, ContentUtils.base64Encode(user), null)
                } else {
                    LinkBuilder.build(config, ContentUtils.base64Encode(user), list)
                }
            }

            EConfigType.Hysteria2 -> {
                val list = hashMapOf<String, String>()
                config.security?.let { list["security"] = it }
                config.sni?.let { sni ->
                    StringHelper.decodeIfPresent(sni)?.let { list[""] = it }
                }
                config.alpn?.let { alpn ->
                    StringHelper.decodeIfPresent(alpn)?.let { list["alpn"] = it }
                }
                // The insecure parameter is always written, as "1" only when the flag is true.
                list["insecure"] = if (config.insecure == true) "1" else "0"

                if (!config.obfsPassword.isNullOrEmpty()) {
                    list[""] = "salamander"
                    list["obfs-password"] = config.obfsPassword.orEmpty()
                }

                if (!config.portHopping.isNullOrEmpty()) {
                    list["mport"] = config.portHopping.orEmpty()
                }

                if (!config.portHoppingInterval.isNullOrEmpty()) {
                    // Parse an interval range
                    val intervalStr =
                        StringHelper.decodeIfPresent(config.portHoppingInterval?.trim())
                    var portHopIntervalSec: Int? = null
                    if (intervalStr != null && intervalStr.toIntOrNull() == null) {
                        val range = intervalStr.split(*charArrayOf())
                        if (range.size == 2) {
                            val left = range[0].trim().toIntOrNull()
                            val right = range[1].trim().toIntOrNull()
                            if (left != null && right != null) {
                                val minInt = 5
                                val effLeft = kotlin.math.max(minInt, left)
                                val effRight = kotlin.math.max(effLeft, right)
                                portHopIntervalSec = effRight
                            }
                        }
                    }

                    // The link carries the text after the first '-', or the whole value when there
                    // is none. For example, "10-30" gives mportHopInt "30", and "15" gives "15".
                    val portHopInterval = config.portHoppingInterval.orEmpty()
                    val interval = portHopInterval.substringAfter('-', portHopInterval).trim()
                    if(interval.isNotEmpty()){
                        list["mportHopInt"]=interval
                    }
                }

                // Pinned certificate hash
                if (!config.pinSHA256.isNullOrEmpty()) {
                    list["pinSHA256"] = config.pinSHA256.orEmpty()
                }
                if(!config.deviceID.isNullOrEmpty()){
                    list["deviceID"] = config.deviceID.orEmpty()
                }
                if(!config.fragment.isNullOrEmpty()){
                    list["fragment"] = config.fragment.orEmpty()
                }
                LinkBuilder.build(config, config.password, list)
            }

            EConfigType.Mieru -> {
                val list = hashMapOf<String, String>()
                // Mieru links have no user-info part; the type defaults to "Socks5" and the
                // password to "0".
                list["type"] = config.mode ?: "Socks5"
                list["password"] = config.password ?: "0"
                LinkBuilder.build(config, null, list)
            }

            EConfigType.Chain -> {
                // Each chained profile is embedded as its own share link.
                val chainObj = JSONObject()
                chainObj.put("remark", config.remarks)
                val chain = arrayListOf<Any?>()
                // Chain entries with an empty guid are inline profiles and are encoded
                // recursively. Other entries are loaded by id, and an entry that fails to load
                // becomes an empty string.
                config.chains?.forEach { server ->
                    if(server.guid == "") {
                        chain.add(encodeProfileLink(server.profile))
                    } else {
                        chain.add(encodeProfileById(server.guid, ""))
                    }
                }
                chainObj.put("chain", JSONArray(chain))
                val json = chainObj.toString()
                "chain://" + ContentUtils.base64Encode(json)
            }

            EConfigType.VayDNS -> {
                val params = hashMapOf<String, String>()
                params["dns"]=config.host.orEmpty()
                // The authoritative flag reuses the insecure field and is written as "true" or
                // "false".
                params["authoritative"]=(config.insecure==true).toString()
                LinkBuilder.build(config, config.password, params)
            }

            EConfigType.MasterDns -> {
                // The MasterDns body is JSON rebuilt from the stored record. When a value is
                // absent, method defaults to 1 and protocol to "SOCKS5", and any protocol value is
                // upper-cased.
                val rec = config.masterDnsConfig.orEmpty()
                val obj = JSONObject()
                obj.put("", "1")
                obj.put("", config.remarks)
                obj.put("domain", MasterDnsParser.domain(rec).orEmpty())
                obj.put("key", MasterDnsParser.stringValue(rec, MasterDnsKeys.KEY).orEmpty())
                obj.put("method", MasterDnsParser.intValue(rec, MasterDnsKeys.METHOD) ?: 1)
                obj.put("protocol", MasterDnsParser.stringValue(rec, MasterDnsKeys.PROTOCOL)?.uppercase() ?: "SOCKS5")
                obj.put("port", MasterDnsParser.port(rec))
                val resolvers = JSONArray()
                for (resolver in MasterDnsParser.resolvers(rec, MasterDnsKeys.RESOLVERS)) {
                    resolvers.put(resolver)
                }
                obj.put("resolvers", resolvers)
                ContentUtils.base64Encode(obj.toString())
            }

            else -> {}
        }

        return result + url
    }

    /**
     * Loads a stored profile and encodes it. A non-empty deviceID is stamped on the loaded object
     * before encoding. A missing profile or any exception yields an empty string.
     */
    fun encodeProfileById(profileId: String, deviceID: String): String {
        try {
            val profile = ServerStorage.getProfile(profileId)
            profile ?: return ""

            if(deviceID.isNotEmpty()){
                profile.deviceID = deviceID
            }
            return encodeProfileLink(profile)
        } catch (_: Exception) {
            return ""
        }
    }

    /**
     * Refreshes every cached subscription in turn and sums the results. An exception outside
     * updateSubscription returns an empty result, which drops the totals gathered so far.
     */
    fun updateAllSubscriptions(): SubscriptionUpdateResult {
        return try {
            val subCaches = ServerStorage.getSubscriptionCaches()
            var result = SubscriptionUpdateResult()

            for (subCache in subCaches) {
                result += updateSubscription(subCache)
            }
            result
        } catch (e: Exception) {
            SubscriptionUpdateResult()
        }
    }

    /**
     * Downloads one subscription and replaces its servers. A missing guid, name or URL, or a
     * subscription that is disabled or expired, counts as a failure. An invalid URL, an empty
     * body, or an exception counts as an error. A success reports how many server ids were saved.
     */
    fun updateSubscription(subCache: SubscriptionCache): SubscriptionUpdateResult {
        return try {
            // Check for a valid subscription item
            if (TextUtils.isEmpty(subCache.guid) || TextUtils.isEmpty(subCache.subscription.remarks) || TextUtils.isEmpty(subCache.subscription.url)) {
                return SubscriptionUpdateResult(failCount = 1)
            }

            // Skip disabled or expired subscriptions
            if (!subCache.subscription.enabled || subCache.subscription.isExpired()) {
                return SubscriptionUpdateResult(failCount = 1)
            }

            // Verify that a proper url is given
            val configUrl = SubscriptionFetcher.prepareUrl(subCache.subscription.url)
            if (!ContentUtils.isValidUrl(configUrl)) {
                return SubscriptionUpdateResult(errorCount = 1)
            }

            // Request settings
            val defaultTimeout = UpdateSettings.defaultTimeout()
            val ua = UpdateSettings.userAgent()
            val proxy = UpdateSettings.proxy()

            // Fetch subscription data, then retry with a default request
            var rawData: SubscriptionContent
            try {
                // The first request uses the configured user agent, proxy and connect timeout with
                // a fixed 15000 read timeout. If it throws or returns an empty body, a second
                // plain request is made with no user agent.
                rawData = SubscriptionFetcher.fetch(
                    UrlContentRequest(
                        url = configUrl,
                        timeout = 15000,
                        connectTo = defaultTimeout,
                        ua = ua,
                        proxy = proxy,
                        userAgent = ContentUtils.userAgent()
                    )
                )
            } catch (e: Exception) {
                rawData = SubscriptionContent()
            }
            if (rawData.body.isEmpty()) {
                try {
                    rawData = SubscriptionFetcher.fetch(UrlContentRequest(url = configUrl, userAgent = null))
                } catch (e: Exception) {
                    rawData = SubscriptionContent()
                }
            }

            // Check if data is there or not
            if (rawData.body.isEmpty()) {
                return SubscriptionUpdateResult(errorCount = 1)
            }

            // Metadata is applied and saved before parsing. This means lastUpdated and the
            // provider fields change even when no profiles parse from the body.
            applySubscriptionInfo(subCache.subscription, rawData)
            ServerStorage.saveSubscription(subCache.guid, subCache.subscription)

            // Parse and import the downloaded profiles
            val subGUID = subCache.guid
            // The parsing order matches parseSubscriptionContent: decoded lines, raw lines, then a
            // full config. preserveSelection is false, so old servers are replaced and the
            // previous selection is carried over by matching.
            var preservedCount = parseProfilesFromText(
                text = ContentUtils.decodeSubscriptionBody(rawData.body),
                subGuid = subGUID,
                preserveSelection = false,
                isLocked = false,
            )
            if (preservedCount.isEmpty()) {
                preservedCount = parseProfilesFromText(
                    text = rawData.body,
                    subGuid = subGUID,
                    preserveSelection = false,
                    isLocked = false,
                )
            }
            if (preservedCount.isEmpty()) {
                preservedCount = parseConfigText(
                    text = rawData.body,
                    subGuid = subGUID,
                    preserveSelection = false,
                )
            }
            // The reported update count is the number of server ids saved by whichever parsing
            // step succeeded.
            val updatedCount = preservedCount.size

            if (updatedCount > 0) {
                val remarks = subCache.subscription.remarks
            }
            SubscriptionUpdateResult(updatedCount = updatedCount, successCount = 1)

        } catch (e: Exception) {
            SubscriptionUpdateResult(errorCount = 1)
        }
    }

}
