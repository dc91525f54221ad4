/*
 * Handles clicks for three dialogs, choosing what to do from the branch number given at
 * construction and casting the four untyped constructor arguments to the types that branch
 * expects. Branch 0 and every value other than 0 and 1 read a password field and pass the URI and
 * password to an import on a ConfigsFragment or a UrlSchemeActivity, showing a toast instead when
 * the password is empty. Branch 1 reads the export dialog and loads the stored server profile and
 * its raw JSON. It encrypts them with AES-GCM under a password-derived or built-in key and wraps
 * the ciphertext with lock metadata in a JSON package. It then writes that package to a .v2box
 * cache file and reports a FileProvider URI, or null on failure, to the fragment's
 * onConfigExported on the main thread.
 */
package unnamed

import android.app.Dialog
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.Switch

import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

import dev.pribevia.v2box.dto.entities.ServersCache
import dev.pribevia.v2box.ui.UrlSchemeActivity
import dev.pribevia.v2box.ui.configs.ConfigsFragment

import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Collections
import java.util.Date

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What alpha, beta, gamma and delta hold depends on branch; if a caller pairs a branch with the
 * wrong argument types, the first cast in onClick throws ClassCastException.
 */
class ConfigClickListener(
    val alpha: Any?,
    val beta: Any?,
    val gamma: Any?,
    val delta: Any?,
    val branch: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (branch) {

            // -------------------------
            // Password dialog (configs screen)
            // -------------------------
            0 -> {
                val passwordInput = alpha as EditText?
                val dialog = beta as Dialog
                val fragment = gamma as ConfigsFragment
                val uri = delta as Uri

                // A null field and empty text both fail this check, so the !! below only runs when
                // passwordInput is non-null.
                if ((passwordInput?.text?.toString() ?: "").isNotEmpty()) {
                    dialog.dismiss()
                    fragment.importWithPassword(uri, passwordInput!!.text.toString())
                } else {
                    CoroutineHelpers.showToast(fragment.requireContext(), "Password cannot be empty")
                }
            }

            // -------------------------
            // Export config as encrypted .v2box file
            // -------------------------
            1 -> {
                // In this branch beta carries the server guid and delta holds the expiry chosen in
                // the dialog, read through its value.
                val dialogBinding = alpha as ExportConfigDialogBinding
                val dialog = beta as CacheTimeout
                val fragment = gamma as ConfigsFragment
                val expiryRef = delta as MutableRef

                // --- 1. Read inputs ---
                val message = (dialogBinding.fileNameInput as EditText).text.toString().trim()
                val isLocked = (dialogBinding.lockSwitch as Switch).isChecked

                var password: String? = null
                var deviceList: String? = null
                var packageId: String? = null
                var expiryMillis: Date? = null

                // Each lock field is read only when the switch is on and its card is visible,
                // otherwise it stays null; trimming means a password of only spaces counts as no
                // password.
                if (isLocked && (dialogBinding.passwordCard as CardView).visibility == View.VISIBLE)
                    password = (dialogBinding.passwordInput as EditText).text.toString().trim()

                if (isLocked && (dialogBinding.allowedDevicesCard as CardView).visibility == View.VISIBLE)
                    deviceList = (dialogBinding.allowedDevicesInput as EditText).text.toString().trim()

                if (isLocked && (dialogBinding.lockMessageCard as CardView).visibility == View.VISIBLE)
                    packageId = (dialogBinding.lockMessageInput as EditText).text.toString().trim()

                if (isLocked && expiryRef.value != null)
                    expiryMillis = expiryRef.value as Date?

                // --- 2. Get server profile ---
                val v2rayConfig = Prefs.decodeServerConfig(dialog.guid)

                // This early return shows a toast but never calls onConfigExported.
                if (v2rayConfig == null) {
                    CoroutineHelpers.showToast(
                        fragment.requireContext(),
                        "Configuration not found"
                    )
                    return
                }

                val cache = ServersCache(dialog.guid, v2rayConfig)
                val context = fragment.requireContext()

                // --- 3. Prepare config to EXPORT ONLY ---
                val exportConfig = cache.profile.copy(
                    lockMessage = packageId,
                    isLocked = isLocked
                )
                // The exported id falls back from the profile's normalized id to the normalized
                // guid, then to a fresh upper-case UUID, so the singleton map key below is the
                // same id unless normalization returned null every time.
                exportConfig.id = ConfigKeys.normalizeId(exportConfig.id)
                    ?: ConfigKeys.normalizeId(cache.guid)
                    ?: UuidUtils.randomUuid().uppercase()

                // --- 4. Raw config JSON stored for this server ---
                val rawConfigJson = (Prefs.serverRawStorage.value as MMKV).decodeString(cache.guid) ?: ""

                // --- 5. Wrap ONLY exported config ---
                val exportedConfig = PackageContent(
                    Collections.singletonMap(
                        exportConfig.id ?: UuidUtils.randomUuid().uppercase(),
                        rawConfigJson
                    ),
                    listOf(exportConfig)
                )

                // --- 6. Build JSON ---
                val gson = com.google.gson.Gson()
                // If the serialized tree has configs or raws members, they are also added under a
                // and b, and the originals stay, so the encrypted JSON carries each section under
                // both names.
                val jsonTree = gson.toJsonTree(exportedConfig).asJsonObject
                jsonTree.get("configs")?.let { jsonTree.add("a", it) }
                jsonTree.get("raws")?.let { jsonTree.add("b", it) }
                val jsonRaw = gson.toJson(jsonTree).toByteArray(
                    Charsets.UTF_8
                )

                // --- 7. Derive encryption key ---
                // Without a password the built-in key is used
                val usePasswordKey = !password.isNullOrEmpty()
                // With a non-empty password, the SHA-256 digest of its UTF-8 bytes gives a 32-byte
                // AES-256 key; otherwise each of the first 32 bytes of ConfigKeys.xorKey is XORed
                // with 0x5A, for example 0x1F becomes 0x45. usePasswordKey is written into the
                // package so the reader knows which key to use.
                val keyBytes =
                    if (usePasswordKey) MessageDigest
                        .getInstance("SHA-256")
                        .digest(password!!.toByteArray(Charsets.UTF_8))
                    else ByteArray(32) { (ConfigKeys.xorKey[it].toInt() xor 0x5A).toByte() }

                // --- 8. AES-GCM encryption ---
                val nonce = ByteArray(12).also { SecureRandom().nextBytes(it) }

                // A new random 12-byte nonce is made for each export and is stored in the package,
                // because decryption needs it together with the tag.
                val cipherData: ByteArray
                val tag: ByteArray

                try {
                    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                    cipher.init(
                        Cipher.ENCRYPT_MODE,
                        SecretKeySpec(keyBytes, "AES"),
                        GCMParameterSpec(128, nonce)
                    )
                    // doFinal returns the ciphertext followed by the 128-bit tag, so a 500-byte
                    // plaintext gives 516 bytes, split into 500 bytes of cipherData and a 16-byte
                    // tag.
                    val full = cipher.doFinal(jsonRaw)
                    cipherData = full.copyOfRange(0, full.size - 16)
                    tag = full.copyOfRange(full.size - 16, full.size)
                } catch (e: Exception) {
                    // On any cipher failure the fragment is told null on the main thread and no
                    // file is written.
                    fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.onConfigExported(null) }
                    return
                }

                // --- 9. Optional device lock restriction ---
                val allowedDeviceIds =
                    if (!deviceList.isNullOrBlank()) deviceList.split(",")
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }
                    else null

                // --- 10. Build package JSON ---
                val packageJson = Gson().toJson(
                    ConfigPayload(
                        usePasswordKey,
                        if (expiryMillis != null) expiryMillis.time / 1000.0 else null,
                        allowedDeviceIds,
                        Base64.encodeToString(
                            cipherData,
                            Base64.NO_WRAP
                        ),
                        Base64.encodeToString(
                            nonce,
                            Base64.NO_WRAP
                        ),
                        Base64.encodeToString(
                            tag,
                            Base64.NO_WRAP
                        )
                    )
                )

                // In the payload, expiry is seconds as a Double, so 90500 ms becomes 90.5. A
                // device list such as "a, b,,c" becomes [a, b, c], and a blank list becomes null.
                val packageBytes = packageJson.toByteArray(Charsets.UTF_8)

                // --- 11. Save to cache ---
                // Priority: fileName (custom input) → remarks of exported config → "config"
                val userFileName = message.replace('/', '_').replace('\\', '_')

                // A typed name only has its slashes and backslashes replaced. Otherwise remarks
                // lose every non-alphanumeric character, so "My VPN #1" becomes "My_VPN__1", and
                // empty remarks fall back to "config".
                val baseFileName =
                    if (userFileName.isNotEmpty()) {
                        userFileName
                    } else {
                        val remarks = exportConfig.remarks
                        val sanitized = remarks.replace("[^a-zA-Z0-9]".toRegex(), "_")
                        sanitized.ifEmpty { "config" }
                    }

// Prevent double extension
                val finalFileName =
                    if (baseFileName.endsWith(".v2box")) baseFileName else "$baseFileName.v2box"

                // A file with the same name in cacheDir is overwritten. Both a write error and a
                // getUriForFile failure for this authority end in the catch, which reports null.
                try {
                    val file = File(context.cacheDir, finalFileName)
                    FileOutputStream(file).use { stream ->
                        stream.write(packageBytes)
                    }

                    val authority = "${context.packageName}.cache"
                    val uri = FileProvider.getUriForFile(context, authority, file)

                    // The result goes through lifecycleScope on Dispatchers.Main, so the callback
                    // runs on the UI thread and only while the fragment's lifecycle is active.
                    fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.onConfigExported(uri) }
                } catch (ignored: Exception) {
                    fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.onConfigExported(null) }
                }
            }

            // ---------------------------------
            // Password dialog (URL scheme import)
            // ---------------------------------
            else -> {
                // Same flow as branch 0, but the import and the toast go through a
                // UrlSchemeActivity; any branch value other than 0 and 1 ends up here.
                val passwordInput = alpha as EditText?
                val dialog = beta as Dialog
                val context = gamma as UrlSchemeActivity
                val uri = delta as Uri

                if ((passwordInput?.text?.toString() ?: "").isNotEmpty()) {
                    dialog.dismiss()
                    context.importWithPassword(uri, passwordInput!!.text.toString())
                } else {
                    CoroutineHelpers.showToast(context, "Password cannot be empty")
                }
            }
        }
    }
}
