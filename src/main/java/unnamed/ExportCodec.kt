/*
 * Packs profiles or a subscription into an AES-GCM sealed JSON envelope, and unpacks such
 * envelopes back into stored profiles and subscriptions. encryptExport gets the file key from one
 * of three sources: a PBKDF2 key from a password, a random master key wrapped for each P-256
 * recipient through ECDH and hkdfExpand, or the caller's contentKey. It then seals the Gson
 * payload, using the Base64 header text as additional authenticated data. decryptExport checks the
 * envelope and header, then expiry and device labels, rebuilds the key the same way, opens the
 * payload and saves the result through ServerStorage. pbkdf2 and hkdfExpand are local HMAC-SHA256
 * derivations used in both directions, and copyProfileForExport builds the items that
 * encryptExport seals.
 */
package unnamed

import android.util.Base64

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.dto.entities.SubscriptionItem

import java.net.URI
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.text.Normalizer
import java.util.Locale
import java.util.UUID

import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Stored as the envelope version and built into ECDH_HKDF_LABEL, so changing it changes every
 * recipient wrapping key.
 */
internal const val FILE_VERSION = 2
internal const val FILE_KIND = "v2box_export"
/**
 * Count written into password headers; it must stay within MIN_KDF_ITERATIONS..MAX_KDF_ITERATIONS,
 * or decryptExport rejects the file as corrupted.
 */
internal const val RECOVERY_PBKDF2_ITERATIONS = 600_000
private const val MAX_EXPORT_ITEMS = 500
private const val MAX_KDF_ITERATIONS = 2_000_000
private const val MIN_KDF_ITERATIONS = 100_000

internal val ECDH_HKDF_LABEL = "v2box/$FILE_VERSION recipient".toByteArray(Charsets.US_ASCII)
/**
 * A wrapped 32-byte master key plus the 16-byte GCM tag; decryptExport rejects any recipient entry
 * of another size.
 */
private const val RECIPIENT_WRAP_LENGTH = 48
private const val MAX_RECIPIENTS = 100

object ExportCodec {

    /**
     * Returns the envelope JSON. It returns null after Errors.report when both a password and
     * recipient keys are given, when there are more than MAX_RECIPIENTS keys, or when a key does
     * not parse. expiresAt must be in epoch seconds, because decryptExport compares it to
     * currentTimeMillis()/1000.
     */
    fun encryptExport(
        items: MutableList<ExportItem>,
        contentKey: ByteArray,
        password: String?,
        recipientKeys: ArrayList<ByteArray>,
        expiresAt: Long?,
        labels: MutableList<String>,
        locked: Boolean,
        name: String?,
    ): String? {
        if (!password.isNullOrEmpty() && recipientKeys.isNotEmpty()) {
            Errors.report("A file takes a password or recipient keys, not both")
            return null
        }
        if (recipientKeys.size > MAX_RECIPIENTS) {
            Errors.report("At most $MAX_RECIPIENTS recipient keys")
            return null
        }
        val random = SecureRandom()
        // An empty label list is stored as null, which decryptExport treats the same as having no
        // device restriction.
        var header = ExportHeader(
            expiresAt = expiresAt,
            labels = labels.takeIf { it.isNotEmpty() },
            createdAt = System.currentTimeMillis() / 1000,
        )
        val fileKey: ByteArray = if (!password.isNullOrEmpty()) {
            // A fresh 16-byte salt per file. The password is NFC-normalized before UTF-8 encoding,
            // and decryptExport normalizes the same way, so composed and decomposed forms of one
            // typed password give the same key.
            val salt = ByteArray(16).also { random.nextBytes(it) }
            header = header.copy(kind = "pbkdf2-sha256", salt = encodeBase64(salt), iterations = RECOVERY_PBKDF2_ITERATIONS)
            pbkdf2(RECOVERY_PBKDF2_ITERATIONS, Normalizer.normalize(password, Normalizer.Form.NFC).toByteArray(Charsets.UTF_8), salt)
        } else if (recipientKeys.isNotEmpty()) {
            // One random 32-byte master key seals the payload, and each recipient gets its own
            // wrapped copy, so any one listed device can open the file.
            val masterKey = ByteArray(32).also { random.nextBytes(it) }
            val recipients = mutableListOf<RecipientEntry>()
            // Duplicate keys, as judged by ByteUtils.contentKey, are dropped before wrapping, so a
            // key passed twice yields one entry.
            recipientKeys.distinctBy { ByteUtils.contentKey(it) }.forEach { publicBytes ->
                val recipientKey = EcKeys.parsePublicKey(publicBytes)
                if (recipientKey == null) {
                    Errors.report("Not a P-256 public key")
                    return null
                }
                // A new ephemeral P-256 pair per recipient; its public half is stored so the
                // recipient can redo the ECDH with its own private key.
                val pair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
                val ephemeralBytes = EcKeys.encodePublicKey(pair.public as ECPublicKey)
                val agreement = KeyAgreement.getInstance("ECDH").apply {
                    init(pair.private)
                    doPhase(recipientKey, true)
                }
                // The 44 output bytes split into a 32-byte AES key and a 12-byte GCM nonce for the
                // wrap. The salt is the ephemeral key followed by the recipient key, and
                // decryptExport uses the same order with recipient.ephemeralBytes + ourPub, so
                // both sides derive the same material.
                val material = hkdfExpand(
                    agreement.generateSecret(),
                    ephemeralBytes + publicBytes,
                    ECDH_HKDF_LABEL,
                )
                val wrapCipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
                    init(Cipher.ENCRYPT_MODE, SecretKeySpec(material.copyOfRange(0, 32), "AES"), GCMParameterSpec(128, material.copyOfRange(32, 44)))
                }
                recipients += RecipientEntry(
                    keyId = encodeBase64(MessageDigest.getInstance("SHA-256").digest(publicBytes).copyOf(8)),
                    ephemeralPub = encodeBase64(ephemeralBytes),
                    wrapped = encodeBase64(wrapCipher.doFinal(masterKey)),
                )
            }
            header = header.copy(kind = "ecdh-p256", recipients = recipients)
            masterKey
        } else {
            contentKey
        }

