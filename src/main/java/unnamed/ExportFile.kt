/*
 * Turns one cached server profile into an encrypted JSON export and reads such exports back into
 * storage. buildEncryptedExport copies the profile, pairs it with its raw config text from MMKV,
 * and serialises both as PackageContent. It encrypts that payload with AES-256-GCM, using either
 * the SHA-256 of a password or defaultKey(), and wraps the Base64 parts in an ExportEnvelope.
 * importFile reverses this. It reads at most 10 MB, checks the envelope's magic, version, expiry
 * and recipients, then decrypts, decodes the payload through parsePayload and saves each profile.
 * normalizeUuid gives upper-case ids, and these ids are the keys that link each profile to its raw
 * config.
 */
@file:JvmName("ExportFile")

package unnamed

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.dto.entities.ServersCache
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Collections
import java.util.Date
import java.util.Objects
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

// Placeholder key material; each byte is XOR-ed with 0x5A to give the default AES-256 key.
val xorKey = byteArrayOf(
    0, 0, 0, 0, 0, 0, 0, 0,
    0, 0, 0, 0, 0, 0, 0, 0,
    0, 0, 0, 0, 0, 0, 0, 0,
    0, 0, 0, 0, 0, 0, 0, 0,
)

/**
 * Builds the 32-byte AES-256 key used when there is no password, both on export and on legacy
 * import; xorKey must hold at least 32 bytes or indexing throws.
 */
fun defaultKey(): ByteArray = ByteArray(32) { i ->
    (xorKey[i].toInt() xor 0x5A).toByte()
}

/**
 * Returns envelope JSON; a null or empty password still encrypts, but with the default key, and
 * the envelope's encrypted flag is false.
 */
fun buildEncryptedExport(
    cache: ServersCache,
    password: String?,
    lockMessage: String?,
    expiry: Date?,
    recipients: ArrayList<String>?,
    userLocked: Boolean,
): String {
    // Lock fields are set on a copy so the cached profile itself is not changed.
    val p = cache.profile.copy()
    p.lockMessage = lockMessage
    p.isLocked = userLocked
    // The id falls back from the profile id to the cache guid to a fresh UUID; a 32-hex guid
    // without dashes becomes an upper-case 8-4-4-4-12 UUID.
    val nid = normalizeUuid(p.id) ?: normalizeUuid(cache.guid) ?: UuidUtils.newUuid().uppercase()
    p.id = nid
    // A missing raw entry becomes an empty string; the cast assumes miscKv holds an MMKV instance.
    val xray = (ServerStorage.miscKv.value as MMKV).decodeString(cache.guid) ?: ""
    // Key under which this config's raw entry is stored.
    val rawKey = p.id ?: UuidUtils.newUuid().uppercase()
    val configs = listOf(p)
    // The raw is keyed by the same id as the profile, so importFile can find it via raws[p.id].
    val rawMap = Collections.singletonMap(rawKey, xray)
    val content = PackageContent(Objects.requireNonNull(rawMap), configs)

    val gson = Gson()
    // Serialising to a tree first lets the alias keys be added before the JSON is written.
    val rawTree = gson.toJsonTree(content)
    val jsonObj = rawTree.asJsonObject
    // Also expose the configs and raws under the short keys "a" and "b".
    rawTree.asJsonObject.get("configs")?.let { jsonObj.add("a", it) }
    rawTree.asJsonObject.get("raws")?.let { jsonObj.add("b", it) }
    val contentStr = gson.toJson(jsonObj)
    val contentBytes = contentStr.toByteArray(StandardCharsets.UTF_8)

    val isEncrypted = password.isNullOrEmpty().not()
    val key = if (password.isNullOrEmpty()) {
        defaultKey()
    } else {
        // A SHA-256 digest is 32 bytes, matching AES-256; importFile derives the password key the
        // same way.
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray(StandardCharsets.UTF_8))
    }

    // A fresh random 12-byte IV is used for every export, because GCM must not reuse an IV with
    // the same key.
    val iv = ByteArray(12)
    SecureRandom().nextBytes(iv)

    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    val spec = GCMParameterSpec(128, iv)
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), spec)
    
    val encryptedData = cipher.doFinal(contentBytes) // includes 16 bytes tag
    // With a 128-bit tag the tag is appended last: 100 plaintext bytes give 116 output bytes,
    // split into 100 bytes of ciphertext and a 16-byte tag.
    val cipherTextLen = encryptedData.size - 16
    val cipherText = encryptedData.copyOfRange(0, cipherTextLen)
    val tag = encryptedData.copyOfRange(cipherTextLen, encryptedData.size)

    // Expiry is stored as seconds since the epoch with a fraction (1500 ms gives 1.5), the unit
    // importFile compares against.
    val expiryVal = if (expiry != null) expiry.time / 1000.0 else null
    val b64cipher = Base64.encodeToString(cipherText, Base64.NO_WRAP)
    val b64iv = Base64.encodeToString(iv, Base64.NO_WRAP)
    val b64tag = Base64.encodeToString(tag, Base64.NO_WRAP)

    val envelope = ExportEnvelope(isEncrypted, expiryVal, recipients, b64cipher, b64iv, b64tag)
    return Gson().toJson(envelope)
}

