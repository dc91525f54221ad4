@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.ui.LogcatActivity
import io.github.g00fy2.quickie.QRScannerActivity
import java.net.URI
import java.net.URLDecoder
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.Deferred
import org.json.JSONObject

class ProfileUriParser(arity: Int, receiver: Any?, owner: Class<*>,
                                          name: String, signature: String, flags: Int, extra: Int,
                                          val caseIndex: Int) : BoundFunctionReference(arity, receiver, owner, name, signature, flags, extra), Function1<Any?,Any?>, SuspendFunction {
    override fun invoke(p0: Any?) : Any? {
        return when (caseIndex) {
            0 -> (receiver as ShareLinkParser).parse(p0 as String)
            1 -> return SimpleLinkParser.parse(p0 as String)
            2 -> {
                p0 as String

                val config = ProfileItem.create(ConfigType.DNSTT)
                val url = URI(AddressUtils.normalizeUri(p0))

                // URI.port is -1 when the URI has no port, so a missing port is rejected here
                // along with an empty host.
                if (AppUtils.getHostName(url).isEmpty() || url.port <= 0) return null

                var remarks = url.fragment ?: ""
                try {
                    // The fragment is decoded twice so that double-encoded remarks come out
                    // readable; if decoding throws, the raw fragment is kept.
                    remarks = URLDecoder.decode(URLDecoder.decode(remarks, CharsetConstants.URL_CHARSET.toString()), CharsetConstants.URL_CHARSET.toString())
                } catch (_: Exception) {}

                config.remarks = remarks.ifEmpty { "none" }
                config.server = AppUtils.getHostName(url)
                config.serverPort = url.port.toString()
                // This is null when the URI has no user-info part.
                config.password = url.userInfo
                val queryParam = UriQueryUtils.parseQuery(url);
                // 'authoritative' wins when present, otherwise 'type' is used; only a
                // case-insensitive "true" gives true, so a missing value gives false.
                config.insecure = ((queryParam["authoritative"] ?: queryParam["type"])).toBoolean()
                // A missing or empty dns parameter falls back to the fixed resolver address.
                config.host = queryParam["dns"]?.takeIf { it.isNotEmpty() } ?: "8.8.8.8:53"

                return config
            }
            3 -> {
                p0 as String

                // The payload is URL-safe base64; restore the standard alphabet and padding before decoding
                val masterDnsConfigString: String? = p0.replace("masterdns://", "")
                    .substringBefore('#')
                    .trim()
                    .takeIf { it.isNotEmpty() }
                    ?.replace('-', '+')
                    ?.replace('_', '/')
                    ?.let { base64 ->
                        var padded = base64
                        // For example, a 6-character payload gets two '=' to reach 8, while a
                        // length that is already a multiple of 4 is left unchanged.
                        while (padded.length % 4 != 0) {
                            padded += "="
                        }
                        // A blank decode result becomes null, so the link is rejected below.
                        AddressUtils.decodeBase64(padded)
                            .takeUnless { it.isBlank() }
                            ?.trim()
                    }

                // The link is accepted only if the decoded string yields a server, a key and at
                // least one resolver.
                return if(masterDnsConfigString == null || MasterDnsConfigs.extractServer(masterDnsConfigString).isNullOrEmpty()
                    || MasterDnsConfigs.getString(masterDnsConfigString, MasterDnsField.KEY).isNullOrEmpty()
                    || MasterDnsConfigs.getList(masterDnsConfigString, MasterDnsField.RESOLVERS).isEmpty()) null 
                else {
                    val newConfig = ProfileItem.create(ConfigType.MASTERDNS)
                    // The config may not be JSON; in that case jsonConfig is null and the remark
                    // falls back to "none".
                    val jsonConfig = runCatching { JSONObject(masterDnsConfigString) }.getOrNull()
                    val remakes = jsonConfig?.optString("ps")?.trim().orEmpty()

                    newConfig.remarks = remakes.ifEmpty { "none" }
                    var configString = masterDnsConfigString
                    // Each key in strippedKeys is removed in turn, with each call working on the
                    // previous result.
                    MasterDnsParser.strippedKeys.forEach {
                        configString = MasterDnsConfigs.stripKey(configString, it)
                    }
                    newConfig.masterDnsConfig = configString
                    // The server is read again from the stripped string, and the port is always
                    // fixed at 53.
                    newConfig.server = MasterDnsConfigs.extractServer(newConfig.masterDnsConfig ?: "")
                    newConfig.serverPort = "53"
                    return newConfig
                }
            }
            // Cases 4 and 5, cases 9 to 11, and cases 6 and 15 call the same parser type; only the
            // bound receiver tells them apart.
            4 -> (receiver as ProxyLinkParser).parse(p0 as String)
            5 -> (receiver as ProxyLinkParser).parse(p0 as String)
            6 -> (receiver as ServerLinkParser).parse(p0 as String)
            7 -> (receiver as UrlLinkParser).parse(p0 as String)
            8 -> (receiver as ProfileLinkParser).parse(p0 as String)
            9 -> (receiver as SchemeLinkParser).parse(p0 as String)
            10 -> (receiver as SchemeLinkParser).parse(p0 as String)
            11 -> (receiver as SchemeLinkParser).parse(p0 as String)
            12 -> (receiver as ConfigLinkParser).parse(p0 as String)
            13 -> (receiver as ImportLinkParser).parse(p0 as String)
            14 -> (receiver as NodeLinkParser).parse(p0 as String)
            15 -> (receiver as ServerLinkParser).parse(p0 as String)
            16 -> kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.a(receiver as DeserializationOwner, p0 as DeserializationKey)
            17 -> {
                p0 as Set<*>
                val holder = receiver as StateHolder
                // The values are copied while the lock is held, so the lock is released before
                // they are examined.
                val entries = holder.lock.withLock { holder.registry.values.toList() }
                val iterator = entries.iterator()
                if (iterator.hasNext()) {
                    iterator.next() as RegistryEntry
                    // Any registered entry ends in a NullPointerException
                    throw NullPointerException()
                }
                // This is reached only when the registry is empty.
                Unit
            }
            18 -> {
                (receiver as FailureHandler).handle(p0 as Throwable?)
                Unit
            }
            19 -> (receiver as NameLookup).functionsNamed(p0 as SymbolName)
            20 -> (receiver as NameLookup).propertiesNamed(p0 as SymbolName)
            21 -> {
                // Returns true after copying, whereas the UI cases below return Unit.
                AddressUtils.copyToClipboard(receiver as LogcatActivity, p0 as String)
                true
            }
            22 -> {
                (receiver as QRScannerActivity).z(p0 as String)
                Unit
            }
            23 -> {
                (receiver as QRScannerActivity).y(p0 as Throwable)
                Unit
            }
            // Suspend reference: the argument is the caller's continuation
            else -> (receiver as Deferred<*>)::await.startCoroutineUninterceptedOrReturn(p0 as Continuation<Any?>)
        }
    }
}