        // With HTML escaping off, characters such as <, > and = in remarks or links stay literal
        // in the JSON.
        val gson = GsonBuilder().disableHtmlEscaping().create()
        // The header travels as Base64 text, and that exact ASCII string is the AAD, so any edit
        // to expiry, labels, KDF parameters or recipients makes the payload tag check fail.
        val headerB64 = encodeBase64(gson.toJson(header).toByteArray(Charsets.UTF_8))
        val trimmedName = name?.trim()?.takeIf { it.isNotEmpty() }
        val payloadBytes = gson.toJson(ExportPayload(items = items, locked = locked, name = trimmedName)).toByteArray(Charsets.UTF_8)
        // A fresh 12-byte nonce on every call, because contentKey can seal many files and GCM
        // needs a unique nonce per key.
        val nonce = ByteArray(12).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(fileKey, "AES"), GCMParameterSpec(128, nonce))
            updateAAD(headerB64.toByteArray(Charsets.US_ASCII))
        }
        // The cipher output is the ciphertext followed by the 16-byte tag. For a 100-byte payload,
        // sealed is 116 bytes, split into ciphertext 0..100 and tag 100..116; decryptExport joins
        // them again in that order.
        val sealed = cipher.doFinal(payloadBytes)
        return gson.toJson(
            ExportEnvelope(
                kind = FILE_KIND,
                header = headerB64,
                nonce = encodeBase64(nonce),
                ciphertext = encodeBase64(sealed.copyOfRange(0, sealed.size - 16)),
                tag = encodeBase64(sealed.copyOfRange(sealed.size - 16, sealed.size)),
                version = FILE_VERSION,
            ),
        )
    }

    /**
     * Returns null for null, empty or malformed input instead of throwing, so each caller turns a
     * bad field into one format error with ?: return.
     */
    fun decodeBase64(input: String?): ByteArray? =
        if (input.isNullOrEmpty()) null
        else try {
            Base64.decode(input, Base64.NO_WRAP)
        } catch (_: IllegalArgumentException) {
            null
        }

    fun encodeBase64(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.NO_WRAP)

    /**
     * HKDF over HMAC-SHA256. The extract step keys the HMAC with salt over ikm; the expand step
     * chains T(n) = HMAC(PRK, T(n-1) | info | n). With the length fixed at 44, it runs two rounds:
     * 32 bytes from the first block and 12 from the second.
     */
    internal fun hkdfExpand(ikm: ByteArray, salt: ByteArray, info: ByteArray): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(salt, "HmacSHA256"))
        val pseudoRandomKey = mac.doFinal(ikm)
        mac.init(SecretKeySpec(pseudoRandomKey, "HmacSHA256"))

        val length = 32 + 12
        val okm = ByteArray(length)
        var offset = 0
        var previous = ByteArray(0)
        var counter = 1
        while (offset < length) {
            mac.update(previous)
            mac.update(info)
            // The single-byte block index, 1 and then 2 for the 44-byte output.
            mac.update(counter.toByte())
            previous = mac.doFinal()
            val copied = minOf(previous.size, length - offset)
            previous.copyInto(okm, offset, 0, copied)
            offset += copied
            counter += 1
        }
        return okm
    }

    /**
     * Every format, expiry and label check runs before any storage write, so a file rejected at
     * those stages leaves nothing saved. It returns an ImportError for each expected failure, and
     * returns callback.supply() when a password is needed but none was passed.
     */
    fun decryptExport(json: String?, passwordKey: ByteArray, password: String?, callback: ImportCallback): ImportResult? {
        val envelope = runCatching { Gson().fromJson(json, ExportEnvelope::class.java) }.getOrNull()
            ?: return ImportError("Invalid or corrupted export file format")
        val headerText = envelope.header ?: return ImportError("Invalid or corrupted export file format")
        val headerBytes = decodeBase64(headerText) ?: return ImportError("Invalid or corrupted export file format")
        val header = runCatching { Gson().fromJson(String(headerBytes, Charsets.UTF_8), ExportHeader::class.java) }.getOrNull()
            ?: return ImportError("Invalid or corrupted export file format")
        val version = header.version ?: return ImportError("Invalid or corrupted export file format")
        // The header copy of the version must equal the envelope's. Because the header is the AAD,
        // this pairing is also authenticated once the payload opens.
        if (version != envelope.version) return ImportError("Invalid or corrupted export file format")
        // Sizes must match what encryptExport writes: a 12-byte nonce and a 16-byte tag.
        val nonce = decodeBase64(envelope.nonce)?.takeIf { it.size == 12 } ?: return ImportError("Invalid or corrupted export file format")
        val tag = decodeBase64(envelope.tag)?.takeIf { it.size == 16 } ?: return ImportError("Invalid or corrupted export file format")
        val ciphertext = decodeBase64(envelope.ciphertext) ?: return ImportError("Invalid or corrupted export file format")
        val kind = header.kind ?: return ImportError("Invalid or corrupted export file format")

        // Protection is parsed and range-checked here, but key derivation waits until expiry and
        // labels pass, so an expired or foreign file never costs a PBKDF2 run.
        val protection = when (kind) {
            "none" -> NoProtection
            "pbkdf2-sha256" -> {
                val salt = decodeBase64(header.salt)?.takeIf { it.size == 16 } ?: return ImportError("Invalid or corrupted export file format")
                val iterations = header.iterations?.takeIf { it in MIN_KDF_ITERATIONS..MAX_KDF_ITERATIONS } ?: return ImportError("Invalid or corrupted export file format")
                PasswordKdfParams(iterations, salt)
            }

            "ecdh-p256" -> {
                val recipients = header.recipients ?: return ImportError("Invalid or corrupted export file format")
                // Recipients are decoded all-or-nothing: one malformed entry rejects the whole
                // file through a non-local return from inside the inline map.
                if (recipients.size !in 1..MAX_RECIPIENTS) return ImportError("Invalid or corrupted export file format")
                val decoded = recipients.map { entry ->
                    val keyId = decodeBase64(entry?.keyId)?.takeIf { it.size == 8 } ?: return ImportError("Invalid or corrupted export file format")
                    val ephemeralBytes = decodeBase64(entry?.ephemeralPub) ?: return ImportError("Invalid or corrupted export file format")
                    val ephemeralKey = EcKeys.parsePublicKey(ephemeralBytes) ?: return ImportError("Invalid or corrupted export file format")
                    val wrapped = decodeBase64(entry?.wrapped)?.takeIf { it.size == RECIPIENT_WRAP_LENGTH } ?: return ImportError("Invalid or corrupted export file format")
                    DecodedRecipient(keyId, ephemeralBytes, ephemeralKey, wrapped)
                }
                EcdhRecipients(decoded.toMutableList())
            }

            else -> return ImportError("Export file needs a newer version of the app")
        }

        val expiresAt = header.expiresAt
        // Compared in epoch seconds; a file still opens during the exact second stored in
        // expiresAt.
        if (expiresAt != null && (System.currentTimeMillis() / 1000) > expiresAt) return ImportError("This export file has expired")

        // Labels are trimmed and blanks dropped, so a list of only blanks counts as unrestricted.
        // Otherwise the stored user_uuid_string must match one label, ignoring case, and a device
        // with no stored id is refused.
        val labels = header.labels.orEmpty().map { it?.trim() }.filterNotNull().filter { it.isNotEmpty() }
        if (labels.isNotEmpty()) {
            val ourDeviceId = AppPrefs.prefs.getString("user_uuid_string")?.trim()?.takeIf { it.isNotEmpty() }
            if (ourDeviceId == null || labels.none { it.equals(ourDeviceId, ignoreCase = true) }) {
                return ImportError("This device is not authorized to open this file")
            }
        }

        val key: ByteArray = when (protection) {
            // The caller's passwordKey is used as is, so it must equal the contentKey that
            // encryptExport used for unprotected files.
            NoProtection -> passwordKey
            is PasswordKdfParams -> {
                // Returns whatever callback.supply() yields, before any key derivation, when the
                // file needs a password and none was passed.
                if (password.isNullOrEmpty()) return callback.supply()
                pbkdf2(protection.iterations, Normalizer.normalize(password, Normalizer.Form.NFC).toByteArray(Charsets.UTF_8), protection.salt)
            }

            is EcdhRecipients -> {
                // The device public key is read while holding DeviceKeys.deviceKeyLock; a device
                // without a key is treated as not authorized.
                val ourPub = synchronized(DeviceKeys.deviceKeyLock) { DeviceKeys.currentDeviceKey()?.publicKeyBytes }
                    ?: return ImportError("This device is not authorized to open this file")
                val ourKeyId = MessageDigest.getInstance("SHA-256").digest(ourPub).copyOf(8)
                // Several entries can share the 8-byte keyId, so each match is tried in order
                // until one wrap opens; a GCM failure on one entry moves on to the next.
                val mine = protection.list.filter { it.keyId.contentEquals(ourKeyId) }
                if (mine.isEmpty()) return ImportError("This device is not authorized to open this file")
                var recovered: ByteArray? = null
                for (recipient in mine) {
                    recovered = try {
                        val shared = DeviceKeys.deviceKeyLock.sharedSecret(recipient.ephemeralKey)
                        val material = hkdfExpand(shared, recipient.ephemeralBytes + ourPub, ECDH_HKDF_LABEL)
                        Cipher.getInstance("AES/GCM/NoPadding").apply {
                            init(Cipher.DECRYPT_MODE, SecretKeySpec(material.copyOfRange(0, 32), "AES"), GCMParameterSpec(128, material.copyOfRange(32, 44)))
                        }.doFinal(recipient.wrapped)
                    } catch (_: Exception) {
                        null
                    }
                    if (recovered != null) break
                }
                // If no matching entry unwraps, the file is reported as damaged rather than
                // unauthorized, since a keyId did match.
                recovered ?: return ImportError("This file is damaged or was changed")
            }

            else -> {
                Errors.fail()
                return null
            }
        }

        // Uses the same header text and nonce as encryptExport. GCM reports a wrong key and
        // tampering the same way, so a failure reads as a wrong password for PBKDF2 files and as
        // damage for the other kinds.
        val payloadBytes = try {
            Cipher.getInstance("AES/GCM/NoPadding").apply {
                init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
                updateAAD(headerText.toByteArray(Charsets.US_ASCII))
            }.doFinal(ciphertext + tag)
        } catch (_: Exception) {
            return if (protection is PasswordKdfParams) ImportError("Incorrect password") else ImportError("This file is damaged or was changed")
        }

        val payload = runCatching { Gson().fromJson(String(payloadBytes, Charsets.UTF_8), ExportPayload::class.java) }.getOrNull()
            ?: return ImportError("Invalid or corrupted export file format")
        // Exactly one of items and subscription must be present; both null or both set is a format
        // error.
        if ((payload.items == null) == (payload.subscription == null)) {
            return ImportError("Invalid or corrupted export file format")
        }
        val imported = mutableListOf<String>()
        // Only an unprotected, unrestricted file that explicitly says unlocked imports unlocked.
        val fileWantsLock = protection !is NoProtection || header.expiresAt != null || labels.isNotEmpty() || payload.locked != false
        // The payload name, trimmed and cut to 200 characters, becomes the lock message on
        // everything imported.
        val fileName = payload.name?.trim()?.take(200)?.takeIf { it.isNotEmpty() }
        val fileExpiry: Double? = header.expiresAt?.toDouble()

        // The URL must use https, be at most 2048 characters after trimming, and have no fragment,
        // no user info and a non-empty host. When URI leaves host null, the host falls back to the
        // raw authority without any port.
        payload.subscription?.let { subExport ->
            val url = subExport.url?.trim()?.takeIf { it.isNotEmpty() && it.length <= 2048 }
            val validated = url?.takeIf { !it.contains('#') }?.let { raw ->
                val uri = runCatching { URI(raw) }.getOrNull() ?: return@let null
                if (!uri.scheme.equals("https", ignoreCase = true)) return@let null
                if (uri.rawUserInfo != null) return@let null
                val host = uri.host ?: uri.rawAuthority?.substringBefore(':') ?: return@let null
                if (host.isEmpty()) return@let null
                raw to host
            } ?: return ImportError("Invalid or corrupted export file format")
            val (rawUrl, host) = validated
            // A missing interval defaults to 12 hours; accepted values are 0 through 720.
            val interval = subExport.updateIntervalHours ?: 12
            if (interval < 0 || interval >= 721) {
                return ImportError("Invalid or corrupted export file format")
            }
            val lockMsg = subExport.lockMessage?.trim()?.take(200)?.takeIf { it.isNotEmpty() }

            // An existing subscription with the same trimmed URL is updated in place under its own
            // guid instead of being duplicated. Only a new subscription gets the lock message or
            // host as its remarks.
            val existing = AppPrefs.getSubscriptions().firstOrNull { it.subscription.url.trim() == rawUrl }
            val subId = existing?.guid ?: UuidUtils.newUuid()
            val subscription = existing?.subscription ?: SubscriptionItem(
                remarks = lockMsg ?: host,
                url = rawUrl,
                doHiddenByLockMessage = lockMsg == null,
            )
            subscription.enabled = true
            // A lock is only ever added here; a file that does not want a lock leaves an existing
            // subscription's lock state as it was.
            if (fileWantsLock) {
                subscription.isLocked = true
                subscription.isLockedByServer = false
            }
            // Lock message and expiry are always overwritten, even with null, so they follow the
            // latest imported file.
            subscription.lockMessage = fileName
            subscription.expirationTimestamp = fileExpiry
            subscription.fileUpdateIntervalHours = interval
            ServerStorage.saveSubscription(subId, subscription)

            // For an existing subscription, each stored profile gets the new lock message and
            // expiry, and is locked if the subscription is locked. Profiles that cannot be loaded
            // are skipped; a new subscription has no profiles yet.
            existing?.let {
                AppPrefs.getSubscriptionIds(subId).forEach { serverId ->
                    val profile = ServerStorage.getProfile(serverId) ?: return@forEach
                    if (subscription.isLocked) profile.isLocked = true
                    profile.lockMessage = subscription.lockMessage
                    profile.expirationTimestamp = subscription.expirationTimestamp
                    ServerStorage.saveProfile(serverId, profile)
                }
            }
            return ImportSuccessSubscription(subId)
        }

        val entries = payload.items
        // Between 1 and MAX_EXPORT_ITEMS items are accepted; an empty list is a format error
        // rather than an empty import.
        if (entries == null || entries.size !in 1..MAX_EXPORT_ITEMS) {
            return ImportError("Invalid or corrupted export file format")
        }
        var skipped = 0
        // Items are processed last to first, so imported holds the saved ids in reverse file
        // order. A null item, or one that fails to parse, is counted as skipped and does not stop
        // the import.
        for (item in entries.asReversed()) {
            val entry: Pair<ProfileItem, String?>? = if (item == null) null else when (item.kind) {
                "profile" -> {
                    val parsed = item.profile
                    // A profile item needs a non-null configType; its link, if not empty, is
                    // carried along as the text saved beside it.
                    if (parsed != null && parsed.configType != null) parsed to item.link?.takeIf { it.isNotEmpty() } else null
                }

                "link" -> {
                    val text = item.text?.trim()?.takeIf { it.isNotEmpty() }
                    when {
                        text == null -> null
                        // URLs are not imported as profile links.
                        text.startsWith("http://", ignoreCase = true)
                                || text.startsWith("https://", ignoreCase = true)
                                || text.startsWith("v2box://", ignoreCase = true) -> null

                        else -> ProfileImporter.parseProfileLink(text)?.let { it to null }
                    }
                }

                "json" -> {
                    val text = item.text?.trim()?.takeIf { it.isNotEmpty() }
                    val root = runCatching { JsonParser.parseString(text) }.getOrNull()
                    // A json item is imported only if it parses to an object with an outbounds
                    // array. The original text is then saved beside the profile, and non-blank
                    // item remarks replace the parsed ones.
                    val outbounds = root?.takeIf { it.isJsonObject }?.asJsonObject?.get("outbounds")
                    if (text == null || outbounds == null || !outbounds.isJsonArray) {
                        null
                    } else {
                        runCatching { CustomConfigParser.parse(text) }.getOrNull()?.also { parsed ->
                            item.remarks?.trim()?.takeIf { it.isNotEmpty() }?.let { parsed.remarks = it }
                        }?.let { it to text }
                    }
                }
                // Unknown kinds are skipped.
                else -> null
            }
            if (entry == null) {
                skipped += 1
                continue
            }
            val (profileItem, jsonText) = entry
            // Every imported profile takes the file's lock, name and expiry and is detached from
            // any subscription. The guid returned by saveProfile keys the saved JSON or link text.
            profileItem.isLocked = fileWantsLock
            profileItem.lockMessage = fileName
            profileItem.expirationTimestamp = fileExpiry
            profileItem.subscriptionId = ""
            profileItem.description = ProfileImporter.describeServer(profileItem)
            val guid = ServerStorage.saveProfile("", profileItem)
            if (jsonText != null) ServerStorage.saveMiscValue(guid, jsonText)
            imported.add(guid)
        }

        if (skipped > 0) entries.size
        // Succeeds with the saved ids when at least one item was imported, even if others were
        // skipped.
        return if (imported.isEmpty()) ImportError("This file has no configs this app can import") else ImportSuccess(ProfileIdList(imported))
    }

    /**
     * PBKDF2 over HMAC-SHA256 with a 32-byte output. Because the MAC is also 32 bytes, the loop
     * runs once with block index 1. U1 = HMAC(password, salt | 00 00 00 01), each later U is the
     * HMAC of the previous one, and all of them are XORed into block.
     */
    internal fun pbkdf2(iterations: Int, password: ByteArray, salt: ByteArray): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(password, "HmacSHA256"))
        val macLength = mac.macLength
        val keyLength = 32
        val derived = ByteArray(keyLength)
        var blockIndex = 1
        var offset = 0
        while (offset < keyLength) {
            mac.update(salt)
            mac.update(byteArrayOf(
                (blockIndex ushr 24).toByte(),
                (blockIndex ushr 16).toByte(),
                (blockIndex ushr 8).toByte(),
                blockIndex.toByte(),
            ))
            val u = mac.doFinal()
            val block = u.copyOf()
            repeat(iterations - 1) {
                mac.update(u)
                // doFinal writes the new MAC back into u, so u is both the next input and the
                // value XORed in, with no allocation per iteration.
                mac.doFinal(u, 0)
                for (i in block.indices) block[i] = (block[i].toInt() xor u[i].toInt()).toByte()
            }
            val copied = minOf(macLength, keyLength - offset)
            block.copyInto(derived, offset, 0, copied)
            offset += copied
            blockIndex += 1
        }
        return derived
    }

    /**
     * Custom configs that have original text are exported verbatim as json items; all others are
     * exported as a profile copy, with the original text as an optional link.
     */
    fun copyProfileForExport(originalText: String?, profile: ProfileItem): ExportItem {
        val original = originalText?.takeIf { it.isNotEmpty() }
        if (profile.configType == ConfigType.CUSTOM && original != null) {
            return ExportItem(kind = "json", text = original, remarks = profile.remarks)
        }
        val copy = profile.copy()
        // A parseable id is kept in canonical upper-case form; a lower-case UUID, for example,
        // comes back in upper case. An unparseable id is replaced by a random UUID.
        val id = runCatching { java.util.UUID.fromString(copy.id).toString() }
            .getOrNull()
            ?.uppercase(Locale.ROOT)
            ?: UUID.randomUUID().toString().uppercase(Locale.ROOT)
        copy.id = id
        // Lock, lock message, expiry and subscription link are cleared on the copy, and
        // decryptExport sets them again from the file on import.
        copy.isLocked = false
        copy.lockMessage = null
        copy.expirationTimestamp = null
        copy.subscriptionId = ""
        return ExportItem(kind = "profile", profile = copy, link = original)
    }
}