/** Returns [value] as an upper-case UUID string, also accepting the 32-digit form without dashes, or null. */
fun normalizeUuid(value: String?): String? {
    if (value.isNullOrEmpty()) return null
    return try {
        // UUID.fromString only validates here; the input text itself is returned upper-cased.
        UUID.fromString(value)
        value.uppercase()
    } catch (e: Exception) {
        // The fallback removes dashes and trims whitespace, requires exactly 32 characters, and
        // then puts the dashes back at 8-4-4-4-12.
        val hex = value.replace("-", "").trim()
        if (hex.length != 32) return null
        try {
            val formatted = hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16) + "-" +
                hex.substring(16, 20) + "-" + hex.substring(20, 32)
            UUID.fromString(formatted)
            formatted.uppercase()
        } catch (e: Exception) {
            null
        }
    }
}

fun importFile(context: Context, uri: Uri, password: String?): ImportResult? {
    val fileSize: Long = try {
        // A size of -1 means the size is unknown; failing to open the descriptor becomes an
        // ImportError.
        context.getContentResolver().openFileDescriptor(uri, "r")?.use { it.getStatSize() } ?: -1L
    } catch (e: Exception) {
        return ImportError("Failed to read file contents: ${e.message}")
    }
    val bytes: ByteArray = try {
        val maxFileSize = 10 * 1024 * 1024L
        // A known oversize file is rejected before any stream is opened.
        if (fileSize > maxFileSize) {
            return ImportError("File is too large to import (${fileSize / 1024 / 1024} MB)")
        }
        val raw = context.getContentResolver().openInputStream(uri) ?: return ImportError("Failed to read file contents")
        // The buffer is clamped between 4096 bytes and 10 MB: an unknown size or a 20-byte file
        // gives 4096, and a 2 MB file gives 2 MB.
        val initialSize = if (fileSize < 0) 4096 else fileSize.toInt()
        val safeCapacity = Math.min(Math.max(4096, initialSize), 10 * 1024 * 1024)
        val bos = ByteArrayOutputStream(safeCapacity)
        val buf = ByteArray(safeCapacity)
        var n: Int
        var totalRead = 0
        raw.use {
            while (it.read(buf).also { n = it } != -1) {
                totalRead += n
                // Counting the bytes actually read enforces the limit even when the reported size
                // is wrong or unknown.
                if (totalRead > 10 * 1024 * 1024) {
                    return ImportError("File is too large to import")
                }
                bos.write(buf, 0, n)
            }
        }
        bos.toByteArray()
    } catch (e: Exception) {
        return ImportError("Failed to read file contents: ${e.message}")
    }
    val fileText = String(bytes, StandardCharsets.UTF_8)

    val gson = Gson()
    val file = try {
        // Gson can return null, for example on empty input, and that is treated as an invalid
        // format.
        gson.fromJson(fileText, ExportEnvelope::class.java) ?: return ImportError("Invalid or corrupted export file format")
    } catch (e: Exception) {
        return ImportError("Invalid or corrupted export file format")
    }

    if (file.magic != "v2box_export") {
        return ImportError("Magic signature mismatch")
    }

    // Version 2 files go entirely through ExportCodec with the default key and the password, plus
    // a lambda that builds PasswordRequired; none of the checks below apply to them.
    if (file.version == 2) {
        return ExportCodec.decryptExport(fileText, defaultKey(), password) { PasswordRequired(file, uri) }
    }

    // Newer versions are rejected; versions below 2 take the legacy path that follows.
    if (file.version > 2) {
        return ImportError("Export file needs a newer version of the app")
    }

    if (file.expiry != null) {
        val nowSec = System.currentTimeMillis() / 1000.0
        if (nowSec > file.expiry.toDouble()) {
            return ImportError("This export file has expired")
        }
    }

    // An empty recipient list means no restriction; otherwise the stored user_uuid_string must
    // appear exactly, and a missing one becomes "".
    if (file.recipients != null && file.recipients.isNotEmpty()) {
        val myUuid = ServerStorage.getRoutingPrefsKv().decodeString("user_uuid_string") ?: ""
        if (!file.recipients.contains(myUuid)) {
            return ImportError("This device is not authorized to open this file")
        }
    }

    // Returning PasswordRequired lets the caller ask for a password and call again with the same
    // uri.
    if (file.encrypted && password.isNullOrEmpty()) {
        return PasswordRequired(file, uri)
    }

    // An unencrypted file always uses the default key, even if a password is supplied.
    val key = if (file.encrypted && password.isNullOrEmpty().not()) {
        MessageDigest.getInstance("SHA-256").digest(password!!.toByteArray(StandardCharsets.UTF_8))
    } else {
        defaultKey()
    }

    // Reassemble cipherText + Tag
    val reconstructed: ByteArray = try {
        val iv = Base64.decode(file.iv, Base64.NO_WRAP)
        val cb = Base64.decode(file.cipherText, Base64.NO_WRAP)
        val tb = Base64.decode(file.tag, Base64.NO_WRAP)
        // GCM decryption expects the ciphertext followed by the tag, which undoes the split made
        // on export.
        val combined = ByteArray(cb.size + tb.size)
        System.arraycopy(cb, 0, combined, 0, cb.size)
        System.arraycopy(tb, 0, combined, cb.size, tb.size)

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val spec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), spec)
        // doFinal checks the tag, so a wrong key or altered data throws and ends up in the catch
        // below.
        cipher.doFinal(combined)
    } catch (e: Exception) {
        return if (file.encrypted) ImportError("Incorrect password") else ImportError("Decryption failed or invalid key")
    }

    try {
        val contentStr = String(reconstructed, StandardCharsets.UTF_8)
        val content = parsePayload(contentStr) ?: return ImportError("Export file could not be read (unrecognised payload format)")
        val configs = content.configs ?: emptyList()
        if (configs.isEmpty()) {
            return ImportError("Export file contains no configs")
        }

        val rawsMap = content.raws ?: emptyMap()
        val importedGuids = ArrayList<String>()

        // Password-protected, expiring or device-bound exports are imported locked.
        val isRestricted = file.encrypted || file.expiry != null || !file.recipients.isNullOrEmpty()

        for (p in configs) {
            // Configs without a configType are skipped; if every config is skipped, the error
            // below is returned.
            if (p.configType == null) continue
            val copy = p.copy()
            // Locking only ever adds: a profile exported as locked stays locked.
            copy.isLocked = copy.isLocked || isRestricted
            copy.subscriptionId = ""
            // The guid returned here is used to store the raw config and is reported in
            // ImportSuccess.
            val newGuid = ServerStorage.saveProfile("", copy)

            val pId = p.id ?: ""
            // The lookup also tries lower- and upper-case ids, so differences in key case still
            // match.
            val rawConfig = rawsMap[pId] ?: rawsMap.get(pId.lowercase()) ?: rawsMap.get(pId.uppercase()) ?: ""
            if (rawConfig.length > 0) {
                ServerStorage.saveMiscValue(newGuid, rawConfig)
            }
            importedGuids.add(newGuid)
        }

        if (importedGuids.isEmpty()) {
            return ImportError("Export file needs a newer version of the app")
        }
        return ImportSuccess(importedGuids)
    } catch (t: Exception) {
        return ImportError("Export file could not be read (${t.javaClass.simpleName})")
    }
}

/**
 * The first attempt maps the named fields and is accepted only if it yields a non-empty configs
 * list.
 */
fun parsePayload(payload: String): PackageContent? {
    val gson = Gson()

    val unified = runCatching { gson.fromJson(payload, PackageContent::class.java) }.getOrNull()
    if (unified != null && !unified.configs.isNullOrEmpty()) {
        return unified
    }

    val root = runCatching { JsonParser.parseString(payload).asJsonObject }.getOrNull() ?: return null
    // If that fails, the first array-valued entry becomes the configs and the first object-valued
    // entry the raws, whatever their names; for {"a":[…],"b":{…}} these are "a" and "b".
    val configsElement = root.entrySet().firstOrNull { it.value != null && it.value.isJsonArray }?.value ?: return null
    val rawsElement = root.entrySet().firstOrNull { it.value != null && it.value.isJsonObject }?.value

    // Any mapping failure gives null instead of throwing.
    return runCatching {
        val configs = gson.fromJson<List<ProfileItem>>(configsElement, ProfileItemListType().type)
        val raws = rawsElement?.let { gson.fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type) }
        PackageContent(raws, configs)
    }.getOrNull()
}
