package unnamed

import com.google.gson.annotations.SerializedName

/** The version 2 file header: how the file key is made, expiry and device labels. */
data class ExportHeader(
    @SerializedName("expiresAt") val expiresAt: Long? = null,
    @SerializedName("labels") val labels: List<String?>? = null,
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("kind") val kind: String? = "none",
    @SerializedName("salt") val salt: String? = null,
    @SerializedName("iterations") val iterations: Int? = null,
    @SerializedName("recipients") val recipients: List<RecipientEntry?>? = null,
    @SerializedName("version") val version: Int? = FILE_VERSION,
)

/** The file's master key wrapped for one recipient's P-256 public key. */
data class RecipientEntry(
    @SerializedName("keyId") val keyId: String? = null,
    @SerializedName("ephemeralPub") val ephemeralPub: String? = null,
    @SerializedName("wrapped") val wrapped: String? = null,
)

/** How the file key of a read header is obtained. */
sealed interface ExportProtection

object NoProtection : ExportProtection

class PasswordKdfParams(val iterations: Int, val salt: ByteArray) : ExportProtection

class EcdhRecipients(val list: MutableList<DecodedRecipient>) : ExportProtection

class DecodedRecipient(val keyId: ByteArray, val ephemeralBytes: ByteArray, val ephemeralKey: java.security.PublicKey, val wrapped: ByteArray)
