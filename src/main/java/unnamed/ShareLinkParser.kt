@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem
import java.net.URI
import java.net.URLDecoder
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import org.json.JSONObject

class ShareLinkParser(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    extraFlags: Int,
    @JvmField val variant: Int,
) : BoundFunctionReference(arity, boundReceiver, owner, name, signature, flags, extraFlags),
    Function1<Any?, Any?>,
    SuspendFunction {

    override fun invoke(p1: Any?): Any? {
        val defaultRemarks = "none"
        return when (variant) {
            0 -> {
                val link = p1 as String
                val profileItem = ProfileItem.create(ConfigType.MASQUE)
                val parsedUrl = URI(NetworkUtils.escapeUrlChars(link))
                val rawQuery = parsedUrl.rawQuery
                var result: ProfileItem? = null
                if (rawQuery != null && rawQuery.isNotEmpty()) {
                    val queryParams = ProfileParserBase.getQueryParams(parsedUrl)
                    ProfileParserBase.applyQueryParams(profileItem, queryParams, false)
                    val urlDecode = NetworkUtils.urlDecode(parsedUrl.fragment ?: "")
                    profileItem.remarks = if (urlDecode.isNotEmpty()) urlDecode else defaultRemarks
                    profileItem.server = UriUtils.extractHost(parsedUrl)
                    profileItem.serverPort = (if (parsedUrl.port == -1) 443 else parsedUrl.port).toString()
                    profileItem.secretKey = parsedUrl.userInfo ?: ""
                    profileItem.publicKey = queryParams["publickey"] ?: ""
                    profileItem.security = "tls"
                    profileItem.network = "masque"
                    profileItem.insecure = false
                    profileItem.alpn = profileItem.alpn?.trim()?.let { UriUtils.nullIfEmpty(it) } ?: "h3"
                    if (profileItem.alpn == "h2" || profileItem.alpn == "h3") {
                        profileItem.localAddress = queryParams["address"] ?: ""
                        profileItem.remoteDNS = queryParams["dns"] ?: ""
                        profileItem.headers = queryParams["headers"]?.let { UriUtils.nullIfEmpty(it) }
                        profileItem.sniSpoofing = null
                        result = profileItem
                    }
                }
                result
            }
            1 -> (receiver as SshParser).parse(p1 as String)
            2 -> ChainParser.parse(p1 as String)
            3 -> {
                val link = p1 as String
                val profileItem2 = ProfileItem.create(ConfigType.DNSTT)
                val parsedUrl2 = URI(NetworkUtils.escapeUrlChars(link))
                var result: ProfileItem? = null
                if (UriUtils.extractHost(parsedUrl2).isNotEmpty() && parsedUrl2.port > 0) {
                    var remarks = parsedUrl2.fragment ?: ""
                    try {
                        remarks = URLDecoder.decode(
                            URLDecoder.decode(remarks, Charsets.UTF_8.toString()),
                            Charsets.UTF_8.toString()
                        )
                    } catch (e: Exception) {
                        // keep the fragment as it is when it cannot be decoded
                    }
                    profileItem2.remarks = if (remarks.isNotEmpty()) remarks else defaultRemarks
                    profileItem2.server = UriUtils.extractHost(parsedUrl2)
                    profileItem2.serverPort = parsedUrl2.port.toString()
                    profileItem2.password = parsedUrl2.userInfo
                    val queryParam = ProfileParserBase.getQueryParams(parsedUrl2)
                    profileItem2.insecure =
                        java.lang.Boolean.parseBoolean(queryParam["authoritative"] ?: queryParam["type"])
                    val dns = queryParam["dns"]
                    profileItem2.host = if (!dns.isNullOrEmpty()) dns else "8.8.8.8:53"
                    result = profileItem2
                }
                result
            }
            4 -> {
                val link = p1 as String
                val encoded = link.replace("masterdns://", "").substringBefore('#').trim()
                var result: ProfileItem? = null
                if (encoded.isNotEmpty()) {
                    // URL-safe base64 back to the standard alphabet, padded to a multiple of four
                    var padded = encoded.replace('-', '+').replace('_', '/')
                    while (padded.length % 4 != 0) {
                        padded += "="
                    }
                    val decoded = NetworkUtils.decodeBase64(padded)
                    val config = if (decoded.isBlank()) null else decoded.trim()
                    if (config != null) {
                        val server = ConfigTextUtils.findServer(config)
                        if (!server.isNullOrEmpty()) {
                            val key = ConfigTextUtils.findKey(config)
                            if (!key.isNullOrEmpty() && ConfigTextUtils.findDomains(config).isNotEmpty()) {
                                val profileItem = ProfileItem.create(ConfigType.MASTERDNS)
                                val json = runCatching { JSONObject(config) }.getOrNull()
                                val remarks = if (json == null) "" else json.optString("ps").trim()
                                profileItem.remarks = if (remarks.isNotEmpty()) remarks else defaultRemarks
                                var cleanedConfig: String = config
                                for (ignoredKey in MasterDnsParser.IGNORED_KEYS) {
                                    cleanedConfig = ConfigTextUtils.removeKey(cleanedConfig, ignoredKey)
                                }
                                profileItem.masterDnsConfig = cleanedConfig
                                profileItem.server = ConfigTextUtils.findServer(profileItem.masterDnsConfig ?: "")
                                profileItem.serverPort = "53"
                                result = profileItem
                            }
                        }
                    }
                }
                result
            }
            5 -> (receiver as PingTunnelParser).parse(p1 as String)
            6 -> (receiver as PingTunnelParser).parse(p1 as String)
            7 -> (receiver as Hysteria2UrlParser).parse(p1 as String)
            8 -> (receiver as VmessParser).parse(p1 as String)
            9 -> (receiver as ShadowsocksParser).parse(p1 as String)
            10 -> (receiver as SocksParser).parse(p1 as String)
            11 -> (receiver as SocksParser).parse(p1 as String)
            12 -> (receiver as SocksParser).parse(p1 as String)
            13 -> (receiver as TrojanParser).parse(p1 as String)
            14 -> (receiver as VlessParser).parse(p1 as String)
            15 -> (receiver as WireGuardParser).parse(p1 as String)
            16 -> (receiver as Hysteria2UrlParser).parse(p1 as String)
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val protectedFds = p1 as Set<Int>
                val sessionHolder = receiver as SessionHolder
                val sessions = sessionHolder.lock.withLock {
                    sessionHolder.sessions.values.toList()
                }
                for (session in sessions) {
                    session.update(protectedFds)
                }
                Unit
            }
            else -> PendingTask.execute(receiver as PendingTask, p1 as Continuation<*>)
        }
    }
}
