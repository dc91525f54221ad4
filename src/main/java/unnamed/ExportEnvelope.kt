package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The outer JSON object of a .v2box export file. Version 1 files (ExportFile) carry the cipher
 * fields with encrypted/expiry/recipients in the clear; version 2 files (ExportCodec) carry a
 * base64 header that is authenticated as AAD. Both start with the same magic.
 */
class ExportEnvelope(
    @SerializedName("encrypted") val encrypted: Boolean = false,
    @SerializedName("expiry") val expiry: Double? = null,
    @SerializedName("recipients") val recipients: List<String>? = null,
    @SerializedName("cipherText") val cipherText: String? = null,
    @SerializedName("iv") val iv: String? = null,
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("magic") val magic: String? = FILE_KIND,
    @SerializedName("version") val version: Int = 1,
    @SerializedName("header") val header: String? = null,
    @SerializedName("nonce") val nonce: String? = null,
) {
    constructor(kind: String, header: String, nonce: String, ciphertext: String, tag: String, version: Int) :
        this(cipherText = ciphertext, tag = tag, magic = kind, version = version, header = header, nonce = nonce)

    val kind: String? get() = magic
    val ciphertext: String? get() = cipherText
}
