/*
 * Turns a share link string into a profile, choosing the parser by a variant number fixed at
 * construction. Variants 0, 3 and 4 parse their link formats inline and return null when a
 * required part is missing. The other variants cast the bound receiver to a parser type and
 * delegate to its parse method. Some variants share one parser, so 5 and 6, 10 to 12, and 7 and 16
 * behave alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem
import java.net.URI
import java.net.URLDecoder
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * Acts as a function reference whose invoke takes the link as its only argument. The variant picks
 * the branch, and in the delegating branches the receiver must be the matching parser type or the
 * cast throws.
 */
class ShareLinkParser(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    extraFlags: Int,
    @JvmField val variant: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<Any?, Any?>,
    SuspendFunction {

    override fun invoke(p1: Any?): Any? {
        val defaultRemarks = "none"
        return when (variant) {
            0 -> {
                // An argument that is not a String fails this cast with ClassCastException, as it
                // does in every branch.
                val link = p1 as String
                val profileItem = ProfileItem.create(ConfigType.MASQUE)
                val parsedUrl = URI(NetworkUtils.escapeUrlChars(link))
                val rawQuery = parsedUrl.rawQuery
                var result: ProfileItem? = null
                // A link without a query string yields null, since the required options come from
                // the query.
                if (rawQuery != null && rawQuery.isNotEmpty()) {
                    val queryParams = ProfileParserBase.parseQuery(parsedUrl)
                    ProfileParserBase.applyOptions(profileItem, queryParams, false)
                    val urlDecode = NetworkUtils.urlDecode(parsedUrl.fragment ?: "")
                    profileItem.remarks = if (urlDecode.isNotEmpty()) urlDecode else defaultRemarks
                    profileItem.server = UriUtils.getHost(parsedUrl)
                    // A URI without an explicit port reports -1, so the port defaults to 443; a
                    // link with :8443 keeps 8443.
                    profileItem.serverPort = (if (parsedUrl.port == -1) 443 else parsedUrl.port).toString()
                    profileItem.secretKey = parsedUrl.userInfo ?: ""
                    profileItem.publicKey = queryParams["publickey"] ?: ""
                    profileItem.security = "tls"
                    profileItem.network = "masque"
                    profileItem.insecure = false
                    // A missing or blank alpn becomes h3, so the check below only rejects an alpn
                    // that the options set to some other value.
                    profileItem.alpn = profileItem.alpn?.trim()?.ifEmpty { null } ?: "h3"
                    if (profileItem.alpn == "h2" || profileItem.alpn == "h3") {
                        profileItem.localAddress = queryParams["address"] ?: ""
                        profileItem.remoteDNS = queryParams["dns"] ?: ""
                        profileItem.headers = queryParams["headers"]?.ifEmpty { null }
                        profileItem.sniSpoofing = null
                        result = profileItem
                    }
                }
                result
            }
            1 -> (receiver as SshParser).parse(p1 as String)
            2 -> ChainLinkParser.parseChain(p1 as String)
            3 -> {
                val link = p1 as String
                val profileItem2 = ProfileItem.create(ConfigType.DNSTT)
                val parsedUrl2 = URI(NetworkUtils.escapeUrlChars(link))
                var result: ProfileItem? = null
                // The link needs both a host and a positive port. URI reports -1 for an absent
                // port, so such a link yields null.
                if (UriUtils.getHost(parsedUrl2).isNotEmpty() && parsedUrl2.port > 0) {
                    var remarks = parsedUrl2.fragment ?: ""
                    try {
                        // Decoding twice undoes double encoding, for example %2520 to %20 to a
                        // space; if either step throws, the raw fragment is kept.
                        remarks = URLDecoder.decode(
                            URLDecoder.decode(remarks, Charsets.UTF_8.toString()),
                            Charsets.UTF_8.toString()
                        )
                    } catch (e: Exception) {
                        // keep the fragment as it is when it cannot be decoded
                    }
                    profileItem2.remarks = if (remarks.isNotEmpty()) remarks else defaultRemarks
                    profileItem2.server = UriUtils.getHost(parsedUrl2)
                    profileItem2.serverPort = parsedUrl2.port.toString()
                    profileItem2.password = parsedUrl2.userInfo
                    val queryParam = ProfileParserBase.parseQuery(parsedUrl2)
                    // Reads authoritative, or type when authoritative is absent; parseBoolean
                    // gives true only for the word true in any letter case, and false for null.
                    profileItem2.insecure =
                        java.lang.Boolean.parseBoolean(queryParam["authoritative"] ?: queryParam["type"])
                    val dns = queryParam["dns"]
                    // Without a dns parameter, a fixed default resolver address is used.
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
                    // For example, ab-_cd becomes ab+/cd and is then padded to ab+/cd==, eight
                    // characters long.
                    while (padded.length % 4 != 0) {
                        padded += "="
                    }
                    val decoded = NetworkUtils.decodeBase64(padded)
                    val config = if (decoded.isBlank()) null else decoded.trim()
                    if (config != null) {
                        val server = MasterDnsConfigs.getDomain(config)
                        if (!server.isNullOrEmpty()) {
                            val key = MasterDnsConfigs.getKey(config)
                            // A profile is built only when the config has a domain, a key and a
                            // non-empty domain list; otherwise the result stays null.
                            if (!key.isNullOrEmpty() && MasterDnsConfigs.parseList(config, ConfigKeyGroup.DOMAIN).isNotEmpty()) {
                                val profileItem = ProfileItem.create(ConfigType.MASTERDNS)
                                // The config need not be JSON; when it is not, the remarks fall
                                // back to none.
                                val json = runCatching { JSONObject(config) }.getOrNull()
                                val remarks = if (json == null) "" else json.optString("ps").trim()
                                profileItem.remarks = if (remarks.isNotEmpty()) remarks else defaultRemarks
                                var cleanedConfig: String = config
                                // Each listed key is removed in turn before the config is stored,
                                // and the server is then read again from the cleaned text.
                                for (ignoredKey in MasterDnsParser.IGNORED_KEYS) {
                                    cleanedConfig = MasterDnsConfigs.removeKey(cleanedConfig, ignoredKey)
                                }
                                profileItem.masterDnsConfig = cleanedConfig
                                profileItem.server = MasterDnsConfigs.getDomain(profileItem.masterDnsConfig ?: "")
                                profileItem.serverPort = "53"
                                result = profileItem
                            }
                        }
                    }
                }
                result
            }
            // Variants 5 and 6 delegate to the same parser, as do variants 10 to 12 below.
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
            // Variants 17 and up were the VPN session fd update and a suspend task, merged into
            // this class with types defined nowhere (SessionHolder, PendingTask); the registry
            // builds variants 0 to 16 only.
            else -> throw IllegalArgumentException("variant $variant")
        }
    }
}
